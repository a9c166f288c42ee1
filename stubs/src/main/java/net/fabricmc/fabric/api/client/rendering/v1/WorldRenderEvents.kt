// Stand-in for Fabric API's world rendering events.
package net.fabricmc.fabric.api.client.rendering.v1

import net.fabricmc.fabric.api.event.Event
import net.minecraft.class_4597

object WorldRenderEvents {
    fun interface WorldRenderContext { fun consumers(): class_4597? }
    fun interface Render { fun render(context: WorldRenderContext) }

    private fun event() = Event<Render> { all -> Render { c -> all.forEach { it.render(c) } } }

    @JvmField val AFTER_ENTITIES = event()
    @JvmField val AFTER_TRANSLUCENT = event()
    @JvmField val LAST = event()
}
