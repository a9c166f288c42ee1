package dev.dorraro.cynosure.injection

import dev.dorraro.cynosure.level.BlockUpdateListener
import net.minecraft.class_2338
import net.minecraft.class_2680

/**
 * class_1937 must implement this, or the cast in ILevelKt throws. Only server levels keep
 * listeners; the level calls cynosure_handleBlockUpdate when a block state changes.
 */
@Suppress("PropertyName")
interface ILevel {
    fun `cynosure_addUpdateListener`(listener: BlockUpdateListener)
    fun `cynosure_handleBlockUpdate`(pos: class_2338, state: class_2680)
}
