// Stand-in for the Forge loader's list of loaded mods, read from the host.
package net.minecraftforge.fml

import net.minecraft.Game

class ModList private constructor() {
    fun isLoaded(modid: String) = modid in Game.mods

    companion object {
        private val INSTANCE = ModList()
        @JvmStatic fun get() = INSTANCE
    }
}
