/*
 * Read-only views of the pools, functions and random sequence id of class_52, obtained by casting
 * to ILootTable. The properties add no logic, so each returns exactly what the implementing class
 * returns.
 */
package dev.dorraro.cynosure.injection

import net.minecraft.class_117
import net.minecraft.class_2960
import net.minecraft.class_52
import net.minecraft.class_55

/**
 * class_52 must implement this, or the casts below throw.
 */
@Suppress("PropertyName")
interface ILootTable {
    fun `cynosure_getPools`(): List<class_55>
    fun `cynosure_getFunctions`(): List<class_117>
    fun `cynosure_getRandomSequnence`(): class_2960
}

val class_52.lootPools: List<class_55> get() =
    (this as ILootTable).`cynosure_getPools`()

val class_52.lootFunctions: List<class_117> get() =
    (this as ILootTable).`cynosure_getFunctions`()

val class_52.lootRandomSequence: class_2960 get() =
    (this as ILootTable).`cynosure_getRandomSequnence`()
