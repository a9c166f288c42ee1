/*
 * Registers values for one namespace and attaches callbacks to their keys. Register callbacks run
 * once, right after register stores a value and fills its holder, and are then dropped. Setup
 * callbacks build up per key until executeSetupCallbacks looks up each entry and runs them. Each
 * manager adds itself to RegistryManagers.ALL_MANAGERS when it is constructed.
 */
package uwu.serenity.kritter.fabric

import net.fabricmc.fabric.api.event.registry.FabricRegistryBuilder
import net.minecraft.class_2378
import net.minecraft.class_5321
import net.minecraft.class_7923
import uwu.serenity.kritter.RegistryManager
import uwu.serenity.kritter.api.Registrar
import uwu.serenity.kritter.internal.Registration
import uwu.serenity.kritter.utils.plus

class RegistryManagerImpl(override val namespace: String) : RegistryManager {
    override val registrars: MutableList<Registrar<*>> = ArrayList()
    private val registerCallbacks: MutableMap<class_5321<*>, (Any) -> Unit> = mutableMapOf()
    private val setupCallbacks: MutableMap<class_5321<*>, (Any) -> Unit> = mutableMapOf()

    init {
        RegistryManagers.ALL_MANAGERS.add(this)
    }

    override fun <R, T : R> addRegisterCallback(key: class_5321<R>, callback: (T) -> Unit) {
        // Keeps one function per key, merging the new callback into any existing one through the
        // imported plus operator.
        registerCallbacks[key] = registerCallbacks[key] + (callback as (Any) -> Unit)
    }

    override fun <R, T : R> addSetupCallback(key: class_5321<R>, callback: (T) -> Unit) {
        // Chains onto the existing callback so they run in the order added: A and then B gives
        // A(value) followed by B(value).
        setupCallbacks[key] = setupCallbacks[key]?.let { old -> { it -> old(it); callback((it as T)!!) } } ?: (callback as (Any) -> Unit)
    }

    override fun <R, T : R> register(registration: Registration<R, T>) {
        val value = class_2378.method_39197(registration.registry.registry, registration.key, registration.factory())
        // The holder is set before the callbacks run, so they can already read it.
        registration.holder.set(value!!)
        registerCallbacks[registration.key]?.invoke(value as Any)
        // Once the entry is removed, a second register with the same key runs no callbacks.
        registerCallbacks.remove(registration.key)
    }

    override fun <R> createRegistry(key: class_5321<out class_2378<R>>) {
        FabricRegistryBuilder.createSimple(key).buildAndRegister()
    }

    fun executeSetupCallbacks() {
        setupCallbacks.forEach { (k, v) ->
            val registry = class_7923.field_41167.method_10223(k.method_41185())!!
            val value = registry.method_10223(k.method_29177())
            if (value != null)
                v(value)
        }
        // Clearing means a later call runs only the callbacks added since this one.
        setupCallbacks.clear()
    }
}
