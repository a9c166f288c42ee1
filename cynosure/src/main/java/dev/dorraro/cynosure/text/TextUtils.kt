package dev.dorraro.cynosure.text

import dev.dorraro.cynosure.helpers.mcFont

import java.util.Optional

import net.minecraft.class_2561
import net.minecraft.class_2583
import net.minecraft.class_5250

public object TextUtils {
    /**
     * Only "\n" separates lines, so a "\r" before it stays at the end of the preceding line.
     */
    public inline fun class_2561.splitLines(): List<class_2561> = split("\n")

    /**
     * Splits this text by the given string, retaining the style of each part
     */
    public fun class_2561.split(separator: String): List<class_2561> {
        val components = mutableListOf<class_2561>()
        var current: class_5250 = class_2561.method_43473()
        // Parts are visited in order. For "a\nb" in one style then "c\nd" in another, the result
        // is "a", "bc", "d", each piece keeping its own style.
        method_27658({ style, string ->
            val split = string.split(separator)
            // The first piece continues the line carried over from earlier parts.
            current.method_10852(class_2561.method_43470(split[0]).method_10862(style))
            if (split.size > 1) {
                components.add(current)
                for (i in 1 until split.lastIndex) {
                    components += class_2561.method_43470(split[i]).method_10862(style)
                }
                current = class_2561.method_43470(split.last()).method_10862(style)
            }
            // An empty result lets the visit go on to every part.
            Optional.empty<Unit>()
        }, class_2583.field_24360)
        // The carried line is always added, so the result is never empty, and a text ending in the
        // separator ends with an empty element.
        return components + current
    }

    /**
     * Greedy packing in order, counting a separator of [separatorWidth] between pieces: with
     * widths 4, 3, 5, separator 1 and maxWidth 9, pieces 4 and 3 fit (8), and 5 would make 14, so
     * it starts a new group.
     */
    private fun <T> split(splits: List<T>, maxWidth: Int, separatorWidth: Int, calc: (T) -> Int, joiner: (List<T>) -> T): List<T> {
        val output = mutableListOf<T>()
        val current = mutableListOf<T>()
        var currentLength = 0
        for (split in splits) {
            val splitWidth = calc(split)
            // A piece wider than maxWidth is never cut.
            if (current.isNotEmpty() && currentLength + separatorWidth + splitWidth > maxWidth) {
                output += joiner(current)
                current.clear()
                currentLength = 0
            }
            if (current.isNotEmpty()) currentLength += separatorWidth
            current += split
            currentLength += splitWidth
        }

        if (current.isNotEmpty()) output += joiner(current)

        return output
    }

    /**
     * Splits this text into a list of texts with a maximum width of [maxWidth]
     */
    public fun class_2561.splitToWidth(separator: String, maxWidth: Int): List<class_2561> {
        val calc = mcFont::method_27525
        return split(split(separator), maxWidth, calc(Text.of(separator)), calc) { Text.join(*it.toTypedArray(), separator = Text.of(separator)) }
    }

    /**
     * Splits this string into a list of [String]s with a maximum width of [maxWidth]
     */
    public fun String.splitToWidth(separator: String, maxWidth: Int): List<String> {
        val calc = mcFont::method_1727
        // Here split is Kotlin's String.split, not the styled one above.
        return split(split(separator), maxWidth, calc(separator), calc) { it.joinToString(separator) }
    }
}
