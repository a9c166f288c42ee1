/*
 * Collects registrations per registry and hands them to Forge through the mod event bus. The first
 * register call attaches the listeners, taking the bus from EventBusHandler unless eventBus was
 * set beforehand. Each RegisterEvent builds the queued values for its registry, fills their
 * holders and fires their register callbacks once. Common setup work then drops the registration
 * lists and runs the setup callbacks.
 */
package uwu.serenity.kritter.forge

import com.google.common.collect.Multimap
import com.google.common.collect.MultimapBuilder
import net.minecraft.core.Registry
import net.minecraft.resources.ResourceKey
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent
import net.minecraftforge.registries.RegisterEvent
import uwu.serenity.kritter.RegistryManager
import uwu.serenity.kritter.get
import uwu.serenity.kritter.api.Registrar
import uwu.serenity.kritter.internal.Registration
import uwu.serenity.kritter.utils.plus

@Suppress("UNCHECKED_CAST")
internal class RegistryManagerImpl(override val namespace: String) : RegistryManager {
    override val registrars = mutableListOf<Registrar<*>>()
    private val registerCallbacks = mutableMapOf<ResourceKey<*>, ((Any) -> Unit)>()
    private val setupCallbacks = mutableMapOf<ResourceKey<*>, ((Any) -> Unit)>()
    /**
     * Linked keys with list values keep registrations in the order they were added within each
     * registry.
     */
    private val registrations: Multimap<ResourceKey<out Registry<*>>, Registration<*, *>> = MultimapBuilder.linkedHashKeys().arrayListValues().build<ResourceKey<out Registry<*>>, Registration<*, *>>()
    internal var eventBus: IEventBus? = null
    /**
     * Set only after both listeners are attached, so a failed bus lookup leaves it false and the
     * next register call retries.
     */
    private var eventsInitialized = false

    override fun <R, T : R> addRegisterCallback(key: ResourceKey<R>, callback: (T) -> Unit) {
        // The stored entry is the result of the utils plus applied to the existing callback, which
        // may be absent, and the new one, cast to take Any.
        registerCallbacks[key] = registerCallbacks[key] + callback as ((Any) -> Unit)
    }

    override fun <R, T : R> addSetupCallback(key: ResourceKey<R>, callback: (T) -> Unit) {
        setupCallbacks[key] = setupCallbacks[key] + callback as ((Any) -> Unit)
    }

    override fun <R, T : R> register(registration: Registration<R, T>) {
        if (!eventsInitialized) initializeForgeEvents()
        registrations.put(registration.registry.key, registration)
    }

    override fun <R> createRegistry(key: ResourceKey<out Registry<R>>) {
        TODO("Forge custom registries")
    }

    private fun initializeForgeEvents() {
        if (eventBus == null) eventBus = EventBusHandler.getCurrentEventBus()
        requireNotNull(eventBus) { "Failed to automatically get mod event bus, you need to set it manually" }.apply {
            addListener<RegisterEvent> { event ->
                registrations[event.registryKey].forEach { reg ->
                    reg as Registration<Any, Any>
                    // The value is created inside Forge's register helper and stored in the holder
                    // before callbacks run, so callbacks can read it through the holder.
                    event.register(reg.registry.key) { helper ->
                        val value = reg.factory()
                        helper.register(reg.key, value)
                        reg.holder.set(value)
                        registerCallbacks[reg.key]?.invoke(value)
                        // Removing the entry makes register callbacks fire at most once per key.
                        registerCallbacks.remove(reg.key)
                    }
                }
            }

            addListener<FMLCommonSetupEvent> { event ->

                event.enqueueWork {
                    registrations.clear()
                    // An explicit iterator allows entries to be removed while looping; each setup
                    // callback is dropped after this pass whether or not get(key) found a value.
                    val iter = setupCallbacks.iterator()
                    while (iter.hasNext()) {
                        val (key, callback) = iter.next()
                        get(key)?.let { callback(it.value) }
                        iter.remove()
                    }
                }
            }
        }
        eventsInitialized = true
    }
}
