package dev.dorraro.cynosure.events.entity.player

import dev.dorraro.cynosure.events.api.Event
import net.minecraft.class_1657

/**
 * This event is called when a player is restored from the server.
 */
class PlayerRestoreEvent(
    val player: class_1657,
    val alive: Boolean
) : Event
