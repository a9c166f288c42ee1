/*
 * Tests game hooks through their visible effects: level save and player restore events, and a
 * cancellable entity creation that keeps a player out of a level. It also covers item entity ticks
 * that a listener can replace, the loot builder and table accessors, block update listeners with
 * their removal, and accessors for attributes, points of interest and tracking. Listener records
 * each state it hears at one fixed position.
 */
package dev.dorraro.cynosure

import dev.dorraro.cynosure.blocks.poi.add
import dev.dorraro.cynosure.entities.EntityAttributes
import dev.dorraro.cynosure.entities.PlayerLookup
import dev.dorraro.cynosure.events.api.MainBus
import dev.dorraro.cynosure.events.entity.EntityCreateEvent
import dev.dorraro.cynosure.events.entity.player.PlayerRestoreEvent
import dev.dorraro.cynosure.events.world.LevelEvent
import dev.dorraro.cynosure.injection.*
import dev.dorraro.cynosure.items.extensions.ItemEntityTickListener
import dev.dorraro.cynosure.level.BlockUpdateListener
import kotlin.test.*
import net.minecraft.*

class Listener(private val at: class_2338, var remove: Boolean = false) : BlockUpdateListener {
    val updates = mutableListOf<class_2680>()
    override val listenedPositions get() = listOf(at)
    // Read on each update, so flipping remove after registration takes effect at the next change.
    override fun shouldRemove(level: class_3218) = remove
    override fun onBlockUpdate(level: class_3218, pos: class_2338, state: class_2680) { updates += state }
}

class MixinsTest {
    @Test
    fun `saving a level posts its save event, a refused player stays out, and restoring posts the restore event`() {
        val level = class_3218()
        val saved = mutableListOf<class_3218>()
        MainBus.register(LevelEvent.Save::class.java, 0, false) { saved += it.level }
        level.save(null, true, false)
        assertEquals(listOf(level), saved)

        // Cancelling EntityCreateEvent for the profile named banned keeps that player out of
        // level.players while welcome is added.
        MainBus.register(EntityCreateEvent::class.java, 0, false) { if ((it.entity as class_1657).method_7334().name == "banned") it.cancel() }
        val banned = player(class_3218(), "banned")
        val welcome = player(class_3218(), "welcome")
        level.addPlayer(banned)
        level.addPlayer(welcome)
        assertEquals(listOf(welcome), level.players)

        val restored = mutableListOf<Pair<class_1657, Boolean>>()
        MainBus.register(PlayerRestoreEvent::class.java, 0, false) { restored += it.player to it.alive }
        // The event's player is the one restored from, banned, and alive is the false passed in.
        welcome.restoreFrom(banned, false)
        assertEquals(listOf<Pair<class_1657, Boolean>>(banned to false), restored)
    }

    @Test
    fun `item entities tick with the server, unless a tick listener of their item replaces the tick`() {
        class Floating(private val replace: Boolean) : class_1792(class_1792.class_1793()), ItemEntityTickListener {
            /**
             * Returning true replaces the tick, so that entity's age stays 0. A false return, or
             * an item without the listener, lets age reach 1 after one server tick.
             */
            override fun tickItemEntity(stack: class_1799, entity: class_1542) = replace
        }
        val level = Started.server.levels[0]
        val entities = listOf(Floating(true), Floating(false), class_1792(class_1792.class_1793())).map { item ->
            class_1542(level, class_1799(item)).also { level.entities += it }
        }
        Started.server.tick()
        assertEquals(listOf(0, 1, 1), entities.map { it.age })
    }

    @Test
    fun `loot pool and table builders and tables expose their lists`() {
        val condition = object : class_5341 {}
        val entry = object : class_79 {}
        val function = object : class_117 {}
        val pool = class_55.class_56().conditionally(condition).with(entry)
        assertEquals<Any>(listOf(condition) to listOf(entry), pool.conditions to pool.entries)
        // method_336 adds one pool, and pools adds a second. apply adds function once, and
        // cynosure_apply appends it again, so the builder ends with 2 pools and two copies of
        // function.
        val builder = class_52.class_53().method_336(pool).apply(listOf(function)).setRandomSequence(class_2960("mod:seq"))
        builder.pools(listOf(class_55(emptyList(), emptyList())))
        (builder as ILootTableBuilder).cynosure_apply(listOf(function))
        assertEquals<Any>(2 to listOf(function, function), builder.lootPools.size to builder.lootFunctions)
        val table = builder.method_338()
        // method_338 builds a table that keeps the pool holding entry first, both functions and
        // the mod:seq random sequence.
        assertEquals(listOf(entry), table.lootPools[0].entries)
        assertEquals(listOf(function, function) to class_2960("mod:seq"), table.lootFunctions to table.lootRandomSequence)
    }

    @Test
    fun `block update listeners hear changes at their positions until they ask to be dropped`() {
        val level = class_3218()
        val pos = class_2338(1, 2, 3)
        val first = Listener(pos)
        val second = Listener(pos)
        val elsewhere = Listener(class_2338(9, 9, 9))
        listOf(first, second, elsewhere).forEach(level::addUpdateListener)
        val stone = class_2248(class_4970.class_2251()).method_9564()
        level.method_8652(pos, stone, 3)
        // Setting the same state a second time notifies nobody; first ends with a single stone.
        level.method_8652(pos, stone, 3)
        second.remove = true
        // The second listener is dropped before it hears AIR, so shouldRemove is checked before
        // delivery.
        level.method_8652(pos, class_1937.AIR, 3)
        first.remove = true
        level.method_8652(pos, stone, 3)
        first.remove = false
        // The first listener was dropped at the previous change and stays dropped after remove
        // turns false, so it ends with stone then AIR. The listener at 9,9,9 never hears a change.
        level.method_8652(pos, class_1937.AIR, 3)
        assertEquals(listOf(stone, class_1937.AIR), first.updates)
        assertEquals(listOf(stone), second.updates)
        assertEquals(emptyList(), elsewhere.updates)
    }

    @Test
    fun `accessors let attributes be modified, points of interest gain states and entities be tracked`() {
        val type = class_1299<class_1309>({ t, l -> class_1309(t, l) }, class_1311.MONSTER)
        val health = class_1320(20.0)
        val armour = class_1320(0.0)
        EntityAttributes.addToEntity(type, health)
        EntityAttributes.modify(type) { it.method_26868(armour, 4.0) }
        // addToEntity gives the type health at its default of 20.0, and modify adds armour with
        // base 4.0. The supplier from method_26873 then maps both attributes to instances with
        // those values.
        assertEquals(mapOf(health to class_1324(health, 20.0), armour to class_1324(armour, 4.0)), class_5135.method_26873(type)!!.instances)

        val block = class_2248(class_4970.class_2251())
        val poi = class_4158(emptySet())
        val key = class_5321.method_29179(class_7923.field_41128.key, class_2960("c:post"))
        class_2378.method_39197(class_7923.field_41128, key, poi)
        key.add(block)
        // After key.add, poi matches the block's default state, and class_7477.byState maps that
        // state back to key.
        assertEquals(setOf(block.method_9564()), poi.matchingStates)
        assertEquals(key, class_7477.byState[block.method_9564()]!!.key)

        val level = class_3218()
        val watcher = player(level, "watcher")
        val entity = class_1309(type, level)
        assertEquals(emptyList(), PlayerLookup.tracking(entity))
        level.method_14178().field_17254.track(entity).add(watcher)
        // tracking is empty until watcher is added to the entry from field_17254.track, then
        // returns exactly that watcher.
        assertEquals(listOf(watcher), PlayerLookup.tracking(entity))
    }
}
