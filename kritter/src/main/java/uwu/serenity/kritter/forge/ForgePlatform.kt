/*
 * Supplies the Platform service for Forge, answering environment, path and mod-presence queries
 * from FML state; AutoService lists it as a ServiceLoader provider of Platform.
 */
package uwu.serenity.kritter.forge

import com.google.auto.service.AutoService
import java.nio.file.Path
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.client.loading.ClientModLoader
import net.minecraftforge.fml.ModList
import net.minecraftforge.fml.loading.FMLEnvironment
import net.minecraftforge.fml.loading.FMLPaths
import uwu.serenity.kritter.internal.Platform
import uwu.serenity.kritter.platform.Environment

@AutoService(Platform::class)
class ForgePlatform : Platform {
    /**
     * Computed once, when the instance is constructed.
     */
    override val currentEnvironment = when (FMLEnvironment.dist) {
        Dist.CLIENT -> Environment.CLIENT
        Dist.DEDICATED_SERVER -> Environment.SERVER
    }
    override val configDirectory: Path get() = FMLPaths.CONFIGDIR.get()
    override val gameDirectory: Path get() = FMLPaths.GAMEDIR.get()

    override fun isModLoaded(modid: String) = ModList.get().isLoaded(modid)

    override val devEnvironment: Boolean
        get() = !FMLEnvironment.production

    /**
     * True only for the current side. On the client, client mod loading must also still be in
     * progress, while a matching server side always counts as loading.
     */
    override fun isLoading(environment: Environment) =
        environment == currentEnvironment && (currentEnvironment != Environment.CLIENT || ClientModLoader.isLoading())
}
