package dev.dorraro.cynosure.particles

import net.minecraft.class_2394

/** The data of a particle whose type is a [CynosureParticleType] of the same options. */
public interface CynosureParticleOptions<T : CynosureParticleOptions<T>> : class_2394
