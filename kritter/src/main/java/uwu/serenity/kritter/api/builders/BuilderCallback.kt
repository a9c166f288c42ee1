package uwu.serenity.kritter.api.builders

import net.minecraft.resources.ResourceKey
import uwu.serenity.kritter.api.entry.Delegate
import uwu.serenity.kritter.api.entry.RegistryEntry

/** Builds a builder's entry into its registrar: takes the key, the builder, the value factory and the entry factory. */
class BuilderCallback<R, T : R>(
    private val build: (ResourceKey<R>, Builder<R, T>?, () -> T, (Delegate<T>) -> RegistryEntry<T>) -> RegistryEntry<T>,
) {
    operator fun invoke(
        key: ResourceKey<R>,
        builder: Builder<R, T>?,
        factory: () -> T,
        entryFactory: (Delegate<T>) -> RegistryEntry<T>,
    ): RegistryEntry<T> = build(key, builder, factory, entryFactory)
}
