/*
 * Forwards every key mapping queued in KeyMappingRegistryImpl to Forge's client registration
 * event, then empties the queue and marks registration done.
 */
@file:Mod.EventBusSubscriber(modid = "cynosure", value = [Dist.CLIENT], bus = Mod.EventBusSubscriber.Bus.MOD)

package dev.dorraro.cynosure.client.keymapping

import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.client.event.RegisterKeyMappingsEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.common.Mod

@SubscribeEvent
fun onKeyMappingRegister(event: RegisterKeyMappingsEvent) {
    KeyMappingRegistryImpl.mappings.forEach(event::register)
    KeyMappingRegistryImpl.mappings.clear()
    // Set only after the queue has been forwarded and cleared.
    KeyMappingRegistryImpl.registered = true
}
