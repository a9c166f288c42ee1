package dev.dorraro.cynosure.events.world

import dev.dorraro.cynosure.core.Environment
import dev.dorraro.cynosure.events.api.Event
import net.minecraft.class_1937
import net.minecraft.class_3218

/**
 * All events involving a level extend from this class
 *
 * @see Event
 */
sealed class LevelEvent(
    open val level: class_1937
) : Event {

    /**
     * Reads the overridable level, so in Save it uses the overriding property. When this is false
     * the level can be cast to class_3218, as Load and Unload note.
     */
    val isClientSide: Boolean get() = level.field_9236
    /**
     * Same flag as isClientSide, so the two always agree: true gives CLIENT, false gives SERVER.
     */
    val side: Environment get() = if (level.field_9236) Environment.CLIENT else Environment.SERVER

    /**
     * This event is called when a level is loaded.
     *
     * It does not specifically have a [class_3218] cast since
     * it existing on the client is valid.
     * It can be cast if [isClientSide] is false
     *
     * @param level the level that was loaded
     * @see LevelEvent
     */
    class Load(level: class_1937) : LevelEvent(level)

    /**
     * This event is called when a level is unloaded.
     *
     * It does not specifically have a [class_3218] cast since
     * it existing on the client is valid.
     * It can be cast if [isClientSide] is false
     * @param level the level that was unloaded
     * @see LevelEvent
     */
    class Unload(level: class_1937) : LevelEvent(level)

    /**
     * This event is called when the level is saved, only happens serverside
     * @param level the level being saved
     * @see LevelEvent
     */
    class Save(override val level: class_3218) : LevelEvent(level)

    /**
     * This event is called when a level starts ticking
     * @param level the level that is starting to tick
     * @see LevelEvent
     */
    class BeginTick(level: class_1937) : LevelEvent(level)

    /**
     * This event is called when a level finishes ticking
     * @param level the level that is finished ticking
     * @see LevelEvent
     */
    class EndTick(level: class_1937) : LevelEvent(level)
}
