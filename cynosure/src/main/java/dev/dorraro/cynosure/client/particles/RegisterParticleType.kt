/*
 * Two provider extensions on ParticleTypeBuilder act only while Platform reports the CLIENT
 * environment loading, and then add a MainBus listener for ParticleFactoryRegistrationEvent that
 * registers a factory for the builder's getResult().
 */
package dev.dorraro.cynosure.client.particles

import dev.dorraro.cynosure.client.events.ParticleFactoryRegistrationEvent
import dev.dorraro.cynosure.events.api.MainBus
import dev.dorraro.cynosure.particles.ParticleTypeBuilder
import net.minecraft.class_2394
import net.minecraft.class_4002
import net.minecraft.class_638
import net.minecraft.class_703
import net.minecraft.class_707
import uwu.serenity.kritter.internal.Platform
import uwu.serenity.kritter.platform.Environment

/**
 * All eight lambda arguments are passed through in order, and a null result is returned unchanged.
 */
fun <T : class_2394> ParticleTypeBuilder<T>.provider(
    factory: (T, class_638, Double, Double, Double, Double, Double, Double) -> class_703?
) {
    if (Platform.isLoading(Environment.CLIENT)) {
        // getResult() runs inside the listener, so it is read when the event fires, not when
        // provider is called.
        MainBus.register(ParticleFactoryRegistrationEvent::class.java, 0, false) { event ->
            event.register(getResult(), class_707<T> { type, level, x, y, z, xs, ys, zs ->
                factory(type, level, x, y, z, xs, ys, zs)
            })
        }
    }
}

/**
 * This form hands the factory a class_4002 at registration and lets it build the class_707.
 */
fun <T : class_2394> ParticleTypeBuilder<T>.provider(
    factory: (class_4002) -> class_707<T>
) {
    if (Platform.isLoading(Environment.CLIENT)) {
        MainBus.register(ParticleFactoryRegistrationEvent::class.java, 0, false) { event ->
            event.register(getResult(), { spriteSet: class_4002 ->
                factory(spriteSet)
            })
        }
    }
}
