// Stand-in for the game's predicates: each keeps the JSON it was read from and writes it back.
package net.minecraft

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject

/**
 * Keeps any JSON as given without checking it and hands it back unchanged; the game's predicates
 * parse each field when read and throw on malformed input.
 */
abstract class JsonPredicate(val json: JsonElement)

private fun JsonElement?.orNull() = this ?: JsonNull.INSTANCE

class class_4550(json: JsonElement) : JsonPredicate(json) {
    fun method_22452() = json
    companion object { @JvmStatic fun method_22453(json: JsonElement?) = class_4550(json.orNull()) }
}

class class_4551(json: JsonElement) : JsonPredicate(json) {
    fun method_22473() = json
    companion object { @JvmStatic fun method_22474(json: JsonElement?) = class_4551(json.orNull()) }
}

class class_2048(json: JsonElement) : JsonPredicate(json) {
    fun method_8912() = json
    companion object { @JvmStatic fun method_8913(json: JsonElement?) = class_2048(json.orNull()) }
}

class class_2050(json: JsonElement) : JsonPredicate(json) {
    fun method_8927() = json
    companion object { @JvmStatic fun method_8928(json: JsonElement?) = class_2050(json.orNull()) }
}

class class_4553(json: JsonObject) : JsonPredicate(json) {
    fun method_43098() = json
    companion object { @JvmStatic fun method_22499(json: JsonObject) = class_4553(json) }
}

class class_2073(json: JsonElement) : JsonPredicate(json) {
    fun method_8971() = json
    companion object { @JvmStatic fun method_8969(json: JsonElement?) = class_2073(json.orNull()) }
}

class class_2035(json: JsonElement) : JsonPredicate(json) {
    fun method_8881() = json
    companion object { @JvmStatic fun method_8882(json: JsonElement?) = class_2035(json.orNull()) }
}

class class_2019(json: JsonElement) : JsonPredicate(json) {
    fun method_8840() = json
    companion object { @JvmStatic fun method_8839(json: JsonElement?) = class_2019(json.orNull()) }
}

class class_2022(json: JsonElement) : JsonPredicate(json) {
    fun method_8848() = json
    companion object { @JvmStatic fun method_8846(json: JsonElement?) = class_2022(json.orNull()) }
}

class class_2105(json: JsonElement) : JsonPredicate(json) {
    fun method_9075() = json
    companion object { @JvmStatic fun method_9073(json: JsonElement?) = class_2105(json.orNull()) }
}

class class_2090(json: JsonElement) : JsonPredicate(json) {
    fun method_9019() = json
    companion object { @JvmStatic fun method_9021(json: JsonElement?) = class_2090(json.orNull()) }
}

class class_2102(json: JsonElement) : JsonPredicate(json) {
    fun method_9068() = json
    companion object { @JvmStatic fun method_9064(json: JsonElement?) = class_2102(json.orNull()) }
}

class class_8129<T>(json: JsonElement, val registry: class_5321<class_2378<T>>) : JsonPredicate(json) {
    fun method_48964() = json
    companion object { @JvmStatic fun <T> method_48966(json: JsonElement?, registry: class_5321<class_2378<T>>) = class_8129(json.orNull(), registry) }
}
