package uwu.serenity.kritter.stdlib

import com.google.common.base.CaseFormat
import com.google.common.base.Converter
import kotlin.properties.PropertyDelegateProvider
import net.minecraft.resources.ResourceLocation
import net.minecraft.sounds.SoundEvent
import uwu.serenity.kritter.api.Registrar
import uwu.serenity.kritter.api.builders.GenericBuilder
import uwu.serenity.kritter.api.entry.RegistryEntry
import uwu.serenity.kritter.internal.ExperimentalKritterAPI
import uwu.serenity.kritter.utils.camelToSnakeCase

/**
 * range stays null unless given and is passed to soundSupplier with the name.
 */
public fun Registrar<SoundEvent>.sound(
    name: String,
    range: Float? = null,
    builder: GenericBuilder<SoundEvent, SoundEvent>.() -> Unit = {}
): GenericBuilder<SoundEvent, SoundEvent> =
    GenericBuilder(name, this, getCallback(), soundSupplier(this, name, range)).apply(builder)

/*
 * Registers a sound event named after the delegated property, converted to snake case.
 */
@ExperimentalKritterAPI
public val Registrar<SoundEvent>.sound: PropertyDelegateProvider<Any?, RegistryEntry<SoundEvent>>
    get() = PropertyDelegateProvider { _, property ->
        val name = property.name.camelToSnakeCase()
        // This runs once per delegated property, so each one registers its own entry, e.g.
        // stoneBreak registers "stone_break".
        sound(name).register()
    }

/** Makes the sound event [name] of the registrar's namespace, with a fixed [range] when one is given. */
public fun soundSupplier(registrar: Registrar<SoundEvent>, name: String, range: Float?): () -> SoundEvent =
    { SoundEvent(ResourceLocation(registrar.manager.namespace, name), range) }

/**
 * Lets a..b build a converter between two case formats.
 */
private operator fun CaseFormat.rangeTo(other: CaseFormat): Converter<String, String> = converterTo(other)
