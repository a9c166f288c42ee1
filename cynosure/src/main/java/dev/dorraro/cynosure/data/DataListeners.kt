/*
 * Registers class_3302 reload listeners under an ID. Resource pack listeners reach
 * CynosureClientHooks only when the environment is CLIENT and are ignored otherwise. Datapack
 * listeners are always forwarded to CynosureHooks.
 */
package dev.dorraro.cynosure.data

import dev.dorraro.cynosure.client.internal.CynosureClientHooks
import dev.dorraro.cynosure.core.Environment
import dev.dorraro.cynosure.core.PlatformHooks
import dev.dorraro.cynosure.internal.CynosureHooks
import net.minecraft.class_2960
import net.minecraft.class_3302

fun registerResourcepackReloadListener(id: class_2960, listener: class_3302) {
    if (PlatformHooks.environment == Environment.CLIENT) {
        CynosureClientHooks.registerReloadListener(id, listener)
    }
}

fun registerDatapackReloadListener(id: class_2960, listener: class_3302) {
    CynosureHooks.registerReloadListener(id, listener)
}
