package dev.dorraro.cynosure.events.entity

import dev.dorraro.cynosure.events.api.CancellableEvent
import net.minecraft.class_1297
import net.minecraft.class_3218

/**
 * Fired when an entity is about to be added to a server level. Cancelling it keeps the entity out.
 */
class EntityCreateEvent(val level: class_3218, val entity: class_1297) : CancellableEvent()
