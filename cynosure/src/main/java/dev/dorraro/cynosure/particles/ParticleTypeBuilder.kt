package dev.dorraro.cynosure.particles

import dev.dorraro.cynosure.CynosureInternal

import net.minecraft.class_2394
import net.minecraft.class_2396

import uwu.serenity.kritter.internal.NotUsableInBuilder

interface ParticleTypeBuilder<T : class_2394> {
    /**
     * Exposes the built type; not meant to be called from builder blocks.
     */
    @NotUsableInBuilder
    @CynosureInternal
    fun getResult(): class_2396<T>
}
