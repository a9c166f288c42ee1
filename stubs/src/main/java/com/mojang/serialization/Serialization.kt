// Stand-in for DataFixerUpper's codecs, results and dynamic ops: values pass between formats as plain maps, lists, strings, numbers and booleans.
package com.mojang.serialization

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.util.Optional
import java.util.function.Consumer
import java.util.function.Supplier

class DataResult<R> private constructor(private val value: R?, private val message: Supplier<String>?) {
    fun result(): Optional<R & Any> = Optional.ofNullable(value)
    fun error(): Optional<String> = Optional.ofNullable(message?.get())
    fun <U> flatMap(function: (R) -> DataResult<U>): DataResult<U> = if (message == null) function(value as R) else error(message)

    fun getOrThrow(allowPartial: Boolean, onError: Consumer<String>): R {
        if (message == null) return value as R
        onError.accept(message.get())
        if (allowPartial && value != null) return value
        throw RuntimeException(message.get())
    }

    companion object {
        @JvmStatic fun <R> success(value: R) = DataResult(value, null)
        /**
         * Errors here carry no partial value, so getOrThrow with allowPartial always throws for
         * them and flatMap never calls its function; DataFixerUpper errors may hold a partial
         * result that both of those use.
         */
        @JvmStatic fun <R> error(message: Supplier<String>) = DataResult<R>(null, message)
    }
}

interface DynamicOps<T> {
    fun toJava(input: T): Any?
    fun fromJava(value: Any?): T
    fun <U> convertTo(outOps: DynamicOps<U>, input: T): U = outOps.fromJava(toJava(input))
}

class JsonOps private constructor() : DynamicOps<JsonElement> {
    override fun toJava(input: JsonElement): Any? = when {
        input is JsonObject -> input.entrySet().associate { it.key to toJava(it.value) }
        input is JsonArray -> input.map(::toJava)
        input is JsonPrimitive && input.isBoolean -> input.asBoolean
        input is JsonPrimitive && input.isNumber -> input.asNumber
        input is JsonPrimitive -> input.asString
        else -> null
    }

    override fun fromJava(value: Any?): JsonElement = when (value) {
        is Map<*, *> -> JsonObject().apply { value.forEach { (k, v) -> add(k.toString(), fromJava(v)) } }
        is List<*> -> JsonArray().apply { value.forEach { add(fromJava(it)) } }
        is Boolean -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        null -> JsonNull.INSTANCE
        else -> JsonPrimitive(value.toString())
    }

    companion object {
        @JvmField val INSTANCE = JsonOps()
    }
}

interface Codec<A> {
    fun <T> parse(ops: DynamicOps<T>, input: T): DataResult<A>
    fun <T> encodeStart(ops: DynamicOps<T>, input: A): DataResult<T>

    fun <B> flatXmap(to: (A) -> DataResult<B>, from: (B) -> DataResult<A>): Codec<B> = object : Codec<B> {
        override fun <T> parse(ops: DynamicOps<T>, input: T) = this@Codec.parse(ops, input).flatMap(to)
        override fun <T> encodeStart(ops: DynamicOps<T>, input: B) = from(input).flatMap { this@Codec.encodeStart(ops, it) }
    }

    companion object {
        @JvmField val STRING: Codec<String> = object : Codec<String> {
            override fun <T> parse(ops: DynamicOps<T>, input: T): DataResult<String> =
                (ops.toJava(input) as? String)?.let { DataResult.success(it) } ?: DataResult.error { "Not a string: $input" }
            override fun <T> encodeStart(ops: DynamicOps<T>, input: String) = DataResult.success(ops.fromJava(input))
        }
    }
}
