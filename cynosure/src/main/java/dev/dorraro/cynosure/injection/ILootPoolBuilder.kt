package dev.dorraro.cynosure.injection

import net.minecraft.class_5341
import net.minecraft.class_79

/**
 * class_55.class_56 must implement this, or the casts in ILootPoolBuilderKt throw.
 */
@Suppress("PropertyName")
interface ILootPoolBuilder {
    fun `cynosure_getConditions`(): MutableList<class_5341>
    fun `cynosure_getEntries`(): MutableList<class_79>
}
