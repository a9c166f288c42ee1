// Stand-in for Fabric API's server lifecycle, level and tick events.
package net.fabricmc.fabric.api.event.lifecycle.v1

import net.fabricmc.fabric.api.event.Event
import net.minecraft.class_3218
import net.minecraft.class_3222
import net.minecraft.server.MinecraftServer

object ServerLifecycleEvents {
    fun interface ServerStarting { fun onServerStarting(server: MinecraftServer) }
    fun interface SyncDataPackContents { fun onSyncDataPackContents(player: class_3222, joined: Boolean) }

    @JvmField val SERVER_STARTING = Event<ServerStarting> { all -> ServerStarting { s -> all.forEach { it.onServerStarting(s) } } }
    @JvmField val SYNC_DATA_PACK_CONTENTS = Event<SyncDataPackContents> { all -> SyncDataPackContents { p, j -> all.forEach { it.onSyncDataPackContents(p, j) } } }
}

object ServerWorldEvents {
    fun interface Load { fun onWorldLoad(server: MinecraftServer, world: class_3218) }
    fun interface Unload { fun onWorldUnload(server: MinecraftServer, world: class_3218) }

    @JvmField val LOAD = Event<Load> { all -> Load { s, w -> all.forEach { it.onWorldLoad(s, w) } } }
    @JvmField val UNLOAD = Event<Unload> { all -> Unload { s, w -> all.forEach { it.onWorldUnload(s, w) } } }
}

object ServerTickEvents {
    fun interface StartWorldTick { fun onStartTick(world: class_3218) }
    fun interface EndWorldTick { fun onEndTick(world: class_3218) }

    @JvmField val START_WORLD_TICK = Event<StartWorldTick> { all -> StartWorldTick { w -> all.forEach { it.onStartTick(w) } } }
    @JvmField val END_WORLD_TICK = Event<EndWorldTick> { all -> EndWorldTick { w -> all.forEach { it.onEndTick(w) } } }
}
