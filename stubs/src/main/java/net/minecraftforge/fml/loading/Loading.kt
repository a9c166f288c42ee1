// Stand-in for the Forge loader's environment and paths, read from the host's settings.
package net.minecraftforge.fml.loading

import java.nio.file.Path
import net.minecraft.Game
import net.minecraftforge.api.distmarker.Dist

object FMLEnvironment {
    @JvmStatic val dist get() = if (Game.client) Dist.CLIENT else Dist.DEDICATED_SERVER
    @JvmStatic var production = true
}

enum class FMLPaths(private val relative: String) {
    GAMEDIR(""), CONFIGDIR("config");

    fun get(): Path = Game.directory.resolve(relative)
}
