package uwu.serenity.kritter

import net.minecraft.core.Registry
import net.minecraft.resources.ResourceKey
import uwu.serenity.kritter.api.Registrar
import uwu.serenity.kritter.api.RegistrarImpl
import uwu.serenity.kritter.internal.InternalKritterAPI
import uwu.serenity.kritter.internal.Registration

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
