// Stand-in for Forge's key mapping registration event: mappings go into the game's options.
package net.minecraftforge.client.event

import net.minecraft.class_304
import net.minecraft.class_315

class RegisterKeyMappingsEvent(private val options: class_315) {
    fun register(mapping: class_304) {
        options.keyMappings += mapping
    }
}
