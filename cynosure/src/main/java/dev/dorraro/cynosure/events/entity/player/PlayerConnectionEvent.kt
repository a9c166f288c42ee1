package dev.dorraro.cynosure.events.entity.player

import dev.dorraro.cynosure.events.api.Event
import net.minecraft.class_3222

/**
 * All PlayerConnectionEvents extend from this class.
 */
sealed class PlayerConnectionEvent(
    val player: class_3222
) : Event {

    /**
     * This event is called when a player joins the server.
     * @param player The player that joined
     * @see PlayerConnectionEvent
     */
    class Join(player: class_3222) : PlayerConnectionEvent(player)

    /**
     * This event is called when a player leaves the server.
     * @param player The player that left
     * @see PlayerConnectionEvent
     */
    class Leave(player: class_3222) : PlayerConnectionEvent(player)
}
