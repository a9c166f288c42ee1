// Stand-in for the game's particle types and options, its network buffer, and recipes.
package net.minecraft

import com.google.gson.JsonObject
import com.mojang.brigadier.StringReader
import com.mojang.serialization.Codec
import com.mojang.serialization.DataResult
import com.mojang.serialization.DynamicOps
import io.netty.buffer.UnpooledByteBufAllocator
import io.netty.buffer.UnpooledHeapByteBuf

interface class_2394 {
    interface class_2395<T : class_2394> {
        fun method_10296(type: class_2396<T>, reader: StringReader): T
        fun method_10297(type: class_2396<T>, buf: class_2540): T
    }
}

abstract class class_2396<T : class_2394>(val overrideLimiter: Boolean, private val deserializer: class_2394.class_2395<T>) {
    open fun method_10298() = deserializer
    abstract fun method_29138(): Codec<T>
}

class class_2400(overrideLimiter: Boolean) : class_2396<class_2400>(overrideLimiter, Deserializer), class_2394 {
    private val codec = object : Codec<class_2400> {
        override fun <T> parse(ops: DynamicOps<T>, input: T) = DataResult.success(this@class_2400)
        override fun <T> encodeStart(ops: DynamicOps<T>, input: class_2400) = DataResult.success(ops.fromJava(emptyMap<String, Any>()))
    }

    override fun method_29138(): Codec<class_2400> = codec

    private object Deserializer : class_2394.class_2395<class_2400> {
        override fun method_10296(type: class_2396<class_2400>, reader: StringReader) = type as class_2400
        override fun method_10297(type: class_2396<class_2400>, buf: class_2540) = type as class_2400
    }
}

class class_2540 : UnpooledHeapByteBuf(UnpooledByteBufAllocator.DEFAULT, 256, Int.MAX_VALUE)

interface class_1860<C> {
    fun method_8114(): class_2960
}

interface class_1865<T : class_1860<*>> {
    fun method_8121(id: class_2960, json: JsonObject): T
    fun method_8122(id: class_2960, buf: class_2540): T
    fun method_8124(buf: class_2540, recipe: T)
}
