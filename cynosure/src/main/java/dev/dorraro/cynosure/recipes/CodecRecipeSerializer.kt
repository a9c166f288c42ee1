/*
 * Builds recipe serializers from codec factories chosen per recipe id. JSON reading parses with
 * the Mojang codec under JsonOps, and network reading and writing use the byte codec returned for
 * that id.
 */
package dev.dorraro.cynosure.recipes

import com.google.gson.JsonObject
import com.mojang.serialization.Codec
import com.mojang.serialization.JsonOps
import com.teamresourceful.bytecodecs.base.ByteCodec

import net.minecraft.class_1860
import net.minecraft.class_1865
import net.minecraft.class_2540
import net.minecraft.class_2960

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Recipe serializer allowing a custom serializer to be created easily with codecs.
 */
public class CodecRecipeSerializer<T: class_1860<*>>(
    private val codec: (id: class_2960) -> Codec<T>,
    private val networkCodec: (id: class_2960) -> ByteCodec<T>
): class_1865<T> {

    /**
     * Under getOrThrow(true), an error is logged and a partial result is still returned when the
     * codec gives one. It throws only when there is no result at all.
     */
    override fun method_8121(id: class_2960, json: JsonObject): T =
        codec(id).parse(JsonOps.INSTANCE, json)
            .getOrThrow(true) { Log.error("Error reading codec recipe: $it") }

    override fun method_8122(id: class_2960, buf: class_2540): T = networkCodec(id).decode(buf)

    override fun method_8124(buf: class_2540, recipe: T) {
        // The codec is picked from the recipe's own method_8114 value, while decoding receives its
        // id from the caller.
        networkCodec(recipe.method_8114()).encode(recipe, buf)
    }

    private companion object Log : Logger by LoggerFactory.getLogger(CodecRecipeSerializer::class.java)
}
