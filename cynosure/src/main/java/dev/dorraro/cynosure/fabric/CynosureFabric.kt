/*
 * Each Fabric callback builds the matching event and posts it on the bus under the server channel.
 * Where the callback decides something, the bus result becomes its answer. A cancelled death or
 * block break event becomes false, which denies it. The loot replace callback returns whatever a
 * handler stored in the event's return value.
 */
package dev.dorraro.cynosure.fabric

import dev.dorraro.cynosure.events.api.MainBus
import dev.dorraro.cynosure.events.block.BlockEvent
import dev.dorraro.cynosure.events.command.CommandRegistrationEvent
import dev.dorraro.cynosure.events.entity.EntityTrackingEvent
import dev.dorraro.cynosure.events.entity.LivingEntityEvent
import dev.dorraro.cynosure.events.entity.player.PlayerConnectionEvent
import dev.dorraro.cynosure.events.server.DataPackSyncEvent
import dev.dorraro.cynosure.events.world.LevelEvent
import dev.dorraro.cynosure.events.world.LoottableEvents
import net.fabricmc.api.ModInitializer
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerWorldEvents
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents
import net.fabricmc.fabric.api.loot.v2.LootTableEvents
import net.fabricmc.fabric.api.networking.v1.EntityTrackingEvents
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents

/** The Fabric entrypoint: posts Cynosure's events from the Fabric API callbacks that match them. */
class CynosureFabric : ModInitializer {
    /**
     * Returns whether the event ended cancelled; only the death and block break callbacks use that
     * result.
     */
    private fun post(event: dev.dorraro.cynosure.events.api.Event) = MainBus.post(event, "server")

    /**
     * Every registration happens once, at mod init; the posts then run each time Fabric fires the
     * callback.
     */
    override fun onInitialize() {
        CommandRegistrationCallback.EVENT.register { dispatcher, context, selection -> post(CommandRegistrationEvent(dispatcher, context, selection)) }
        ServerPlayConnectionEvents.JOIN.register { handler, _, _ -> post(PlayerConnectionEvent.Join(handler.field_14140)) }
        ServerPlayConnectionEvents.DISCONNECT.register { handler, _ -> post(PlayerConnectionEvent.Leave(handler.field_14140)) }
        // ALLOW_DEATH wants true to let the entity die, so the cancelled flag is negated, and
        // cancelling the event keeps the entity alive.
        ServerLivingEntityEvents.ALLOW_DEATH.register { entity, source, _ -> !post(LivingEntityEvent.Death(entity, source)) }
        EntityTrackingEvents.START_TRACKING.register { entity, player -> post(EntityTrackingEvent.Start(entity, player)) }
        EntityTrackingEvents.STOP_TRACKING.register { entity, player -> post(EntityTrackingEvent.Stop(entity, player)) }
        ServerLifecycleEvents.SYNC_DATA_PACK_CONTENTS.register { player, joined -> post(DataPackSyncEvent(player, joined)) }
        ServerWorldEvents.LOAD.register { _, level -> post(LevelEvent.Load(level)) }
        ServerWorldEvents.UNLOAD.register { _, level -> post(LevelEvent.Unload(level)) }
        ServerTickEvents.START_WORLD_TICK.register { post(LevelEvent.BeginTick(it)) }
        ServerTickEvents.END_WORLD_TICK.register { post(LevelEvent.EndTick(it)) }
        LootTableEvents.ALL_LOADED.register { resources, loot -> post(LoottableEvents.AllLoaded(resources, loot)) }
        // The last callback argument is dropped; handlers change the table through the builder
        // carried in the event.
        LootTableEvents.MODIFY.register { resources, loot, id, builder, _ -> post(LoottableEvents.Modify(resources, loot, id, builder)) }
        // Returns the event's returnValue after posting. That is null unless a handler set one,
        // and Fabric takes null as no replacement. Cancelling this event does not change the
        // result.
        LootTableEvents.REPLACE.register { resources, loot, id, original, _ ->
            LoottableEvents.Replace(resources, loot, id, original).also(::post).returnValue
        }
        // BEFORE expects true to allow the break, so a cancelled break event stops it.
        PlayerBlockBreakEvents.BEFORE.register { level, player, pos, state, _ -> !post(BlockEvent.Break(level, state, pos, player)) }
    }
}
