/*
 * Gives every class_1291 a Boolean updateless property stored through one shared delegate built by
 * mapBacked(false).
 */
@file:JvmName("Effextras")

package dev.dorraro.cynosure.effects

import dev.dorraro.cynosure.utils.mapBacked
import net.minecraft.class_1291

private val updatelessDelegate = mapBacked(false)

var class_1291.updateless: Boolean by updatelessDelegate
