package dev.dorraro.cynosure.injection

import net.minecraft.class_117
import net.minecraft.class_2960
import net.minecraft.class_55

/**
 * class_52 must implement this, or the casts in ILootTableKt throw.
 */
@Suppress("PropertyName")
interface ILootTable {
    fun `cynosure_getPools`(): List<class_55>
    fun `cynosure_getFunctions`(): List<class_117>
    fun `cynosure_getRandomSequnence`(): class_2960
}
