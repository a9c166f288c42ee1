// Stand-in for Fabric API's builder of custom registries.
package net.fabricmc.fabric.api.event.registry

import net.minecraft.class_2378
import net.minecraft.class_5321
import net.minecraft.class_7923

class FabricRegistryBuilder<T>(private val key: class_5321<out class_2378<T>>) {
    fun buildAndRegister(): class_2378<T> =
        class_2378.method_39197(class_7923.field_41167, class_5321(key.method_41185(), key.method_29177()), class_2378(key))

    companion object {
        @JvmStatic
        fun <T> createSimple(key: class_5321<out class_2378<T>>) = FabricRegistryBuilder(key)
    }
}
