/*
 * Tests NamedRegistry lookups with its Codec and kotlinx serializer, and round-trips every listed
 * PredicateCodecs codec through JSON. It also drives CodecRecipeSerializer through a JSON read, a
 * failing read and a network round trip. StringBytes, Cake and the registryKey helper from
 * ParticlesTest are shared between test files.
 */
package dev.dorraro.cynosure

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.mojang.serialization.Codec
import com.mojang.serialization.JsonOps
import com.teamresourceful.bytecodecs.base.ByteCodec
import dev.dorraro.cynosure.core.codecs.advancements.PredicateCodecs
import dev.dorraro.cynosure.core.registry.NamedRegistry
import dev.dorraro.cynosure.core.codecs.Codecs
import dev.dorraro.cynosure.recipes.CodecRecipeSerializer
import io.netty.buffer.ByteBuf
import kotlin.test.*
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import net.minecraft.class_1792
import net.minecraft.class_1860
import net.minecraft.class_2540
import net.minecraft.class_2960

/**
 * Frames a string as an Int length prefix followed by its UTF-8 text. decode reads the Int back
 * and passes it as the length to readCharSequence.
 */
object StringBytes : ByteCodec<String> {
    override fun encode(value: String, buffer: ByteBuf) {
        buffer.writeInt(value.length).writeCharSequence(value, Charsets.UTF_8)
    }

    override fun decode(buffer: ByteBuf) = buffer.readCharSequence(buffer.readInt(), Charsets.UTF_8).toString()
}

/**
 * Cake implements only method_8114, which returns its id. The recipe test compares Cakes by
 * data-class equality.
 */
data class Cake(val id: class_2960, val flavour: String) : class_1860<Unit> {
    override fun method_8114() = id
}

class CodecsTest {
    @Test
    fun `named registries register, refuse duplicates, fall back to a default and code their ids`() {
        // The lambda supplies the value for ids that were never registered, so mod:none reads
        // "default". Registering mod:a twice throws IllegalStateException and leaves "A" in place.
        // all lists registered entries only.
        val fallback = NamedRegistry { "default" }
        fallback.register(class_2960("mod:a"), "A")
        assertFailsWith<IllegalStateException> { fallback.register(class_2960("mod:a"), "B") }
        assertEquals("A" to "default", fallback[class_2960("mod:a")] to fallback[class_2960("mod:none")])
        assertEquals(class_2960("mod:a"), fallback.getKey("A"))
        assertEquals(mapOf(class_2960("mod:a") to "A"), fallback.all)

        val plain = NamedRegistry<String>().apply { register(class_2960("mod:b"), "B") }
        val codec = plain.codec()
        // codec() hands back the same instance on each call. An unregistered id or value yields a
        // DataResult error with the shown message rather than a thrown exception.
        assertSame(codec, plain.codec())
        assertEquals("B", codec.parse(JsonOps.INSTANCE, JsonPrimitive("mod:b")).result().get())
        assertEquals("Entry not present: mod:none", codec.parse(JsonOps.INSTANCE, JsonPrimitive("mod:none")).error().get())
        assertEquals("Item not found in registry: Q", codec.encodeStart(JsonOps.INSTANCE, "Q").error().get())
        assertEquals(JsonPrimitive("mod:b"), codec.encodeStart(JsonOps.INSTANCE, "B").result().get())

        // serializer() writes each value as its id string, so ["mod:b"] decodes to B. A value with
        // no id throws IllegalArgumentException when encoded.
        val list = ListSerializer(plain.serializer())
        assertEquals("[\"mod:b\"]", Json.encodeToString(list, listOf("B")))
        assertEquals(listOf("B"), Json.decodeFromString(list, "[\"mod:b\"]"))
        assertFailsWith<IllegalArgumentException> { Json.encodeToString(list, listOf("Q")) }
    }

    @Test
    fun `predicate codecs decode and encode JSON`() {
        val json = JsonObject().apply { addProperty("items", "minecraft:stone") }
        val codecs: List<Codec<*>> = listOf(
            PredicateCodecs.BLOCK, PredicateCodecs.FLUID, PredicateCodecs.ENTITY, PredicateCodecs.ENTITY_TYPE, PredicateCodecs.PLAYER,
            PredicateCodecs.ITEM, PredicateCodecs.ENCHANTMENT, PredicateCodecs.DAMAGE, PredicateCodecs.DAMAGE_SOURCE, PredicateCodecs.NBT,
            PredicateCodecs.LOCATION, PredicateCodecs.MOB_EFFECT, PredicateCodecs.tag(registryKey<class_1792>("item")),
        )
        for (codec in codecs) {
            @Suppress("UNCHECKED_CAST")
            codec as Codec<Any>
            // Each codec must re-encode what it parsed to the identical object
            // {"items":"minecraft:stone"}. The unchecked cast lets one loop feed that JSON to
            // codecs of different value types.
            assertEquals(json, codec.encodeStart(JsonOps.INSTANCE, codec.parse(JsonOps.INSTANCE, json).result().get()).result().get())
        }
        // An array handed to PLAYER produces an error result, not an exception.
        assertTrue(PredicateCodecs.PLAYER.parse(JsonOps.INSTANCE, JsonArray()).error().isPresent)
    }

    @Test
    fun `codec recipe serializers read JSON, report failures and round-trip the network`() {
        // The decode function calls asString on the missing flavour member of an empty object, so
        // reading {} throws the RuntimeException checked below.
        val codec = Codecs.json<Cake>({ JsonPrimitive(it.flavour) }, { Cake(class_2960("mod:cake"), it.asJsonObject["flavour"].asString) })
        val bytes = object : ByteCodec<Cake> {
            override fun encode(value: Cake, buffer: ByteBuf) = StringBytes.encode(value.flavour, buffer)
            override fun decode(buffer: ByteBuf) = Cake(class_2960("mod:cake"), StringBytes.decode(buffer))
        }
        val ids = mutableListOf<class_2960>()
        // Both factories record the id they receive. A JSON read, a failing read, a write and a
        // network read leave mod:cake in ids four times, so a factory is called for every
        // operation. The write takes no id and gets it from the recipe's method_8114.
        val serializer = CodecRecipeSerializer({ ids += it; codec }, { ids += it; bytes })
        val cake = serializer.method_8121(class_2960("mod:cake"), JsonObject().apply { addProperty("flavour", "lemon") })
        assertEquals("lemon", cake.flavour)
        assertFailsWith<RuntimeException> { serializer.method_8121(class_2960("mod:cake"), JsonObject()) }
        val buf = class_2540()
        serializer.method_8124(buf, cake)
        assertEquals(cake, serializer.method_8122(class_2960("mod:cake"), buf))
        assertEquals(List(4) { class_2960("mod:cake") }, ids)
    }
}
