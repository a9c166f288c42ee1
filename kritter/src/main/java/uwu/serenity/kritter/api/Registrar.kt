package uwu.serenity.kritter.api

import net.minecraft.core.Registry
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation
import uwu.serenity.kritter.RegistryManager
import uwu.serenity.kritter.api.builders.BuilderCallback
import uwu.serenity.kritter.api.entry.RegistryEntry

/**
 * A mini-registry that produces Minecraft registry entries for a singular registry type. Built entries are
 * held until [register] is called, unless [registerImmediately] is set.
 */
sealed interface Registrar<T>: Iterable<RegistryEntry<out T>> {
    /** The [RegistryManager] that builders should be associated with. */
    val manager: RegistryManager

    /** Key of the registry that this registrar's entries belong to. */
    val registry: ResourceKey<out Registry<T>>

    /** A collection of all known registry entries. */
    val allEntries: Collection<RegistryEntry<out T>>

    /** Whether built entries are registered right away instead of waiting for [register]. */
    var registerImmediately: Boolean

    /**
     * Returns a [ResourceKey] in [registry] for the requested [name] using the associated
     * [RegistryManager]'s namespace.
     */
    fun createResourceKey(name: String): ResourceKey<T> =
        ResourceKey.m_135785_(registry, ResourceLocation(manager.namespace, name))

    /** Returns a registrar for another [registry] from the same [manager], reusing it on later calls. */
    fun <V: Any> sibling(registry: ResourceKey<Registry<V>>): Registrar<V>

    /** Produces a [BuilderCallback] that builds entries into this registrar. */
    fun <V: T> getCallback(): BuilderCallback<T, V>

    /** Adds a register [callback] to every entry built afterwards. */
    fun onRegisterAll(callback: (T) -> Unit): Registrar<T>

    /** Adds a setup [callback] to every entry built afterwards. */
    fun onSetupAll(callback: (T) -> Unit): Registrar<T>

    /** Returns a [RegistryEntry] associated with [key], if there is one. */
    fun get(key: ResourceKey<T>): RegistryEntry<out T>?

    /** Returns a [RegistryEntry] associated with [id], if there is one. */
    operator fun get(id: ResourceLocation): RegistryEntry<out T>? = get(ResourceKey.m_135785_(registry, id))

    /**
     * Registers all pending entries, creating the registry first if it is a custom one, and then
     * registers all siblings.
     */
    fun register()
}
