package dev.dorraro.cynosure.client.keymapping

import net.minecraft.client.KeyMapping

/** Key mappings waiting for the game's registration event, which hands them over once. */
object KeyMappingRegistryImpl {
    val mappings = ArrayList<KeyMapping>()
    var registered = false

    /** Adds [mapping]; once the mappings have been handed to the game, it is too late. */
    fun register(mapping: KeyMapping): KeyMapping {
        check(!registered) { "Key mappings are already registered" }
        mappings += mapping
        return mapping
    }
}
