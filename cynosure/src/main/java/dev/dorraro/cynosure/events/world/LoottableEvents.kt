package dev.dorraro.cynosure.events.world

import dev.dorraro.cynosure.events.api.Event
import dev.dorraro.cynosure.events.api.ReturningEvent
import net.minecraft.class_2960
import net.minecraft.class_3300
import net.minecraft.class_52
import net.minecraft.class_60

/**
 * All LoottableEvents extend from this class
 * @see ReturningEvent
 */
sealed class LoottableEvents(
    val resourceManager: class_3300,
    val lootManager: class_60,
    val id: class_2960
) : ReturningEvent<class_52>() {

    /**
     * This event is called directly before all loot tables are loaded.
     *
     * It is not cancellable
     *
     * @param resourceManager the resource manager
     * @param lootManager the loot manager
     * @see LoottableEvents
     */
    class AllLoaded(
        val resourceManager: class_3300,
        val lootManager: class_60
    ) : Event

    /**
     * This event is called when a loottable is loaded
     *
     * This is not cancellable
     *
     * @param resourceManager the resource manager
     * @param lootManager the loot manager
     * @param id the id of the loottable
     * @param builder the builder of the loottable
     * @see LoottableEvents
     * @see class_52.class_53
     */
    class Modify(
        resourceManager: class_3300,
        lootManager: class_60,
        id: class_2960,
        val builder: class_52.class_53
    ) : LoottableEvents(resourceManager, lootManager, id)

    /**
     * This event is called when a loottable is loaded
     *
     * This event is cancellable
     *
     * @param resourceManager the resource manager
     * @param lootManager the loot manager
     * @param id the id of the loottable
     * @param original the original loottable
     * @see LoottableEvents
     * @see class_52
     */
    class Replace(
        resourceManager: class_3300,
        lootManager: class_60,
        id: class_2960,
        val original: class_52
    ) : LoottableEvents(resourceManager, lootManager, id)
}
