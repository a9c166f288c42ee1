// Stand-in for the Fabric loader: the side it runs on, read from the host.
package net.fabricmc.loader.api

import net.fabricmc.api.EnvType
import net.minecraft.Game

class FabricLoader private constructor() {
    val environmentType get() = if (Game.client) EnvType.CLIENT else EnvType.SERVER

    companion object {
        private val INSTANCE = FabricLoader()
        @JvmStatic fun getInstance() = INSTANCE
    }
}
