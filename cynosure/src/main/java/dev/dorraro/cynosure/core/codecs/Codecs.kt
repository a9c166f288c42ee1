package dev.dorraro.cynosure.core.codecs

import com.google.gson.JsonElement
import com.mojang.serialization.Codec
import com.mojang.serialization.DataResult
import com.mojang.serialization.DynamicOps
import com.mojang.serialization.JsonOps

object Codecs {
    /** A codec that goes through JSON: [encoder] writes a value, [decoder] reads one; a throwing decoder fails the result. */
    @JvmStatic
    fun <T> json(encoder: (T) -> JsonElement, decoder: (JsonElement) -> T): Codec<T> = object : Codec<T> {
        override fun <O> parse(ops: DynamicOps<O>, input: O): DataResult<T> =
            runCatching { DataResult.success(decoder(ops.convertTo(JsonOps.INSTANCE, input))) }
                .getOrElse { DataResult.error { "Invalid JSON value $input: ${it.message}" } }

        override fun <O> encodeStart(ops: DynamicOps<O>, input: T): DataResult<O> =
            DataResult.success(JsonOps.INSTANCE.convertTo(ops, encoder(input)))
    }
}
