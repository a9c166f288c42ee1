/*
 * Extensions that reach the condition and entry lists of class_55.class_56 by casting the builder
 * to ILootPoolBuilder. conditionally and with add to those lists in place and return the same
 * builder, so calls can be chained.
 */
package dev.dorraro.cynosure.injection

import net.minecraft.class_5341
import net.minecraft.class_55
import net.minecraft.class_79

/**
 * class_55.class_56 must implement this, or the casts below throw.
 */
@Suppress("PropertyName")
interface ILootPoolBuilder {
    fun `cynosure_getConditions`(): MutableList<class_5341>
    fun `cynosure_getEntries`(): MutableList<class_79>
}

val class_55.class_56.conditions: MutableList<class_5341> get() =
    (this as ILootPoolBuilder).`cynosure_getConditions`()

val class_55.class_56.entries: MutableList<class_79> get() =
    (this as ILootPoolBuilder).`cynosure_getEntries`()

fun class_55.class_56.conditionally(condition: class_5341): class_55.class_56 = apply {
    // Only adds to the list the interface returns, so the condition lands in that builder's own
    // list.
    conditions.add(condition)
}

fun class_55.class_56.with(container: class_79): class_55.class_56 = apply {
    entries.add(container)
}
