/*
 * Registers particle types through a Registrar with a builder lambda. Each overload creates a
 * builder from the name, the registrar and its callback, runs the caller's block on it, then
 * registers it and returns the entry. The codec overload yields a CynosureParticleType, and the
 * other yields a class_2400.
 */
package dev.dorraro.cynosure.particles

import com.mojang.serialization.Codec
import com.teamresourceful.bytecodecs.base.ByteCodec

import dev.dorraro.cynosure.CynosureInternal

import net.minecraft.class_2394
import net.minecraft.class_2396
import net.minecraft.class_2400

import uwu.serenity.kritter.api.Registrar
import uwu.serenity.kritter.api.entry.RegistryEntry
import uwu.serenity.kritter.internal.NotUsableInBuilder

interface ParticleTypeBuilder<T : class_2394> {
    @NotUsableInBuilder
    @CynosureInternal
    fun getResult(): class_2396<T>
}

public inline fun <T : CynosureParticleOptions<T>> Registrar<class_2396<*>>.particleType(
    name: String,
    codec: Codec<T>,
    networkCodec: ByteCodec<T>,
    builder: CynosureParticleTypeBuilder<T>.() -> Unit = {},
): RegistryEntry<CynosureParticleType<T>> {
    val b = CynosureParticleTypeBuilder(name, this, getCallback(), codec, networkCodec)
    // The block runs before register, so its settings apply to the registered type.
    b.builder()
    return b.register()
}

public inline fun Registrar<class_2396<*>>.particleType(
    name: String,
    builder: SimpleParticleTypeBuilder.() -> Unit = {},
): RegistryEntry<class_2400> {
    val b = SimpleParticleTypeBuilder(name, this, getCallback())
    b.builder()
    return b.register()
}
