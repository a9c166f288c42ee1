// Stand-in for Fabric API's biome modifications: each selected biome gets the features, spawns and carvers added.
package net.fabricmc.fabric.api.biome.v1

import java.util.function.Predicate
import net.minecraft.class_1299
import net.minecraft.class_1311
import net.minecraft.class_1959
import net.minecraft.class_2893
import net.minecraft.class_2922
import net.minecraft.class_5321
import net.minecraft.class_6796
import net.minecraft.class_6880

class BiomeSelectionContext(val biomeRegistryEntry: class_6880<class_1959>)

object BiomeModifications {
    /**
     * Calls are only recorded for modificationsOf, which Fabric API lacks; the real class applies
     * them to matching biomes itself.
     */
    private val modifications = ArrayList<Pair<Predicate<BiomeSelectionContext>, Any>>()

    @JvmStatic fun addFeature(selector: Predicate<BiomeSelectionContext>, step: class_2893.class_2895, feature: class_5321<class_6796>) {
        modifications += selector to (step to feature)
    }

    @JvmStatic fun addSpawn(selector: Predicate<BiomeSelectionContext>, category: class_1311, type: class_1299<*>, weight: Int, minGroupSize: Int, maxGroupSize: Int) {
        modifications += selector to listOf(category, type, weight, minGroupSize, maxGroupSize)
    }

    @JvmStatic fun addCarver(selector: Predicate<BiomeSelectionContext>, step: class_2893.class_2894, carver: class_5321<class_2922<*>>) {
        modifications += selector to (step to carver)
    }

    fun modificationsOf(biome: class_6880<class_1959>) = modifications.filter { it.first.test(BiomeSelectionContext(biome)) }.map { it.second }
}
