// Stand-in for Fabric API's creative tab entries and their modify event.
package net.fabricmc.fabric.api.itemgroup.v1

import java.util.function.Predicate
import net.fabricmc.fabric.api.event.Event
import net.minecraft.class_1761
import net.minecraft.class_1799
import net.minecraft.class_5321

class FabricItemGroupEntries(
    val context: class_1761.class_8128,
    val displayStacks: MutableList<class_1799> = ArrayList(),
    val searchTabStacks: MutableList<class_1799> = ArrayList(),
) : class_1761.class_7704 {
    val enabledFeatures get() = context.enabledFeatures

    private fun lists(visibility: class_1761.class_7705) = when (visibility) {
        class_1761.class_7705.field_40191 -> listOf(displayStacks, searchTabStacks)
        class_1761.class_7705.field_40192 -> listOf(displayStacks)
        class_1761.class_7705.field_40193 -> listOf(searchTabStacks)
    }

    override fun accept(stack: class_1799, visibility: class_1761.class_7705) = lists(visibility).forEach { it.add(stack) }

    fun addBefore(beforeFirst: Predicate<class_1799>, stacks: Collection<class_1799>, visibility: class_1761.class_7705) =
        lists(visibility).forEach { list -> list.addAll(list.indexOfFirst(beforeFirst::test).takeIf { it >= 0 } ?: list.size, stacks) }

    fun addAfter(afterLast: Predicate<class_1799>, stacks: Collection<class_1799>, visibility: class_1761.class_7705) =
        lists(visibility).forEach { list -> list.addAll(list.indexOfLast(afterLast::test).let { if (it < 0) list.size else it + 1 }, stacks) }
}

object ItemGroupEvents {
    fun interface ModifyEntries {
        fun modifyEntries(entries: FabricItemGroupEntries)
    }

    private val events = HashMap<class_5321<class_1761>, Event<ModifyEntries>>()

    @JvmStatic
    fun modifyEntriesEvent(key: class_5321<class_1761>): Event<ModifyEntries> =
        events.getOrPut(key) { Event { listeners -> ModifyEntries { entries -> listeners.forEach { it.modifyEntries(entries) } } } }
}
