package dev.dorraro.cynosure.client.internal

import dev.dorraro.cynosure.internal.loadPlatform
import net.minecraft.class_2960
import net.minecraft.class_3302

/** Loader-specific hooks of the client side. */
interface CynosureClientHooks {
    /** Hands a resource pack reload [listener] to the game under [id]. */
    fun registerReloadListener(id: class_2960, listener: class_3302)

    companion object : CynosureClientHooks by loadPlatform<CynosureClientHooks>()
}
