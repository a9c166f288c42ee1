package uwu.serenity.kritter.internal

import net.minecraft.core.Registry
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.resources.ResourceKey
import uwu.serenity.kritter.RegistryManager
import uwu.serenity.kritter.api.entry.Delegate
import uwu.serenity.kritter.fabric.RegistryManagerImpl

/** Holds a registry [key]; [registry] is the game's registry under it, once it exists. */
class RegistryHolder<T>(val key: ResourceKey<out Registry<T>>) {
    @Suppress("UNCHECKED_CAST")
    val registry: Registry<T>
        get() = BuiltInRegistries.f_257047_.m_7745_(key.m_135782_()) as Registry<T>
}

/** A pending registration: [factory] makes the value that is registered under [key] and put in [holder]. */
class Registration<R, T : R>(
    val registry: RegistryHolder<R>,
    val key: ResourceKey<R>,
    val holder: Delegate<T>,
    val factory: () -> T,
)

@InternalKritterAPI
object RegistryManagerProvider {
    fun createRegistryManager(namespace: String): RegistryManager = RegistryManagerImpl(namespace)
}
