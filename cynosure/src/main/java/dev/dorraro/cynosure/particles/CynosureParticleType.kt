/*
 * Defines a particle type whose options are read from command text with a Mojang codec and from
 * network buffers with a byte codec. One shared deserializer object is passed to the superclass.
 * When called, it casts the type back to CynosureParticleType and delegates to that instance's
 * fromCommand or networkCodec, so per-type parsing lives on the type itself.
 */
package dev.dorraro.cynosure.particles

import com.mojang.brigadier.StringReader
import com.mojang.serialization.Codec
import com.teamresourceful.bytecodecs.base.ByteCodec

import dev.dorraro.cynosure.Cynosure

import net.minecraft.class_2394
import net.minecraft.class_2396
import net.minecraft.class_2509
import net.minecraft.class_2522
import net.minecraft.class_2540

/**
 * Particle type that uses codecs for parsing data.
 */
public open class CynosureParticleType<T : CynosureParticleOptions<T>>(
    public val codec: Codec<T>,
    public val networkCodec: ByteCodec<T>,
    overrideLimiter: Boolean = false
) : class_2396<T>(overrideLimiter, EnhancedDeserializer as class_2394.class_2395<T>) {

    final override fun method_10298(): class_2394.class_2395<T> {
        return super.method_10298()
    }

    final override fun method_29138(): Codec<T> {
        return codec
    }

    /**
     * Requires a space before the data. The value is then read with class_2522 and parsed by the
     * codec, and a parse failure throws after being reported through Cynosure::error.
     */
    protected open fun fromCommand(reader: StringReader): T {
        reader.expect(' ')
        return codec.parse(class_2509.field_11560, class_2522(reader).method_10723()).getOrThrow(false, Cynosure::error)
    }

    /**
     * Every type passed in must be a CynosureParticleType, otherwise the cast throws.
     */
    private object EnhancedDeserializer : class_2394.class_2395<CynosureParticleOptions<*>> {

        override fun method_10296(
            type: class_2396<CynosureParticleOptions<*>>, reader: StringReader
        ): CynosureParticleOptions<*> = (type as CynosureParticleType<*>).fromCommand(reader)

        override fun method_10297(type: class_2396<CynosureParticleOptions<*>>, buf: class_2540): CynosureParticleOptions<*> {
            return (type as CynosureParticleType<*>).networkCodec.decode(buf)
        }
    }
}
