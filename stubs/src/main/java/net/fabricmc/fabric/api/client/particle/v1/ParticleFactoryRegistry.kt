// Stand-in for Fabric API's particle provider registry.
package net.fabricmc.fabric.api.client.particle.v1

import net.minecraft.class_2394
import net.minecraft.class_2396
import net.minecraft.class_4002
import net.minecraft.class_707

class ParticleFactoryRegistry private constructor() {
    val providers = HashMap<class_2396<*>, class_707<*>>()
    val pending = HashMap<class_2396<*>, PendingParticleFactory<*>>()

    /**
     * Kept only in this map, whereas Fabric API hands providers on to the game's particle engine.
     */
    fun <T : class_2394> register(type: class_2396<T>, provider: class_707<T>) { providers[type] = provider }
    fun <T : class_2394> register(type: class_2396<T>, factory: PendingParticleFactory<T>) { pending[type] = factory }

    fun interface PendingParticleFactory<T : class_2394> {
        fun create(sprites: class_4002): class_707<T>
    }

    companion object {
        private val INSTANCE = ParticleFactoryRegistry()
        @JvmStatic fun getInstance() = INSTANCE
    }
}
