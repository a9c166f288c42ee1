package dev.dorraro.cynosure.internal

import net.minecraft.class_2960
import net.minecraft.class_3302

/** Loader-specific hooks of the common side. */
interface CynosureHooks {
    /** Hands a data pack reload [listener] to the game under [id]. */
    fun registerReloadListener(id: class_2960, listener: class_3302)

    companion object : CynosureHooks by loadPlatform<CynosureHooks>()
}
