/*
 * Lets callers choose biomes with a plain predicate over a biome holder, and passes each feature,
 * spawn or carver request straight to Fabric's BiomeModifications with that predicate adapted to
 * Fabric's selection context.
 */
package dev.dorraro.cynosure.biome

import net.fabricmc.fabric.api.biome.v1.BiomeModifications
import net.minecraft.class_1299
import net.minecraft.class_1311
import net.minecraft.class_1959
import net.minecraft.class_2893
import net.minecraft.class_2922
import net.minecraft.class_5321
import net.minecraft.class_6796
import net.minecraft.class_6880

object BiomeModifiersImpl : BiomeModifiers {
    override fun addFeature(
        biome: (class_6880<class_1959>) -> Boolean,
        step: class_2893.class_2895,
        feature: class_5321<class_6796>
    ) {
        // Fabric gives the selector a selection context, and its biomeRegistryEntry holder is what
        // the caller's predicate tests.
        BiomeModifications.addFeature({ biome(it.biomeRegistryEntry) }, step, feature)
    }

    override fun addSpawn(
        biome: (class_6880<class_1959>) -> Boolean,
        category: class_1311,
        type: class_1299<*>,
        weight: Int,
        groupSize: Pair<Int, Int>
    ) {
        // The pair is split in order into Fabric's minimum and maximum group size, so (2, 4) asks
        // for groups of two to four.
        BiomeModifications.addSpawn({ biome(it.biomeRegistryEntry) }, category, type, weight, groupSize.first, groupSize.second)
    }

    override fun addCarver(
        biome: (class_6880<class_1959>) -> Boolean,
        step: class_2893.class_2894,
        carver: class_5321<class_2922<*>>
    ) {
        BiomeModifications.addCarver({ biome(it.biomeRegistryEntry) }, step, carver)
    }
}
