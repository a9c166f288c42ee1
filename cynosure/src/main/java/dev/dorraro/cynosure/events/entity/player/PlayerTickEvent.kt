package dev.dorraro.cynosure.events.entity.player

import dev.dorraro.cynosure.events.api.Event
import net.minecraft.class_1657

/**
 * All PlayerTickEvents extend from this class.
 */
sealed class PlayerTickEvent(
    val player: class_1657
) : Event {

    /**
     * This event is called when a player's tick begins.
     * @param player The player that is ticking
     * @see PlayerTickEvent
     */
    class Begin(player: class_1657) : PlayerTickEvent(player)

    /**
     * This event is called when a player's tick ends.
     * @param player The player that is ticking
     * @see PlayerTickEvent
     */
    class End(player: class_1657) : PlayerTickEvent(player)
}
