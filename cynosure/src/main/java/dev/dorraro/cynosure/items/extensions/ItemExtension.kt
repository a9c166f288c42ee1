package dev.dorraro.cynosure.items.extensions

import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1542

/** Extra behaviour that an item has by implementing a subinterface. */
interface ItemExtension {
    companion object Registry {
        /** The extension of [type] that [item] has, if any. */
        @JvmStatic
        fun <T : ItemExtension> getExtension(type: Class<T>, item: class_1792): T? = if (type.isInstance(item)) type.cast(item) else null
    }
}

/** Ticks the entities of an item's stacks; returning true replaces the normal tick. */
fun interface ItemEntityTickListener : ItemExtension {
    fun tickItemEntity(stack: class_1799, entity: class_1542): Boolean
}
