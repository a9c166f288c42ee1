@file:JvmName("RegistryManagerKt")

package uwu.serenity.kritter

import net.minecraft.core.Registry
import net.minecraft.resources.ResourceKey
import uwu.serenity.kritter.api.Registrar
import uwu.serenity.kritter.api.entry.RegistryEntry
import uwu.serenity.kritter.internal.RegistryManagerProvider

/** Creates a [RegistryManager] for [namespace]. */
fun RegistryManager(namespace: String): RegistryManager =
    RegistryManagerProvider.createRegistryManager(namespace)

/** Returns all registry entries known by every [Registrar] for this mod. */
val RegistryManager.entries: Sequence<RegistryEntry<*>>
    get() = registrars.asSequence().flatten()

/** Returns all registry entries of the registrars for [key]. */
fun <R> RegistryManager.entries(key: ResourceKey<Registry<R>>): Sequence<RegistryEntry<out R>> =
    registrars.asSequence().flatMap {
        // The unchecked cast relies on a registrar whose registry key equals key holding entries
        // of R; registrars for any other registry contribute an empty list instead.
        @Suppress("UNCHECKED_CAST")
        if (it.registry == key) it as Iterable<RegistryEntry<out R>> else emptyList()
    }

/** Returns any entry of type [T] associated with [key], if it exists. */
@Suppress("UNCHECKED_CAST")
fun <T> RegistryManager.get(key: ResourceKey<T>): RegistryEntry<out T>? =
    registrars.firstNotNullOfOrNull { if (it.registry.m_135782_() == key.m_211136_()) (it as Registrar<T>).get(key) else null }
