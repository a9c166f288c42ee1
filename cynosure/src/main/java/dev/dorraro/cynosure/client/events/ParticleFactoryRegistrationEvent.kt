package dev.dorraro.cynosure.client.events

import dev.dorraro.cynosure.events.api.Event
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry
import net.minecraft.class_2394
import net.minecraft.class_2396
import net.minecraft.class_4002
import net.minecraft.class_707

/** Posted on the client while particle providers are registered; they go to the game's particles. */
class ParticleFactoryRegistrationEvent : Event {
    fun <T : class_2394> register(type: class_2396<T>, provider: class_707<T>) =
        ParticleFactoryRegistry.getInstance().register(type, provider)

    /** Registers a provider that is made from the type's sprite set. */
    fun <T : class_2394> register(type: class_2396<T>, factory: (class_4002) -> class_707<T>) =
        ParticleFactoryRegistry.getInstance().register(type, ParticleFactoryRegistry.PendingParticleFactory(factory))
}
