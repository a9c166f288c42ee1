// Stand-in for the game's server, its player list, and its moments: start, reload, commands, players joining and leaving, ticks and stop.
package net.minecraft.server

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerWorldEvents
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents
import net.fabricmc.fabric.api.resource.ResourceManagerHelper
import net.minecraft.*

class MinecraftServer(private val lootTables: List<class_2960> = emptyList()) {
    private val playerList = class_3324()
    val levels = ArrayList<class_3218>()
    val lootData = class_60()
    lateinit var commands: class_2170

    fun method_3760(): class_3324? = playerList

    // Fires SERVER_STARTING but never SERVER_STARTED, which Fabric also fires once the real server
    // is running.
    fun start() {
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(this)
        commands = class_2170(class_2170.class_5364.DEDICATED)
        reloadResources()
        levels += class_3218().also { ServerWorldEvents.LOAD.invoker().onWorldLoad(this, it) }
    }

    fun reloadResources() {
        val manager = class_3300()
        ResourceManagerHelper.get(class_3264.SERVER_DATA).listeners.forEach { it.method_25931(manager) }
        lootData.reload(manager, lootTables)
        playerList.players.forEach { ServerLifecycleEvents.SYNC_DATA_PACK_CONTENTS.invoker().onSyncDataPackContents(it, false) }
    }

    fun execute(source: class_2168, command: String) = commands.method_44252(commands.dispatcher.parse(command, source), command)

    fun join(player: class_3222) {
        levels[0].addPlayer(player)
        if (player !in levels[0].players) return
        playerList.players += player
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(class_3244(player), null, this)
        ServerLifecycleEvents.SYNC_DATA_PACK_CONTENTS.invoker().onSyncDataPackContents(player, true)
    }

    fun leave(player: class_3222) {
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(class_3244(player), this)
        playerList.players -= player
        levels[0].players -= player
        levels[0].entities -= player
    }

    fun tick() = levels.forEach { level ->
        ServerTickEvents.START_WORLD_TICK.invoker().onStartTick(level)
        // Only class_1309 and class_1542 entities are ticked here, while the game also ticks its
        // other entities.
        level.entities.toList().forEach { if (it is class_1309) it.tick() else if (it is class_1542) it.tick() }
        ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(level)
    }

    // Saves and unloads each level but never fires SERVER_STOPPING or SERVER_STOPPED, which Fabric
    // fires when the real server stops.
    fun stop() = levels.forEach {
        it.save(null, true, false)
        ServerWorldEvents.UNLOAD.invoker().onWorldUnload(this, it)
    }
}

class class_3324 {
    val players = ArrayList<class_3222>()

    fun method_14571(): List<class_3222> = players
}
