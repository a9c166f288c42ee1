// Stand-in for the game's text: components, styles, click and hover events, text colours and the font.
package net.minecraft

import java.util.Optional
import java.util.function.UnaryOperator

interface class_2561 {
    fun method_10866(): class_2583
    val contents: String
    val siblings: List<class_2561>

    fun <T : Any> method_27658(consumer: class_5245<T>, parent: class_2583): Optional<T> {
        val style = method_10866().method_27702(parent)
        consumer.accept(style, contents).let { if (it.isPresent) return it }
        for (sibling in siblings) sibling.method_27658(consumer, style).let { if (it.isPresent) return it }
        return Optional.empty()
    }

    fun getString() = buildString { method_27658<Unit>({ _, string -> append(string); Optional.empty<Unit>() }, class_2583.field_24360) }

    fun interface class_5245<T : Any> {
        fun accept(style: class_2583, string: String): Optional<T>
    }

    companion object {
        @JvmStatic fun method_43473() = class_5250("")
        @JvmStatic fun method_43470(string: String) = class_5250(string)
    }
}

class class_5250(override val contents: String) : class_2561 {
    private var style = class_2583.field_24360
    override val siblings = ArrayList<class_2561>()

    override fun method_10866() = style
    fun method_27694(operator: UnaryOperator<class_2583>) = apply { style = operator.apply(style) }
    fun method_10862(style: class_2583) = apply { this.style = style }
    fun method_10852(sibling: class_2561) = apply { siblings += sibling }
    override fun toString() = "Text[${getString()}, $style]"
}

/**
 * Keeps the whole int; the game masks it to the low 24 bits, so 0xFF123456 reads back as 0x123456
 * there.
 */
data class class_5251(private val value: Int) {
    fun method_27716() = value
}

data class class_2558(private val action: class_2559, private val value: String) {
    fun method_10845() = action
    fun method_10844() = value

    enum class class_2559 { field_11750, field_11745, field_11749 }
}

data class class_2568(private val action: class_5247<*>, private val value: Any) {
    fun method_10892() = action
    @Suppress("UNCHECKED_CAST")
    fun <T> method_10891(action: class_5247<T>): T? = if (action == this.action) value as T else null

    class class_5247<T> {
        companion object {
            @JvmField val field_24342 = class_5247<class_2561>()
        }
    }
}

data class class_2583(
    private val color: class_5251? = null,
    private val bold: Boolean? = null,
    private val italic: Boolean? = null,
    private val underlined: Boolean? = null,
    private val strikethrough: Boolean? = null,
    private val obfuscated: Boolean? = null,
    private val clickEvent: class_2558? = null,
    private val hoverEvent: class_2568? = null,
    private val font: class_2960? = null,
) {
    fun method_10973() = color
    fun method_10984() = bold == true
    fun method_10966() = italic == true
    fun method_10965() = underlined == true
    fun method_10986() = strikethrough == true
    fun method_10987() = obfuscated == true
    fun method_10970() = clickEvent
    fun method_10969() = hoverEvent
    fun method_27708() = font

    fun method_36139(color: Int) = copy(color = class_5251(color))
    fun method_10982(bold: Boolean?) = copy(bold = bold)
    fun method_10978(italic: Boolean?) = copy(italic = italic)
    fun method_30938(underlined: Boolean?) = copy(underlined = underlined)
    fun method_36140(strikethrough: Boolean?) = copy(strikethrough = strikethrough)
    fun method_36141(obfuscated: Boolean?) = copy(obfuscated = obfuscated)
    fun method_10958(clickEvent: class_2558?) = copy(clickEvent = clickEvent)
    fun method_10949(hoverEvent: class_2568?) = copy(hoverEvent = hoverEvent)
    fun method_27704(font: class_2960?) = copy(font = font)

    fun method_27702(parent: class_2583) = class_2583(
        color ?: parent.color, bold ?: parent.bold, italic ?: parent.italic, underlined ?: parent.underlined,
        strikethrough ?: parent.strikethrough, obfuscated ?: parent.obfuscated, clickEvent ?: parent.clickEvent,
        hoverEvent ?: parent.hoverEvent, font ?: parent.font,
    )

    companion object {
        @JvmField val field_24360 = class_2583()
    }
}

class class_327 {
    /**
     * Counts six per character whatever the glyph or style; the game sums each glyph's own
     * advance, so narrow letters and bold text measure differently.
     */
    fun method_1727(string: String) = string.length * 6
    fun method_27525(text: class_2561) = method_1727(text.getString())
}
