/*
 * Wraps a lambda as a ParticleProvider, so a particle factory can be a function instead of a
 * subclass.
 */
package dev.dorraro.cynosure.client.particles

import net.minecraft.client.multiplayer.ClientLevel
import net.minecraft.client.particle.Particle
import net.minecraft.client.particle.ParticleProvider
import net.minecraft.core.particles.ParticleOptions

class ParticleFactoryProvider<T : ParticleOptions>(
    private val factory: (
        type: T,
        level: ClientLevel,
        x: Double,
        y: Double,
        z: Double,
        xs: Double,
        ys: Double,
        zs: Double
    ) -> Particle
) : ParticleProvider<T> {
    /**
     * A null type or level fails the !! check with a NullPointerException before the factory runs,
     * while coordinates and speeds pass through unchanged.
     */
    override fun m_6966_(
        type: T?,
        level: ClientLevel?,
        x: Double,
        y: Double,
        z: Double,
        xs: Double,
        ys: Double,
        zs: Double
    ): Particle = factory(type!!, level!!, x, y, z, xs, ys, zs)
}
