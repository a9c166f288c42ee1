package dev.dorraro.cynosure.events.block

import dev.dorraro.cynosure.events.api.CancellableEvent

import net.minecraft.class_1297
import net.minecraft.class_1657
import net.minecraft.class_1936
import net.minecraft.class_2338
import net.minecraft.class_2680

/**
 * Events that are related to blocks / their placement in the world
 */
sealed class BlockEvent(
    /**
     * The level where this event is occurring
     */
    val level: class_1936,

    /**
     * The state of the block this event is related to
     */
    val state: class_2680,

    /**
     * The position of the block this event is related to
     */
    val pos: class_2338,
) : CancellableEvent() {

    /**
     * Fired when a block is being placed in the world
     */
    class Place(level: class_1936, state: class_2680, pos: class_2338,
        /**
         * The entity that is placing the block
         */
        val placer: class_1297?
    ) : BlockEvent(level, state, pos)

    /**
     * Fired when a block is being broken
     */
    class Break(level: class_1936, state: class_2680, pos: class_2338,
        /**
         * The player that is breaking the block
         */
        val player: class_1657?
    ) : BlockEvent(level, state, pos)

    /**
     * Fired when a fluid block is going to be converted to another block
     */
    class FluidConversion(level: class_1936, state: class_2680, pos: class_2338) : BlockEvent(level, state, pos)
}
