/*
 * Keeps a two-way map between class_2960 IDs and values, so it can look up a value by ID (get) and
 * an ID by value (getKey). Entries enter only through register, which rejects null keys or values
 * and repeated keys. A miss in get falls back to the optional default supplier, which is invoked
 * again on each miss. codec() and serializer() each build a converter on first call and cache it
 * in a private field. Both converters write a value as its ID and read an ID back through get and
 * getKey.
 */
package dev.dorraro.cynosure.core.registry

import com.google.common.collect.HashBiMap
import com.google.common.collect.ImmutableMap
import com.mojang.serialization.Codec
import com.mojang.serialization.DataResult
import dev.dorraro.cynosure.utils.serialization.defaults.ResourceLocationSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import net.minecraft.class_2960
import java.util.Objects
import java.util.function.Supplier

/**
 * A registry that maps namespaced IDs to values.
 */
open class NamedRegistry<T>(private val defaultValue: (() -> T)? = null) {
    /**
     * Subclasses can reach this map directly, and writes made through it skip register's checks.
     */
    protected val idMap: HashBiMap<class_2960, T> = HashBiMap.create()

    /**
     * Register a new entry
     */
    open fun register(key: class_2960, value: T): T {
        Objects.requireNonNull(key, "Key cannot be null")
        Objects.requireNonNull(value, "Value cannot be null")
        // A repeated key throws IllegalStateException here. A value already bound to another key
        // makes HashBiMap's put throw IllegalArgumentException.
        check(!idMap.containsKey(key)) { "Key already present: $key" }
        idMap[key] = value
        return value
    }

    /**
     * Returns the value associated with the given ID. Falls back to the default value if the ID isn't present,
     * or returns null if there is no default value.
     */
    open operator fun get(key: class_2960): T? = idMap[key] ?: defaultValue?.invoke()

    /**
     * Returns the ID associated with the given value, Returns null if the value isn't present.
     */
    open fun getKey(value: T): class_2960? = idMap.inverse()[value]

    /**
     * A fresh copy is made on each read, so a map taken earlier does not show later registrations.
     */
    val all: Map<class_2960, T>
        get() = ImmutableMap.copyOf(idMap)

    private var codec: Codec<T>? = null

    /**
     * Decoding fails only when get finds neither an entry nor a default. Encoding fails when the
     * value has no key in the inverse map.
     */
    fun codec(): Codec<T> = codec ?: class_2960.field_25139
        .flatXmap(
            { rl -> failIfNull(get(rl)) { "Entry not present: $rl" } },
            { value -> failIfNull(getKey(value)) { "Item not found in registry: $value" } },
        )
        .also { codec = it }

    private var serializer: KSerializer<T>? = null

    @OptIn(ExperimentalSerializationApi::class)
    fun serializer(): KSerializer<T> = serializer ?: Serializer().also { serializer = it }

    private inner class Serializer : KSerializer<T> {
        /**
         * The serial name embeds this registry's toString, and the descriptor reuses String's
         * kind.
         */
        override val descriptor: SerialDescriptor = SerialDescriptor(
            "dev.dorraro.cynosure.core.registry.NamedRegistry[${this@NamedRegistry}]",
            String.serializer().descriptor,
        )

        /**
         * If the ID is unknown and there is no default, the !! throws NullPointerException.
         */
        override fun deserialize(decoder: Decoder): T = get(ResourceLocationSerializer.deserialize(decoder))!!

        override fun serialize(encoder: Encoder, value: T) {
            // A value that was never registered makes requireNotNull throw
            // IllegalArgumentException.
            ResourceLocationSerializer.serialize(
                encoder,
                requireNotNull(this@NamedRegistry.getKey(value)) { "Required value was null." },
            )
        }
    }

    private companion object {
        /**
         * The message Supplier is handed to DataResult.error uncalled.
         */
        private fun <R> failIfNull(item: R?, errorMessage: Supplier<String>): DataResult<R> =
            if (item != null) DataResult.success(item) else DataResult.error(errorMessage)
    }
}
