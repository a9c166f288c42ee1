/*
 * An inline value class over a packed RGB Int, with one named colour.
 */
package dev.dorraro.cynosure.utils.colors

/** An RGB colour. */
@JvmInline
value class Color(private val rgb: Int) {
    fun toInt() = rgb
}

object NamedColors {
    val white = Color(0xFFFFFF)
}
