package uwu.serenity.kritter.stdlib

import kotlin.reflect.KProperty0
import net.minecraft.resources.ResourceKey
import net.minecraft.class_1761 as CreativeModeTab
import uwu.serenity.kritter.api.Registrar
import uwu.serenity.kritter.api.entry.getEntryOrThrow

/**
 * The unchecked cast narrows the entry's key to a creative tab key. It relies on the property
 * holding a registered CreativeModeTab entry, which getEntryOrThrow looks up.
 */
public val KProperty0<out CreativeModeTab>.tabKey: ResourceKey<CreativeModeTab>
    get() = getEntryOrThrow().key as ResourceKey<CreativeModeTab>

/**
 * Adds and returns a new [CreativeTabBuilder] with the given [name], a default row, and a default column.
 */
public fun Registrar<CreativeModeTab>.creativeTab(
    name: String,
    builder: CreativeTabBuilder.() -> Unit = {},
): CreativeTabBuilder = CreativeTabBuilder(name, this, getCallback()).apply(builder)

/**
 * Adds and returns a new [CreativeTabBuilder] with the given [name], [row], and [column].
 */
public fun Registrar<CreativeModeTab>.creativeTab(
    name: String,
    row: CreativeModeTab.Row,
    column: Int = 0,
    builder: CreativeTabBuilder.() -> Unit = {},
): CreativeTabBuilder = CreativeTabBuilder(name, this, getCallback(), row, column).apply(builder)
