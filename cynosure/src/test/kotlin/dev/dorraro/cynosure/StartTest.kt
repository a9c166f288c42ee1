/*
 * Started builds one shared server lazily, and the first test to read Started.server runs its
 * setup. Setup registers MainBus handlers that record listed events in seen and cancel or rewrite
 * chosen ones. It then registers a data pack listener and the particles, tries a duplicate fixed
 * buffer, and starts the game with two loot tables. seen is never cleared, so assertions filter by
 * player or entity, or take the last entries.
 */
package dev.dorraro.cynosure

import dev.dorraro.cynosure.data.registerDatapackReloadListener
import dev.dorraro.cynosure.events.api.Event
import dev.dorraro.cynosure.events.api.MainBus
import dev.dorraro.cynosure.events.block.BlockEvent
import dev.dorraro.cynosure.events.command.CommandExecuteEvent
import dev.dorraro.cynosure.events.command.CommandRegistrationEvent
import dev.dorraro.cynosure.events.entity.EntityTrackingEvent
import dev.dorraro.cynosure.events.entity.LivingEntityEvent
import dev.dorraro.cynosure.events.entity.player.PlayerConnectionEvent
import dev.dorraro.cynosure.events.entity.player.PlayerTickEvent
import dev.dorraro.cynosure.events.server.DataPackSyncEvent
import dev.dorraro.cynosure.events.world.LevelEvent
import dev.dorraro.cynosure.events.world.LoottableEvents
import dev.dorraro.cynosure.injection.lootPools
import dev.dorraro.cynosure.injection.pools
import dev.dorraro.cynosure.client.particles.provider
import dev.dorraro.cynosure.client.render.BufferOutputStage
import dev.dorraro.cynosure.client.render.RenderTypeRegistry
import dev.dorraro.cynosure.client.render.fixed
import dev.dorraro.cynosure.particles.CynosureParticleType
import dev.dorraro.cynosure.particles.particleType
import com.mojang.brigadier.exceptions.CommandSyntaxException
import kotlin.test.*
import net.minecraftforge.client.loading.ClientModLoader
import uwu.serenity.kritter.RegistryManager
import uwu.serenity.kritter.api.entry.RegistryEntry
import net.minecraft.*
import net.minecraft.server.MinecraftServer

object Started {
    lateinit var spark: RegistryEntry<CynosureParticleType<Spark>>
    lateinit var puff: RegistryEntry<class_2400>
    /**
     * glow is fixed at AFTER_ENTITIES as soon as Started initializes. A later registerFixedBuffer
     * for the same type with LAST therefore fails, and that failure is kept in duplicate.
     */
    val glow = class_1921(64).fixed(BufferOutputStage.AFTER_ENTITIES)
    var duplicate: Throwable? = null
    val seen = mutableListOf<Event>()
    val reloads = mutableListOf<class_3300>()
    /**
     * An empty table, returned by the Replace handler for any id whose path is replaced.
     */
    val replacement = class_52.class_53().method_338()

    val server: MinecraftServer by lazy {
        for (type in listOf(CommandExecuteEvent::class.java, LivingEntityEvent::class.java, PlayerTickEvent.Begin::class.java,
            PlayerTickEvent.End::class.java, PlayerConnectionEvent.Join::class.java, PlayerConnectionEvent.Leave::class.java,
            DataPackSyncEvent::class.java, EntityTrackingEvent.Start::class.java, EntityTrackingEvent.Stop::class.java,
            LevelEvent.Load::class.java, LevelEvent.BeginTick::class.java, LevelEvent.EndTick::class.java, LevelEvent.Unload::class.java,
            LoottableEvents.AllLoaded::class.java, BlockEvent.Place::class.java, BlockEvent.Break::class.java, BlockEvent.FluidConversion::class.java)) {
            // Priority 10 puts the recorders ahead of the priority-0 handlers below. Events are
            // therefore recorded even when a later handler cancels them.
            MainBus.register(type, 10, false) { seen += it }
        }
        MainBus.register(CommandRegistrationEvent::class.java, 0, false) { it.register("hello") { callback { c -> c.source.messages += "hi" } } }
        MainBus.register(CommandExecuteEvent::class.java, 0, false) {
            // A command line ending in ! is cancelled.
            if (it.parseResults.reader.string.endsWith("!")) it.cancel()
            if (it.parseResults.reader.string == "hey") {
                // "hey" is reparsed as hello with the same source. Clearing exception lets that
                // new parse run.
                it.parseResults = server.commands.dispatcher.parse("hello", it.parseResults.context.source)
                it.exception = null
            }
            // Any command from the source named muted gets an exception, which fails its
            // execution.
            if (it.parseResults.context.source.name == "muted") it.exception = CommandSyntaxException("muted")
        }
        // Cancels every LivingEntityEvent, ticks and damage included, while the entity's health is
        // below 5.
        MainBus.register(LivingEntityEvent::class.java, 0, false) { if (it.entity.health < 5) it.cancel() }
        // Adds one empty pool to each loaded table's builder, so d:kept has exactly one pool after
        // loading.
        MainBus.register(LoottableEvents.Modify::class.java, 0, false) { it.builder.pools(listOf(class_55(emptyList(), emptyList()))) }
        MainBus.register(LoottableEvents.Replace::class.java, 0, false) { if (it.id.path == "replaced") it.returnValue = replacement }
        for (type in listOf(BlockEvent.Place::class.java, BlockEvent.Break::class.java, BlockEvent.FluidConversion::class.java)) {
            // Places, breaks and fluid conversions below y 0 are cancelled.
            MainBus.register(type, 0, false) { if (it.pos.y < 0) it.cancel() }
        }
        registerDatapackReloadListener(class_2960("d:reload"), object : class_3302 { override fun method_25931(manager: class_3300) { reloads += manager } })
        Game.client = true
        // The particle types and their providers are registered while ClientModLoader.loading is
        // true; ClientTest later checks that both providers create particles.
        ClientModLoader.loading = true
        val particles = RegistryManager("started")..registryKey<class_2396<*>>("particle_type")
        spark = particles.particleType("spark", SPARK_CODEC, SparkBytes) { provider { _, _, _, _, _, _, _, _ -> class_703() } }
        puff = particles.particleType("puff") { provider { _ -> class_707 { _, _, _, _, _, _, _, _ -> class_703() } } }
        particles.register()
        ClientModLoader.loading = false
        duplicate = runCatching { RenderTypeRegistry.registerFixedBuffer(BufferOutputStage.LAST, glow) }.exceptionOrNull()
        // Starts the game as a client with the loot table ids d:kept and d:replaced.
        Game.start(client = true, lootTables = listOf(class_2960("d:kept"), class_2960("d:replaced")))
    }

    /**
     * Keeps the recorded events of type T in the order they were posted.
     */
    inline fun <reified T : Event> events() = seen.filterIsInstance<T>()
}

class StartTest {
    @Test
    fun `commands registered at start run, and cancelled executions do not`() {
        val source = class_2168("op")
        // "hello" returns 1 and adds "hi". "hello !" is cancelled and "nope" has no command, and
        // both return 0. messages ends with "hi" and one other entry.
        assertEquals(1, Started.server.execute(source, "hello"))
        assertEquals(0, Started.server.execute(source, "hello !"))
        assertEquals(0, Started.server.execute(source, "nope"))
        assertEquals("hi" to 2, source.messages.first() to source.messages.size)
        // The last three CommandExecuteEvents belong to this test's runs. Dropping nope's leaves
        // hello with no exception and "hello !" carrying one.
        assertEquals(listOf(false, true), Started.events<CommandExecuteEvent>().takeLast(3).dropLast(1).map { it.exception != null })
    }

    @Test
    fun `an execution runs the event's parse, and an exception left in the event fails it`() {
        val source = class_2168("op")
        val muted = class_2168("muted")
        // "hey" is rewritten to hello and messages op. From muted, hello fails with the injected
        // exception, whose message is the only entry in muted.messages.
        assertEquals(1, Started.server.execute(source, "hey"))
        assertEquals(0, Started.server.execute(muted, "hello"))
        assertEquals(listOf("hi") to listOf("muted"), source.messages to muted.messages)
    }

    @Test
    fun `players join, tick, sync, are tracked and leave, and living entities tick and die unless cancelled`() {
        val level = Started.server.levels[0]
        // The main level's player list is cleared first, so the join starts from an empty list.
        val steve = player(class_3218(), "steve").also { level.players.clear() }
        Started.server.join(steve)
        // The reload posts a second DataPackSyncEvent for steve, isJoin false after the join's
        // true.
        Started.server.reloadResources()
        val mob = class_1309(MOB, level).also { level.entities += it }
        Started.server.tick()
        mob.health = 4f
        // Health 4 makes the handler cancel the second tick. The mob therefore ticks once while
        // two Tick events are recorded. steve gets a Begin and an End on each tick.
        Started.server.tick()
        assertFalse(mob.method_5643(class_1282(), 10f))
        mob.health = 20f
        // At health 4, damage is refused and method_5643 returns false. At 20, a hit of 10 goes
        // through and leaves health 10.
        assertTrue(mob.method_5643(class_1282(), 10f))
        // Adding then removing steve on the tracked entry posts EntityTrackingEvent.Start, then
        // Stop.
        level.method_14178().field_17254.track(mob).apply { add(steve); remove(steve) }
        Started.server.leave(steve)

        assertEquals(listOf(steve), Started.events<PlayerConnectionEvent.Join>().map { it.player })
        assertEquals(listOf(true, false), Started.events<DataPackSyncEvent>().filter { it.player === steve }.map { it.isJoin })
        assertEquals(2 to 2, Started.events<PlayerTickEvent.Begin>().count { it.player === steve } to Started.events<PlayerTickEvent.End>().count { it.player === steve })
        assertEquals(1 to 2, mob.ticks to Started.events<LivingEntityEvent.Tick>().count { it.entity === mob })
        assertEquals(10f, mob.health)
        assertEquals(listOf(EntityTrackingEvent.Start::class, EntityTrackingEvent.Stop::class), Started.events<EntityTrackingEvent>().map { it::class })
        assertEquals(listOf(steve), Started.events<PlayerConnectionEvent.Leave>().map { it.player })
    }

    @Test
    fun `levels load, tick, save and unload, and loot tables and data pack listeners load with them`() {
        val level = Started.server.levels[0]
        Started.server.tick()
        // After one tick and a stop, Load and Unload occur once for the level, and each BeginTick
        // has a matching EndTick.
        Started.server.stop()
        assertEquals(listOf(level), Started.events<LevelEvent.Load>().map { it.level })
        assertTrue(Started.events<LevelEvent.BeginTick>().isNotEmpty() && Started.events<LevelEvent.EndTick>().size == Started.events<LevelEvent.BeginTick>().size)
        assertEquals(listOf(level), Started.events<LevelEvent.Unload>().map { it.level })
        // d:kept holds the single pool from the Modify handler, and d:replaced is the replacement
        // object itself.
        assertEquals(1, Started.server.lootData.tables.getValue(class_2960("d:kept")).lootPools.size)
        assertSame(Started.replacement, Started.server.lootData.tables.getValue(class_2960("d:replaced")))
        // Every AllLoaded event carries the server's lootData.
        assertEquals(listOf(Started.server.lootData), Started.events<LoottableEvents.AllLoaded>().map { it.lootManager }.distinct())
        // The data pack listener ran at least once during start or reload.
        assertTrue(Started.reloads.isNotEmpty())
    }

    @Test
    fun `blocks are placed, broken and converted unless cancelled`() {
        val level = Started.server.levels[0]
        val steve = player(level, "builder")
        val stone = class_2248(class_4970.class_2251())
        val item = class_1747(stone, class_1792.class_1793())
        val lava = class_2404(class_4970.class_2251(), stone)
        assertTrue(item.method_7712(level, class_2338(0, 1, 0), steve))
        // Placing at y 1 succeeds, while placing at y -1 is cancelled by the Place handler.
        assertFalse(item.method_7712(level, class_2338(0, -1, 0), steve))
        assertTrue(class_3225(steve).method_14266(class_2338(0, 1, 0)))
        // Stone set directly at y -1 posts no Place event, as the event list below shows, and the
        // Break handler then stops its removal.
        level.method_8652(class_2338(0, -1, 0), stone.method_9564(), 3)
        assertFalse(class_3225(steve).method_14266(class_2338(0, -1, 0)))
        assertFalse(lava.method_10316(level, class_2338(0, 2, 0), lava.method_9564()))
        // Conversion at y 2 goes ahead, leaving stone there, and returns false. At y -2 it is
        // cancelled and returns true.
        assertTrue(lava.method_10316(level, class_2338(0, -2, 0), lava.method_9564()))
        assertEquals(listOf(class_1937.AIR, stone.method_9564(), stone.method_9564()), listOf(1, -1, 2).map { level.method_8320(class_2338(0, it, 0)) })
        // Each action posts its event whether or not it is then cancelled, giving two of each kind
        // in call order.
        assertEquals(listOf(BlockEvent.Place::class, BlockEvent.Place::class, BlockEvent.Break::class, BlockEvent.Break::class, BlockEvent.FluidConversion::class, BlockEvent.FluidConversion::class), Started.events<BlockEvent>().map { it::class })
    }
}
