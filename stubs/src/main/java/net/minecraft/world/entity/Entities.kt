// Stand-in for the game's entity classes under their Mojang names, and its spawn placements.
package net.minecraft.world.entity

import net.minecraft.class_1299
import net.minecraft.class_1308
import net.minecraft.class_1937
import net.minecraft.class_2338
import net.minecraft.world.level.levelgen.Heightmap

typealias Entity = net.minecraft.class_1297
typealias LivingEntity = net.minecraft.class_1309
typealias Mob = net.minecraft.class_1308
typealias EntityType<T> = class_1299<T>
typealias MobCategory = net.minecraft.class_1311

object SpawnPlacements {
    /**
     * Lacks IN_LAVA, which the game's enum also has.
     */
    enum class Type { ON_GROUND, IN_WATER, NO_RESTRICTIONS }

    fun interface SpawnPredicate<T : class_1308> {
        fun test(type: class_1299<T>, level: class_1937, pos: class_2338): Boolean
    }

    data class Data(val type: Type, val heightmap: Heightmap.Types, val predicate: SpawnPredicate<*>)

    val placements = HashMap<class_1299<*>, Data>()

    fun <T : class_1308> m_21754_(type: class_1299<T>, placement: Type, heightmap: Heightmap.Types, predicate: SpawnPredicate<T>) {
        check(placements.putIfAbsent(type, Data(placement, heightmap, predicate)) == null) { "Duplicate spawn placement: $type" }
    }
}
