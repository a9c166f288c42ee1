package dev.dorraro.cynosure.entities

import dev.dorraro.cynosure.mixin.accessor.ChunkMapAccessor
import net.minecraft.class_1297
import net.minecraft.class_1923
import net.minecraft.class_2338
import net.minecraft.class_2586
import net.minecraft.class_3215
import net.minecraft.class_3218
import net.minecraft.class_3222
import net.minecraft.server.MinecraftServer
import java.util.Collections

object PlayerLookup {
    /**
     * Retrieves all players that are currently on a server.
     *
     * @param server The server.
     * @return A collection containing all players on the server.
     */
    fun all(server: MinecraftServer): Collection<class_3222> {
        val manager = server.method_3760()
        // A null player manager yields an empty list instead of failing.
        return manager?.method_14571() ?: emptyList()
    }

    /**
     * Retrieves all players that are tracking a specific coordinate in a ServerWorld.
     * @param level The ServerWorld.
     * @param pos The coordinate.
     * @return A collection containing all tracking players.
     */
    fun tracking(level: class_3218, pos: class_1923): Collection<class_3222> {
        val manager = level.method_14178().field_17254
        return manager.method_17210(pos, false)
    }

    /**
     * Retrieves all players that are tracking a specific coordinate in a ServerWorld.
     * @param level The ServerWorld.
     * @param pos The coordinate.
     * @return A collection containing all tracking players.
     */
    fun tracking(level: class_3218, pos: class_2338): Collection<class_3222> {
        // The position is converted to class_1923, so the result is the same as the coordinate
        // overload.
        return tracking(level, class_1923(pos))
    }

    /**
     * Retrieves all players that are tracking a specific block entity.
     * @param blockEntity The block entity.
     * @return A collection containing all tracking players.
     */
    fun tracking(blockEntity: class_2586): Collection<class_3222> {
        // When method_11002() is false, the result is empty before the world is even checked.
        if (!blockEntity.method_11002()) {
            return emptyList()
        }
        val world = blockEntity.method_10997()
        // A null world, or one with field_9236 set, throws IllegalStateException.
        if (world == null || world.field_9236) {
            throw IllegalStateException("Only supported on server worlds!")
        }
        val level = world as class_3218
        val pos = blockEntity.method_11016()
        return tracking(level, pos)
    }

    /**
     * Retrieves all players that are tracking a specific entity.
     * @param entity The entity.
     * @return An unmodifiable view of a collection containing all tracking players.
     */
    fun tracking(entity: class_1297): Collection<class_3222> {
        val manager = entity.method_37908().method_8398()
        // Any manager other than class_3215 throws IllegalStateException at the end.
        if (manager is class_3215) {
            val storage = manager.field_17254
            // Looked up by method_5628(). An entity absent from the map, or a tracker without a
            // player set, yields an empty list.
            val tracker = (storage as ChunkMapAccessor).entityMap.get(entity.method_5628())
            if (tracker != null) {
                val trackingPlayers = tracker.playersTracking
                if (trackingPlayers != null) {
                    // A mapped copy wrapped read-only, so later tracking changes do not show up in
                    // the returned list.
                    return Collections.unmodifiableList(trackingPlayers.map { t -> t.method_32311() })
                }
            }
            return emptyList()
        }
        throw IllegalStateException("Only supported on server worlds!")
    }
}
