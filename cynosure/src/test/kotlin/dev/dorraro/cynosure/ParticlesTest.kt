/*
 * Tests the particleType helper. A type with Spark options parses command text through SPARK_CODEC
 * and network buffers through SparkBytes. A type without options returns itself when asked to
 * parse. Spark, SPARK_CODEC, SparkBytes and registryKey are shared with the other test files.
 */
package dev.dorraro.cynosure

import com.mojang.brigadier.StringReader
import com.mojang.serialization.Codec
import com.mojang.serialization.DataResult
import com.teamresourceful.bytecodecs.base.ByteCodec
import io.netty.buffer.ByteBuf
import dev.dorraro.cynosure.particles.CynosureParticleOptions
import dev.dorraro.cynosure.particles.particleType
import kotlin.test.*
import net.minecraft.class_2378
import net.minecraft.class_2396
import net.minecraft.class_2540
import net.minecraft.class_2960
import net.minecraft.class_5321
import net.minecraft.class_7923
import uwu.serenity.kritter.RegistryManager

data class Spark(val colour: String) : CynosureParticleOptions<Spark>

val SPARK_CODEC: Codec<Spark> = Codec.STRING.flatXmap({ DataResult.success(Spark(it)) }, { DataResult.success(it.colour) })

object SparkBytes : ByteCodec<Spark> {
    override fun encode(value: Spark, buffer: ByteBuf) = StringBytes.encode(value.colour, buffer)
    override fun decode(buffer: ByteBuf) = Spark(StringBytes.decode(buffer))
}

@Suppress("UNCHECKED_CAST")
fun <T> registryKey(name: String) = class_5321.method_29179(class_7923.field_41167.key as class_5321<class_2378<class_2378<T>>>, class_2960(name))

class ParticlesTest {
    @Test
    fun `particle types read commands through their codec and read the network`() {
        // The entries are read only after register has run on the manager.
        val particles = RegistryManager("particles")..registryKey<class_2396<*>>("particle_type")
        val spark = particles.particleType("spark", SPARK_CODEC, SparkBytes)
        val puff = particles.particleType("puff")
        particles.register()

        val type = spark.value
        assertEquals(Spark("red"), type.method_10298().method_10296(type, StringReader(" \"red\"")))
        assertFailsWith<RuntimeException> { type.method_10298().method_10296(type, StringReader(" {a: 1}")) }
        // The text starts with a separating space before a quoted string, so " \"red\"" gives
        // Spark("red"). A non-string value throws, and "red" with no leading space fails.
        assertFailsWith<Exception> { type.method_10298().method_10296(type, StringReader("red")) }
        val buf = class_2540().also { StringBytes.encode("blue", it) }
        // The buffer holds StringBytes framing of "blue", which method_10297 reads back through
        // SparkBytes.
        assertEquals(Spark("blue"), type.method_10298().method_10297(type, buf))
        assertSame(puff.value, puff.value.method_10298().method_10296(puff.value, StringReader("")))
    }
}
