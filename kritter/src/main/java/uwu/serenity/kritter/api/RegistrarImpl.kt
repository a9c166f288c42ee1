package uwu.serenity.kritter.api

import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap
import java.util.concurrent.ConcurrentHashMap
import net.minecraft.core.Registry
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation
import uwu.serenity.kritter.RegistryManager
import uwu.serenity.kritter.api.builders.Builder
import uwu.serenity.kritter.api.builders.BuilderCallback
import uwu.serenity.kritter.api.builders.GenericBuilder
import uwu.serenity.kritter.api.entry.Delegate
import uwu.serenity.kritter.api.entry.RegistryEntry
import uwu.serenity.kritter.internal.Registration
import uwu.serenity.kritter.internal.RegistryHolder
import uwu.serenity.kritter.utils.plus

/** Default [Registrar] implementation. */
internal class RegistrarImpl<T>(
    override val manager: RegistryManager,
    registry: ResourceKey<out Registry<T>>
): Registrar<T> {
    /** Holds the key of [registry]. */
    private val registryHolder = RegistryHolder<T>(registry)

    override val registry get() = registryHolder.key

    /**
     * Whether [registry] is not a built-in registry. Such registries are created the first time
     * [register] is called.
     */
    private var isCustomRegistry = !BuiltInRegistries.f_257047_.m_7804_(this.registry.m_135782_())

    /** All built entries by their key. */
    private val entries: MutableMap<ResourceKey<T>, RegistryEntry<out T>> = ConcurrentHashMap()

    /** Registrars for other registries obtained through [sibling]. */
    private val siblings: MutableMap<ResourceKey<*>, Registrar<*>> = Object2ObjectOpenHashMap()

    /**
     * A live view of the concurrent map, so it reflects entries built later.
     */
    override val allEntries: Collection<RegistryEntry<out T>> get() = entries.values

    override fun createResourceKey(name: String): ResourceKey<T> =
        ResourceKey.m_135785_(registry, ResourceLocation(manager.namespace, name))

    /** Holds registrations from [onBuild] until [register] is called. */
    private val prepared: MutableList<Registration<*, *>> = ArrayList()

    /** Whether built entries are registered right away instead of waiting for [register]. */
    override var registerImmediately = false

    /** Register callback applied to every entry built afterwards. */
    private var registerCallback: ((T) -> Unit)? = null

    /** Setup callback applied to every entry built afterwards. */
    private var setupCallback: ((T) -> Unit)? = null

    override fun <V : T> getCallback(): BuilderCallback<T, V> =
        BuilderCallback(::onBuild)

    override fun onRegisterAll(callback: (T) -> Unit): Registrar<T> {
        // Read by onBuild at build time, so entries built before this call do not get the
        // callback.
        registerCallback += callback
        return this
    }

    override fun onSetupAll(callback: (T) -> Unit): Registrar<T> {
        setupCallback += callback
        return this
    }

    /**
     * One registrar per registry key is created through the manager and reused on later calls.
     */
    override fun <V: Any> sibling(registry: ResourceKey<Registry<V>>): Registrar<V> =
        @Suppress("UNCHECKED_CAST")
        siblings.getOrPut(registry) { manager.rangeTo(registry) } as Registrar<V>

    override operator fun get(key: ResourceKey<T>) = entries[key]

    override fun iterator() = entries.values.iterator()

    /**
     * Builds an entry: applies the registrar-wide callbacks, records the entry and registers or queues
     * its registration. Throws if the same key is built twice.
     */
    internal fun <V : T, E : RegistryEntry<V>> onBuild(
        key: ResourceKey<T>,
        builder: Builder<T, V>?,
        factory: () -> V,
        entryFactory: (Delegate<V>) -> E,
    ): E {
        // apply the registrar-wide callbacks to this entry
        registerCallback?.let { manager.addRegisterCallback(key, it) }
        // Callbacks are attached per key through the manager, not stored on the entry.
        setupCallback?.let { manager.addSetupCallback(key, it) }

        val delegate = Delegate<V>()
        val entry = entryFactory(delegate)
        // put returns the previous entry for key, so a non-null result means the key was already
        // built.
        if (entries.put(key, entry) != null) {
            error("Builder cannot return the same entry twice!")
        }

        val registration = Registration(registryHolder, key, delegate, factory)
        // Without registerImmediately the registration waits in prepared until register() is
        // called.
        if (registerImmediately) {
            manager.register(registration)
        } else {
            prepared += registration
        }

        return entry
    }

    inline fun <V : T> entry(
        name: String,
        noinline factory: () -> V,
        func: GenericBuilder<T, V>.() -> Unit = {},
    ): RegistryEntry<V> {
        val builder = GenericBuilder(name, this, getCallback(), factory)
        func(builder)

        return builder.register()
    }

    override fun register() {
        // Custom registries are created on the first call.
        if (isCustomRegistry) {
            // The custom registry is created before any pending entry is registered into it;
            // clearing the flag keeps later calls from creating it again.
            manager.createRegistry(registryHolder.key)
            isCustomRegistry = false
        }

        // Register pending entries, each once.
        for (registration in prepared) {
            // Every queued registration was built in onBuild with this registrar's holder, which
            // the unchecked cast relies on.
            @Suppress("UNCHECKED_CAST")
            registration as Registration<T, T>
            manager.register(registration)
        }
        prepared.clear()

        // Then register all siblings.
        for (sibling in siblings.values) {
            // Siblings register after this registrar's own entries, and each in turn registers its
            // own siblings.
            sibling.register()
        }
    }
}
