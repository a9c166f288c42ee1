package dev.dorraro.cynosure.injection

import dev.dorraro.cynosure.level.BlockUpdateListener
import net.minecraft.class_2338
import net.minecraft.class_2680
import net.minecraft.class_3218

/**
 * class_1937 must implement this, or the cast below throws. Only server levels keep
 * listeners; the level calls cynosure_handleBlockUpdate when a block state changes.
 */
@Suppress("PropertyName")
interface ILevel {
    fun `cynosure_addUpdateListener`(listener: BlockUpdateListener)
    fun `cynosure_handleBlockUpdate`(pos: class_2338, state: class_2680)
}

/**
 * Adds a listener at each of its positions. Throws ClassCastException if the level does not
 * implement ILevel.
 */
fun class_3218.addUpdateListener(listener: BlockUpdateListener) =
    (this as ILevel).`cynosure_addUpdateListener`(listener)
