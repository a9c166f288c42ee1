/*
 * Two kritter Builder subclasses create particle types for a class_2396 registrar. One wraps its
 * codec pair in a CynosureParticleType, and the other makes a class_2400 that carries no options.
 * Each satisfies ParticleTypeBuilder by unwrapping the registered result.
 */
package dev.dorraro.cynosure.particles

import com.mojang.serialization.Codec
import com.teamresourceful.bytecodecs.base.ByteCodec
import net.minecraft.class_2396
import net.minecraft.class_2400
import uwu.serenity.kritter.api.Registrar
import uwu.serenity.kritter.api.builders.Builder
import uwu.serenity.kritter.api.builders.BuilderCallback

/** Builds a [CynosureParticleType] that reads its options with [codec] and [networkCodec]. */
public class CynosureParticleTypeBuilder<T : CynosureParticleOptions<T>>(
    name: String,
    owner: Registrar<class_2396<*>>,
    callback: BuilderCallback<class_2396<*>, CynosureParticleType<T>>,
    private val codec: Codec<T>,
    private val networkCodec: ByteCodec<T>,
) : Builder<class_2396<*>, CynosureParticleType<T>>(name, owner, callback), ParticleTypeBuilder<T> {
    /**
     * The codecs pass straight into the type; ParticlesTest shows codec reading command text and
     * networkCodec reading buffers.
     */
    override fun createEntry(): CynosureParticleType<T> = CynosureParticleType(codec, networkCodec)

    /**
     * The result!! throws a NullPointerException when it is called before the entry has been
     * registered.
     */
    override fun getResult(): class_2396<T> = result!!.value
}

/** Builds a particle type without data. */
public class SimpleParticleTypeBuilder(
    name: String,
    owner: Registrar<class_2396<*>>,
    callback: BuilderCallback<class_2396<*>, class_2400>,
) : Builder<class_2396<*>, class_2400>(name, owner, callback), ParticleTypeBuilder<class_2400> {
    override fun createEntry(): class_2400 = class_2400(false)

    override fun getResult(): class_2396<class_2400> = result!!.value
}
