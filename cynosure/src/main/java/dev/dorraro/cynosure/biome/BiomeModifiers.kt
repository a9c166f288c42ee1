package dev.dorraro.cynosure.biome

import dev.dorraro.cynosure.internal.loadPlatform
import net.minecraft.class_1299
import net.minecraft.class_1311
import net.minecraft.class_1959
import net.minecraft.class_2893
import net.minecraft.class_2922
import net.minecraft.class_5321
import net.minecraft.class_6796
import net.minecraft.class_6880

/** Adds features, spawns and carvers to the biomes that a predicate selects. */
interface BiomeModifiers {
    fun addFeature(biome: (class_6880<class_1959>) -> Boolean, step: class_2893.class_2895, feature: class_5321<class_6796>)

    /** Spawns [type] with [weight], in groups between the two sizes of [groupSize]. */
    fun addSpawn(biome: (class_6880<class_1959>) -> Boolean, category: class_1311, type: class_1299<*>, weight: Int, groupSize: Pair<Int, Int>)

    fun addCarver(biome: (class_6880<class_1959>) -> Boolean, step: class_2893.class_2894, carver: class_5321<class_2922<*>>)

    companion object : BiomeModifiers by loadPlatform<BiomeModifiers>()
}
