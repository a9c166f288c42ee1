package dev.dorraro.cynosure.events.server

import dev.dorraro.cynosure.events.api.Event
import net.minecraft.class_1657

/**
 * This event is called when the ServerDataPack is reloaded.
 *
 * @see Event
 */
class DataPackSyncEvent(
    val player: class_1657,
    val isJoin: Boolean
) : Event
