package uwu.serenity.kritter

import net.minecraft.core.Registry
import net.minecraft.resources.ResourceKey
import uwu.serenity.kritter.api.Registrar
import uwu.serenity.kritter.api.RegistrarImpl
import uwu.serenity.kritter.api.entry.RegistryEntry
import uwu.serenity.kritter.internal.InternalKritterAPI
import uwu.serenity.kritter.internal.Registration
import uwu.serenity.kritter.internal.RegistryManagerProvider

/**
 * A class for managing Minecraft's various registries. Built versions are given by a Minecraft loader,
 * like Forge.
 */
interface RegistryManager {
    /** Namespace used for the resource keys created by this manager's registrars. */
    val namespace: String

    /** All registrars known to this manager. */
    val registrars: List<Registrar<*>>

    /** Creates a new registrar for the provided [key]. */
    fun <T> registrar(key: ResourceKey<out Registry<T>>): Registrar<T> =
        RegistrarImpl(this, key).also { (registrars as MutableList<Registrar<*>>) += it }

    /**
     * Shorthand for [registrar]:
     *
     * e.g. manager..Registries.BLOCK
     */
    operator fun <T> rangeTo(key: ResourceKey<out Registry<T>>): Registrar<T> = registrar(key)

    /** Adds a register [callback] for the entry with [key]. */
    fun <R, T: R> addRegisterCallback(key: ResourceKey<R>, callback: (T) -> Unit)

    /** Adds a setup [callback] for the entry with [key]. */
    fun <R, T: R> addSetupCallback(key: ResourceKey<R>, callback: (T) -> Unit)

    /** Registers [registration] with the mod loader. */
    @InternalKritterAPI
    fun <R, T: R> register(registration: Registration<R, T>)

    /** Creates a custom registry for [key]. */
    @InternalKritterAPI
    fun <R> createRegistry(key: ResourceKey<out Registry<R>>)
}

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
