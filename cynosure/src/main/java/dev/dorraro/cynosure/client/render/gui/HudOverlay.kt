package dev.dorraro.cynosure.client.render.gui

import net.minecraft.class_332

/** Draws on the HUD. */
fun interface HudOverlay {
    fun render(graphics: class_332, partialTick: Float)
}

/** The parts of the game's HUD that overlays are drawn after. */
enum class VanillaHud { HOTBAR, HEALTH, EXPERIENCE, CHAT }
