/*
 * Holds codecs that each pair a value-to-JSON writer with a JSON-to-value reader through
 * Codecs.json. The fields are built once, when the object first initializes, and are exposed as
 * static Java fields. tag instead builds a codec on each call, because its reader needs a registry
 * key.
 */
package dev.dorraro.cynosure.core.codecs.advancements

import com.mojang.serialization.Codec

import dev.dorraro.cynosure.core.codecs.Codecs

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

import net.minecraft.class_2019
import net.minecraft.class_2022
import net.minecraft.class_2035
import net.minecraft.class_2048
import net.minecraft.class_2050
import net.minecraft.class_2073
import net.minecraft.class_2090
import net.minecraft.class_2102
import net.minecraft.class_2105
import net.minecraft.class_2378
import net.minecraft.class_4550
import net.minecraft.class_4551
import net.minecraft.class_4553
import net.minecraft.class_5321
import net.minecraft.class_8129

object PredicateCodecs {
    /**
     * Builds a new codec on every call, so callers that reuse one should keep it. The reader
     * lambda passes the given registry key along with the JSON element to class_8129.method_48966.
     */
    @JvmStatic
    fun <T> tag(registry: class_5321<class_2378<T>>): Codec<class_8129<T>> = Codecs.json(class_8129<T>::method_48964) { class_8129.method_48966(it, registry) }

    /**
     * In each field, the first reference writes a value and the second reads one back.
     */
    @JvmField val BLOCK: Codec<class_4550> = Codecs.json(class_4550::method_22452, class_4550::method_22453)
    @JvmField val FLUID: Codec<class_4551> = Codecs.json(class_4551::method_22473, class_4551::method_22474)
    @JvmField val ENTITY: Codec<class_2048> = Codecs.json(class_2048::method_8912, class_2048::method_8913)
    @JvmField val ENTITY_TYPE: Codec<class_2050> = Codecs.json(class_2050::method_8927, class_2050::method_8928)
    /**
     * The reader calls asJsonObject first, so this codec reads only JSON objects; with Gson, any
     * other element makes that call throw.
     */
    @JvmField val PLAYER: Codec<class_4553> = Codecs.json(class_4553::method_43098) { class_4553.method_22499(it.asJsonObject) }
    @JvmField val ITEM: Codec<class_2073> = Codecs.json(class_2073::method_8971, class_2073::method_8969)
    @JvmField val ENCHANTMENT: Codec<class_2035> = Codecs.json(class_2035::method_8881, class_2035::method_8882)
    @JvmField val DAMAGE: Codec<class_2019> = Codecs.json(class_2019::method_8840, class_2019::method_8839)
    @JvmField val DAMAGE_SOURCE: Codec<class_2022> = Codecs.json(class_2022::method_8848, class_2022::method_8846)
    @JvmField val NBT: Codec<class_2105> = Codecs.json(class_2105::method_9075, class_2105::method_9073)
    @JvmField val LOCATION: Codec<class_2090> = Codecs.json(class_2090::method_9019, class_2090::method_9021)
    @JvmField val MOB_EFFECT: Codec<class_2102> = Codecs.json(class_2102::method_9068, class_2102::method_9064)
}
