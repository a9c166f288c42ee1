/*
 * Checks the TextStyle and TextUtils extensions against plain text objects by setting values and
 * reading them back. The first test shows that url, command and suggest share one slot, where the
 * last one set clears the others. The second test shows how splitting, delimiter splitting and
 * width packing behave.
 */
package dev.dorraro.cynosure

import dev.dorraro.cynosure.text.Text
import dev.dorraro.cynosure.text.TextStyle
import dev.dorraro.cynosure.text.TextUtils
import dev.dorraro.cynosure.utils.colors.Color
import dev.dorraro.cynosure.utils.colors.NamedColors
import kotlin.test.*
import net.minecraft.class_2561
import net.minecraft.class_2583
import net.minecraft.class_2960

class TextTest {
    @Test
    fun `style properties read back what was set and keep the rest`() = with(TextStyle) {
        val text = class_2561.method_43470("hi")
        // A fresh text with no colour set reads back as NamedColors.white rather than null.
        assertEquals(NamedColors.white, text.color)
        text.bold = true
        text.italic = true
        text.underlined = true
        text.strikethrough = true
        text.obfuscated = true
        text.color = Color(0x123456)
        text.font = class_2960("mod:font")
        text.hover = Text.of("tip")
        text.url = "https://example.com"
        assertTrue(text.bold && text.italic && text.underlined && text.strikethrough && text.obfuscated)
        assertEquals(0x123456, text.color.toInt())
        assertEquals(class_2960("mod:font"), text.font)
        assertEquals("tip", text.hover?.getString())
        // With only url set, command reads null.
        assertEquals("https://example.com" to null, text.url to text.command)
        text.command = "/say hi"
        // Setting command clears the earlier url, and suggest stays null.
        assertEquals(Triple(null, "/say hi", null), Triple(text.url, text.command, text.suggest))
        text.suggest = "/help"
        // Setting suggest in turn clears command, so the last click value set wins.
        assertEquals("/help" to null, text.suggest to text.command)
    }

    @Test
    fun `split keeps each part's style and packing keeps to the width`() = with(TextUtils) {
        val bold = class_2583.field_24360.method_10982(true)
        val italic = class_2583.field_24360.method_10978(true)
        val text = class_2561.method_43470("a\nb").method_10862(bold).method_10852(class_2561.method_43470("c\nd").method_10862(italic))
        val lines = text.splitLines()
        // Each part breaks at its own newline, and the tail "b" of the first part joins the head
        // "c" of the second part, giving three lines.
        assertEquals(listOf("a", "bc", "d"), lines.map { it.getString() })
        val styles = mutableListOf<Boolean>()
        // Collects method_10966 of the style of each non-empty run on the middle line, so "b" and
        // "c" report their own parts' styles. Returning Optional.empty keeps the visit going.
        lines[1].method_27658<Unit>({ style, string -> if (string.isNotEmpty()) styles += style.method_10966(); java.util.Optional.empty() }, class_2583.field_24360)
        assertEquals(listOf(false, true), styles)
        // A trailing delimiter leaves an empty last part instead of dropping it.
        assertEquals(listOf("x", ""), class_2561.method_43470("x,").split(",").map { it.getString() })

        // At width 30, "a b" still fits on one line. At width 12 in the next check, even "a" and
        // "b" go on separate lines. The string overload returns strings and the text overload
        // returns texts.
        assertEquals(listOf("a b", "cc", "dddd", "eeeeeeeeee"), "a b cc dddd eeeeeeeeee".splitToWidth(" ", 30))
        assertEquals(listOf("a", "b", "cc"), Text.of("a b cc").splitToWidth(" ", 12).map { it.getString() })
    }
}
