package dev.dorraro.cynosure.events.entity

import dev.dorraro.cynosure.events.api.Event
import net.minecraft.class_1297
import net.minecraft.class_3222

/**
 * This EventClass is called when a player starts or stops tracking
 * a serverside entity on a client.
 */
sealed class EntityTrackingEvent(
    val entity: class_1297,
    val player: class_3222
) : Event {

    /**
     * Called when a player starts tracking an entity
     * @param entity The entity that is being tracked
     * @param player The player that started tracking the entity
     * @see EntityTrackingEvent
     */
    class Start(entity: class_1297, player: class_3222) : EntityTrackingEvent(entity, player)

    /**
     * Called when a player stops tracking an entity
     * @param entity The entity that is being tracked
     * @param player The player that stopped tracking the entity
     * @see EntityTrackingEvent
     */
    class Stop(entity: class_1297, player: class_3222) : EntityTrackingEvent(entity, player)
}
