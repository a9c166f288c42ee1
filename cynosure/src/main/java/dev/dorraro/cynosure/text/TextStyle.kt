package dev.dorraro.cynosure.text

import dev.dorraro.cynosure.utils.colors.Color
import dev.dorraro.cynosure.utils.colors.NamedColors
import dev.dorraro.cynosure.utils.colors.minecraft.toColor

import net.minecraft.class_2558
import net.minecraft.class_2561
import net.minecraft.class_2568
import net.minecraft.class_2583
import net.minecraft.class_2960
import net.minecraft.class_5250

/**
 * A Kotlin object to add extra style properties to minecraft's Text class
 *
 * @see TextUtils
 */
public object TextStyle {
    /**
     * Convenience extension to write text styles in a lambda
     */
    public fun class_5250.style(init: class_2583.() -> class_2583): class_5250 {
        // Every property setter below passes through here, so init has to return the style to use;
        // the builder calls it wraps hand back a style instead of changing the receiver.
        method_27694 {
            // The callback's own argument is ignored: the style is read again from this text, so
            // properties set earlier are kept and only what init changes differs.
            method_10866().init()
        }
        // Returning the receiver itself lets styled calls be chained.
        return this
    }

    /**
     * OOP style getter and setter for the style's font
     */
    public var class_5250.font: class_2960?
        get() = method_10866().method_27708()
        set(value) { style { method_27704(value) } }

    /**
     * OOP style getter and setter for [class_2568]. You can use kotlin's `Text.of()`
     */
    public var class_5250.hover: class_2561?
        get() = method_10866().method_10969()?.takeIf { it.method_10892() == class_2568.class_5247.field_24342 }?.method_10891(class_2568.class_5247.field_24342)
        set(value) { style { method_10949(value?.let { class_2568(class_2568.class_5247.field_24342, it) }) } }

    /**
     * OOP style getter and setter for [class_2558]'s run action
     */
    public var class_5250.command: String?
        get() = method_10866().method_10970()?.takeIf { it.method_10845() == class_2558.class_2559.field_11750 }?.method_10844()
        set(value) { style { method_10958(value?.let { class_2558(class_2558.class_2559.field_11750, it) }) } }

    /**
     * OOP style getter and setter for [class_2558]'s suggest action
     */
    public var class_5250.suggest: String?
        get() = method_10866().method_10970()?.takeIf { it.method_10845() == class_2558.class_2559.field_11745 }?.method_10844()
        set(value) { style { method_10958(value?.let { class_2558(class_2558.class_2559.field_11745, it) }) } }

    /**
     * OOP style getter and setter for [class_2558]'s open url action
     */
    public var class_5250.url: String?
        get() = method_10866().method_10970()?.takeIf { it.method_10845() == class_2558.class_2559.field_11749 }?.method_10844()
        set(value) { style { method_10958(value?.let { class_2558(class_2558.class_2559.field_11749, it) }) } }

    /**
     * OOP style getter and setter for the style's color, white when unset
     */
    public var class_5250.color: Color
        get() = method_10866().method_10973()?.toColor() ?: NamedColors.white
        set(value) { style { method_36139(value.toInt()) } }

    /**
     * OOP style getter and setter for the style's bold flag
     */
    public var class_5250.bold: Boolean
        get() = method_10866().method_10984()
        set(value) { style { method_10982(value) } }

    /**
     * OOP style getter and setter for the style's italic flag
     */
    public var class_5250.italic: Boolean
        get() = method_10866().method_10966()
        set(value) { style { method_10978(value) } }

    /**
     * OOP style getter and setter for the style's underlined flag
     */
    public var class_5250.underlined: Boolean
        get() = method_10866().method_10965()
        set(value) { style { method_30938(value) } }

    /**
     * OOP style getter and setter for the style's strikethrough flag
     */
    public var class_5250.strikethrough: Boolean
        get() = method_10866().method_10986()
        set(value) { style { method_36140(value) } }

    /**
     * OOP style getter and setter for the style's obfuscated flag
     */
    public var class_5250.obfuscated: Boolean
        get() = method_10866().method_10987()
        set(value) { style { method_36141(value) } }
}
