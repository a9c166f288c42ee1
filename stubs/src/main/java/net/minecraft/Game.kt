// Stand-in for the game's host program: its side, the mods it has loaded, and its start.
package net.minecraft

import java.nio.file.Path
import net.fabricmc.api.ModInitializer
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.server.MinecraftServer
import net.minecraftforge.client.loading.ClientModLoader

object Game {
    @JvmStatic var client = false
    val mods = LinkedHashSet<String>()
    val directory: Path = Path.of("run").toAbsolutePath()

    /** Loads the mods on the class path, then starts a server that knows the loot tables [lootTables]. */
    fun start(client: Boolean = false, lootTables: List<class_2960> = emptyList()): MinecraftServer {
        this.client = client
        ClientModLoader.loading = client
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer::class.java).forEach { it.onInitialize() }
        ClientModLoader.loading = false
        return MinecraftServer(lootTables).also { it.start() }
    }
}
