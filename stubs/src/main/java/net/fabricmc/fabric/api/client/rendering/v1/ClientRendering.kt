// Stand-in for Fabric API's client colour provider and entity renderer registries.
package net.fabricmc.fabric.api.client.rendering.v1

import net.minecraft.class_1299
import net.minecraft.class_1792
import net.minecraft.class_2248
import net.minecraft.class_322
import net.minecraft.class_326
import net.minecraft.class_5617

class ColorProviderRegistry<T, P> {
    val providers = HashMap<T, P>()

    /**
     * Stored only in this map, whereas Fabric API hands colour providers on to the game.
     */
    fun register(provider: P, vararg objects: T) = objects.forEach { providers[it] = provider }

    companion object {
        @JvmField val ITEM = ColorProviderRegistry<class_1792, class_326>()
        @JvmField val BLOCK = ColorProviderRegistry<class_2248, class_322>()
    }
}

object EntityRendererRegistry {
    val providers = HashMap<class_1299<*>, class_5617<*>>()

    @JvmStatic
    fun <E : net.minecraft.class_1297> register(type: class_1299<out E>, provider: class_5617<E>) {
        providers[type] = provider
    }
}
