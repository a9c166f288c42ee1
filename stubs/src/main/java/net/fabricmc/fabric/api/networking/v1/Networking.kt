// Stand-in for Fabric API's connection and entity tracking events.
package net.fabricmc.fabric.api.networking.v1

import net.fabricmc.fabric.api.event.Event
import net.minecraft.class_1297
import net.minecraft.class_3222
import net.minecraft.class_3244
import net.minecraft.server.MinecraftServer

/**
 * Empty here, unlike Fabric API's PacketSender, which declares packet-sending methods; Join below
 * also takes a nullable sender, where Fabric's is non-null.
 */
interface PacketSender

object ServerPlayConnectionEvents {
    fun interface Join { fun onPlayReady(handler: class_3244, sender: PacketSender?, server: MinecraftServer) }
    fun interface Disconnect { fun onPlayDisconnect(handler: class_3244, server: MinecraftServer) }

    @JvmField val JOIN = Event<Join> { all -> Join { h, s, m -> all.forEach { it.onPlayReady(h, s, m) } } }
    @JvmField val DISCONNECT = Event<Disconnect> { all -> Disconnect { h, m -> all.forEach { it.onPlayDisconnect(h, m) } } }
}

object EntityTrackingEvents {
    fun interface StartTracking { fun onStartTracking(trackedEntity: class_1297, player: class_3222) }
    fun interface StopTracking { fun onStopTracking(trackedEntity: class_1297, player: class_3222) }

    @JvmField val START_TRACKING = Event<StartTracking> { all -> StartTracking { e, p -> all.forEach { it.onStartTracking(e, p) } } }
    @JvmField val STOP_TRACKING = Event<StopTracking> { all -> StopTracking { e, p -> all.forEach { it.onStopTracking(e, p) } } }
}
