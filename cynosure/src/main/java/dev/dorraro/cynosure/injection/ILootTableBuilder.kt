package dev.dorraro.cynosure.injection

import net.minecraft.class_117
import net.minecraft.class_55

/**
 * class_52.class_53 must implement this, or the casts in ILootTableBuilderKt throw.
 */
@Suppress("PropertyName")
interface ILootTableBuilder {
    fun `cynosure_getPools`(): MutableList<class_55>
    fun `cynosure_getFunctions`(): MutableList<class_117>
    fun `cynosure_apply`(functions: List<class_117>)
}
