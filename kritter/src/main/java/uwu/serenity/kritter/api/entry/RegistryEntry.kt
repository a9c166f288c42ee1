package uwu.serenity.kritter.api.entry

import kotlin.reflect.KProperty
import kotlin.reflect.KProperty0
import kotlin.reflect.jvm.isAccessible
import net.minecraft.resources.ResourceKey
import net.minecraft.tags.TagKey
import uwu.serenity.kritter.utils.contains

/**
 * Represents data about an entry added to a Registry and [ResourceKey]
 */
open class RegistryEntry<V>(val key: ResourceKey<in V>, protected val holder: Delegate<V>, val flags: Set<EntryFlag>) {

    // Throw a descriptive exception when the entry is missing.
    val value: V get() = holder.getOrThrow {
        NoSuchElementException("Registry entry not present in registry [${key.m_211136_()}]: ${key.m_135782_()}")
    }

    /**
     * Returns null instead of throwing when the entry is missing.
     */
    val optional : V? get() = holder.optional

    fun has(flag: EntryFlag) = flag in flags

    fun hasTag(tag: TagKey<in V>): Boolean = value in tag

    // Useful for getting the inner object when used as delegate
    operator fun getValue(thisRef: Any?, property: KProperty<*>) = value
    /**
     * Shorthand for value, so it throws the same way when the entry is missing.
     */
    operator fun not() = value
}

/**
 * Null when the property's delegate is absent or is not a RegistryEntry.
 */
fun <T> KProperty0<T>.getEntry(): RegistryEntry<T>? =
  (apply { isAccessible = true }.getDelegate() as? RegistryEntry<T>)

fun <T> KProperty0<T>.getEntryOrThrow(): RegistryEntry<T> =
  getEntry() ?: error("Not a registry entry")
