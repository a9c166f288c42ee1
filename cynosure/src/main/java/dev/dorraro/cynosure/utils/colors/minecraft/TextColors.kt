/*
 * Adapts class_5251 to Color by wrapping the Int from method_27716.
 */
package dev.dorraro.cynosure.utils.colors.minecraft

import dev.dorraro.cynosure.utils.colors.Color
import net.minecraft.class_5251

fun class_5251.toColor() = Color(method_27716())
