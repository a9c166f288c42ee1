// Stand-in for the game's host program: its side, the mods it has loaded, and its start.
package net.minecraft

import java.nio.file.Path
import net.fabricmc.api.ClientModInitializer
import net.fabricmc.api.ModInitializer
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.server.MinecraftServer
import net.minecraftforge.client.event.RegisterKeyMappingsEvent
import net.minecraftforge.client.loading.ClientModLoader
import net.minecraftforge.fml.ModLoader

object Game {
    @JvmStatic var client = false
    val mods = LinkedHashSet<String>()
    val directory: Path = Path.of("run").toAbsolutePath()

    /**
     * Loads the mods on the class path (on the client, their client parts too, and starts the client),
     * then starts a server that knows the loot tables [lootTables].
     */
    fun start(client: Boolean = false, lootTables: List<class_2960> = emptyList()): MinecraftServer {
        this.client = client
        ClientModLoader.loading = client
        val loader = FabricLoader.getInstance()
        loader.getEntrypoints("main", ModInitializer::class.java).forEach { it.onInitialize() }
        if (client) {
            loader.getEntrypoints("client", ClientModInitializer::class.java).forEach { it.onInitializeClient() }
            ModLoader.postClientEvent(RegisterKeyMappingsEvent(class_310.method_1551().field_1690))
        }
        ClientModLoader.loading = false
        if (client) {
            class_310.method_1551().method_1521()
            ClientLifecycleEvents.CLIENT_STARTED.invoker().onClientStarted(class_310.method_1551())
        }
        return MinecraftServer(lootTables).also { it.start() }
    }
}
