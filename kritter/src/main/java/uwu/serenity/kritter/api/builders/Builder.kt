package uwu.serenity.kritter.api.builders

import kotlin.properties.PropertyDelegateProvider
import kotlin.reflect.KProperty
import net.minecraft.resources.ResourceKey
import uwu.serenity.kritter.api.Registrar
import uwu.serenity.kritter.api.entry.Delegate
import uwu.serenity.kritter.api.entry.EntryFlag
import uwu.serenity.kritter.api.entry.RegistryEntry
import uwu.serenity.kritter.internal.NotUsableInBuilder

/**
 * The base for all Kritter builders.
 * Allows for easy creation of registry objects.
 *
 * @param R The registry type of the item. Example: Item
 * @param T The object type. Example: MyItem
 * @param name The name of the registered object.
 * @param owner The owner of the builder. Can be any [Registrar] implementation.
 * @param callback The callback for the build behavior of the object.
 */
abstract class Builder<R, T : R>(
    val name: String,
    val owner: Registrar<R>,
    protected val callback: BuilderCallback<R, T>,
) : PropertyDelegateProvider<Any?, RegistryEntry<T>> {

    // The ResourceKey representing the object.
    val key = owner.createResourceKey(name)

    /**
     * The sibling builders of this builder.
     */
    lateinit var siblings: List<Builder<*, *>>

    /**
     * Kept as a set so repeated flags collapse. wrapEntry hands this same set to the entry, which
     * keeps the reference, so flags added later still show on it.
     */
    @JvmField
    protected val flags = mutableSetOf<EntryFlag>()

    /**
     * Registers the object.
     * Returns the RegistryEntry for it.
     */
    fun register(): RegistryEntry<T> = callback(key, this, { createEntry() }, ::wrapEntry)

    /**
     * The registered entry for this builder's key, or null if there is none.
     * Looked up from the owner on every access.
     */
    @NotUsableInBuilder
    @get:JvmName("getResultEntry")
    val result: RegistryEntry<T>?
        get() = owner.get(key) as? RegistryEntry<T>

    /**
     * Callbacks are stored on the owner's manager under this key, not on the builder.
     */
    fun onRegister(callback: (T) -> Unit) { owner.manager.addRegisterCallback(key, callback) }
    fun onSetup(callback: (T) -> Unit) { owner.manager.addSetupCallback(key, callback) }

    fun flags(vararg flags: EntryFlag) { this.flags.addAll(flags) }


    /**
     * Create the entry.
     */
    protected abstract fun createEntry(): T

    /**
     * Optionally wrap the entry in a RegistryEntry implementation.
     * This will allow for conditionally doing post-processing after the object is registered.
     */
    open fun wrapEntry(delegate: Delegate<T>): RegistryEntry<T> = RegistryEntry(key, delegate, flags)


    /**
     * Delegating a property to the builder runs the same callback as register(), so it registers
     * the object; calling register() on the same builder as well runs the callback again.
     */
    override fun provideDelegate(
        thisRef: Any?,
        property: KProperty<*>
    ): RegistryEntry<T> = callback(key, this, { createEntry() }, ::wrapEntry)
}
