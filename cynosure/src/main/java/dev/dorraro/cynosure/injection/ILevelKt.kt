@file:JvmName("ILevelKt")

package dev.dorraro.cynosure.injection

import dev.dorraro.cynosure.level.BlockUpdateListener
import net.minecraft.class_3218

/**
 * Adds a listener at each of its positions. Throws ClassCastException if the level does not
 * implement ILevel.
 */
fun class_3218.addUpdateListener(listener: BlockUpdateListener) =
    (this as ILevel).`cynosure_addUpdateListener`(listener)
