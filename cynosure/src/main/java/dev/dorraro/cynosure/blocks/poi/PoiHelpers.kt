/*
 * Helpers for point-of-interest types that take either the type itself or its registry key,
 * turning block lists into block-state sets and sending every addition on to
 * SidedPoiHelper.Impl.add. Registry lookups turn empty Optionals into null, and the range queries
 * match POI records whose type holder matches the type's key.
 */
package dev.dorraro.cynosure.blocks.poi

import kotlin.jvm.optionals.getOrNull
import net.minecraft.class_2248
import net.minecraft.class_2338
import net.minecraft.class_2680
import net.minecraft.class_4153
import net.minecraft.class_4156
import net.minecraft.class_4158
import net.minecraft.class_5321
import net.minecraft.class_6880
import net.minecraft.class_7923
import java.util.stream.Stream

fun class_2248.states(): Set<class_2680> = PoiHelpers.bStates(this)

fun class_5321<class_4158>.add(vararg blocks: class_2248) = this.add(PoiHelpers.states(*blocks))
/**
 * If the key has no registered type, the states are dropped and the call returns null.
 */
fun class_5321<class_4158>.add(states: Set<class_2680>) = class_7923.field_41128.method_31189(this).getOrNull()?.let { poi ->
    poi.add(states)
}

fun class_4158.add(vararg blocks: class_2248) = this.add(PoiHelpers.states(*blocks))

fun class_4158.add(states: Set<class_2680>) {
    SidedPoiHelper.Impl.add(this, states)
}

fun class_4158.key(): class_5321<class_4158>? = class_7923.field_41128.method_29113(this).getOrNull()

fun class_5321<class_4158>.holder(): class_6880<class_4158>? = class_7923.field_41128.method_40264(this).getOrNull()

/**
 * Null when the type has no registry key.
 */
fun class_4158.holder(): class_6880<class_4158>? = this.key()?.holder()

fun class_4153.inRange(
    poi: class_4158,
    pos: class_2338,
    range: Int,
): Stream<class_4156> = this.method_19125({ type -> poi.key()?.let(type::method_40225) == true }, pos, range, class_4153.class_4155.field_18489)

fun class_4153.anyInRange(
    poi: class_4158,
    pos: class_2338,
    range: Int,
): Boolean = this.inRange(poi, pos, range).toList().isNotEmpty()
