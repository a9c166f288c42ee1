/*
 * Links client startup and level rendering to the render type and overlay registries. After
 * startup the particle event is posted, and the registered buffers are copied into the game's and
 * then frozen. The HUD mixin calls renderOverlays each frame.
 */
package dev.dorraro.cynosure.fabric

import dev.dorraro.cynosure.client.events.ParticleFactoryRegistrationEvent
import dev.dorraro.cynosure.client.render.BufferOutputStage
import dev.dorraro.cynosure.client.render.RenderTypeRegistry
import dev.dorraro.cynosure.client.render.gui.HudOverlayRegistry
import dev.dorraro.cynosure.client.render.gui.VanillaHud
import dev.dorraro.cynosure.events.api.MainBus
import dev.dorraro.cynosure.mixin.accessor.RenderBuffersAccessor
import net.fabricmc.api.ClientModInitializer
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents
import net.minecraft.class_332
import net.minecraft.class_4597

/**
 * The Fabric client entrypoint. Once the client has started, particle providers are registered and
 * the fixed render buffers join the game's; each stage of the level's rendering ends their batches.
 */
class CynosureFabricClient : ClientModInitializer {
    override fun onInitializeClient() {
        // putAll copies only the entries TYPES holds at this moment, and frozen is set right after
        // the copy.
        ClientLifecycleEvents.CLIENT_STARTED.register { client ->
            MainBus.post(ParticleFactoryRegistrationEvent(), "client")
            (client.method_22940() as RenderBuffersAccessor).fixedBuffers.putAll(RenderTypeRegistry.TYPES)
            RenderTypeRegistry.frozen = true
        }
        // Pairs each stage with the Fabric render event that fires at that point of the frame.
        for ((stage, event) in listOf(
            BufferOutputStage.AFTER_ENTITIES to WorldRenderEvents.AFTER_ENTITIES,
            BufferOutputStage.AFTER_TRANSLUCENT to WorldRenderEvents.AFTER_TRANSLUCENT,
            BufferOutputStage.LAST to WorldRenderEvents.LAST,
        )) {
            // When the context's consumers are not a class_4597.class_4598, this stage draws
            // nothing.
            event.register { context ->
                val buffers = context.consumers() as? class_4597.class_4598 ?: return@register
                // getValue throws if PHASES has no entry for the stage; each listed type is passed
                // to method_22994 on the game's buffers.
                RenderTypeRegistry.PHASES.getValue(stage).forEach(buffers::method_22994)
            }
        }
    }

    /**
     * renderOverlays uses getValue, so it throws if sorted holds no list for the anchor.
     */
    companion object {
        /** Draws the overlays anchored after [anchor], by their ordering. */
        @JvmStatic
        fun renderOverlays(anchor: VanillaHud, graphics: class_332, partialTick: Float) =
            HudOverlayRegistry.sorted.getValue(anchor).forEach { it.render(graphics, partialTick) }
    }
}
