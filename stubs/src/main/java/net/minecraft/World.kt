// Stand-in for the game's items, creative tabs, blocks, block entities, entities and levels.
package net.minecraft

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents
import net.fabricmc.fabric.api.networking.v1.EntityTrackingEvents
import net.minecraft.world.level.ItemLike
import net.minecraft.world.level.block.entity.BlockEntityType

open class class_1792(val properties: class_1793) : ItemLike {
    class class_1793
    typealias Properties = class_1793

    override fun asItem() = this
}

class class_1799(item: ItemLike, val count: Int = 1) {
    private val item = item.asItem()

    fun method_7909() = item
    fun m_41720_() = item

    companion object {
        @JvmField val field_8037 = class_1799(class_1792(class_1792.class_1793()), 0)
    }
}

class class_1826(val type: class_1299<out class_1308>, val primaryColor: Int, val secondaryColor: Int, properties: class_1792.class_1793) : class_1792(properties)

class class_7699

open class class_1761(val row: Row, val column: Int) {
    enum class Row { TOP, BOTTOM }

    fun interface class_7704 {
        fun accept(stack: class_1799, visibility: class_7705)
        fun m_246267_(stack: class_1799, visibility: class_7705) = accept(stack, visibility)
        fun method_45424(stacks: Collection<class_1799>, visibility: class_7705) = stacks.forEach { accept(it, visibility) }
    }

    enum class class_7705 {
        field_40191, field_40192, field_40193;

        companion object {
            val PARENT_AND_SEARCH_TABS = field_40191
            val PARENT_TAB_ONLY = field_40192
            val SEARCH_TAB_ONLY = field_40193
        }
    }

    class class_8128(val enabledFeatures: class_7699)

    typealias Output = class_7704
    typealias TabVisibility = class_7705
    typealias ItemDisplayParameters = class_8128
}

open class class_2338(x: Int, y: Int, z: Int) {
    var x = x; protected set
    var y = y; protected set
    var z = z; protected set

    fun method_10063() = (x.toLong() and 0x3FFFFFF shl 38) or (z.toLong() and 0x3FFFFFF shl 12) or (y.toLong() and 0xFFF)
    override fun equals(other: Any?) = other is class_2338 && method_10063() == other.method_10063()
    override fun hashCode() = method_10063().hashCode()

    class class_2339 : class_2338(0, 0, 0) {
        fun method_10103(x: Int, y: Int, z: Int) = apply { this.x = x; this.y = y; this.z = z }
    }
}

abstract class class_4970(val properties: class_2251) {
    class class_2251
    typealias Properties = class_2251

    open fun method_9604(state: class_2680) = class_2464.field_11458
    open fun method_9522(state: class_2680, neighbour: class_2680, direction: class_2350) = false
}

enum class class_2464 { field_11458, ENTITYBLOCK_ANIMATED }
enum class class_2350 { DOWN, UP, NORTH, SOUTH, WEST, EAST }
enum class class_1767 { WHITE, RED, BLUE }

open class class_2244(val color: class_1767?, properties: class_4970.class_2251) : class_2248(properties) {
    override fun method_9604(state: class_2680) = class_2464.ENTITYBLOCK_ANIMATED
}

class class_2689(private val states: List<class_2680>) {
    fun method_11662() = states
}

open class class_2248(properties: class_4970.class_2251) : class_4970(properties) {
    private val stateDefinition = class_2689(listOf(class_2680(this)))

    fun method_9564() = stateDefinition.method_11662()[0]
    fun method_9595() = stateDefinition
}

class class_2680(private val block: class_2248) {
    fun method_26204() = block
}

open class class_2586(private val type: BlockEntityType<*>, private val pos: class_2338, val state: class_2680) {
    private var level: class_1937? = null

    fun m_58903_() = type
    fun m_58904_() = level
    fun m_142339_(level: class_1937) { this.level = level }
    fun method_11002() = level != null
    fun method_10997() = level
    fun method_11016() = pos
}

interface class_1936

open class class_2802

open class class_1937(@JvmField val field_9236: Boolean) : class_1936 {
    val blockEntities = HashMap<class_2338, class_2586>()
    private val states = HashMap<class_2338, class_2680>()

    val f_46443_ get() = field_9236
    fun m_7702_(pos: class_2338) = blockEntities[pos]
    open fun method_8320(pos: class_2338) = states[pos] ?: AIR
    open fun method_8398() = class_2802()

    /**
     * flags are ignored, so no neighbour or client updates happen, and the result is false only
     * when the same state object was already stored: placing AIR where nothing was set returns
     * true here, while the game returns false for an unchanged state.
     */
    fun method_8652(pos: class_2338, state: class_2680, flags: Int): Boolean {
        val copy = class_2338(pos.x, pos.y, pos.z)
        return states.put(copy, state) != state
    }

    companion object {
        val AIR = class_2248(class_4970.class_2251()).method_9564()
    }
}

open class class_3218 : class_1937(false) {
    val players = ArrayList<class_3222>()
    val entities = ArrayList<class_1297>()
    private val chunkSource = class_3215(this)

    fun method_14178() = chunkSource
    override fun method_8398() = chunkSource
    /**
     * Saves nothing; the game saves level data and chunks here unless skipSave is true.
     */
    fun save(progress: class_3536?, flush: Boolean, skipSave: Boolean) {}
    fun addPlayer(player: class_3222) { players += player; entities += player }
}

class class_3536

class class_1923(pos: class_2338) {
    val x = pos.x shr 4
    val z = pos.z shr 4
    override fun equals(other: Any?) = other is class_1923 && x == other.x && z == other.z
    override fun hashCode() = 31 * x + z
}

class class_3215(level: class_3218) : class_2802() {
    @JvmField val field_17254 = class_3898(level)
}

class class_3898(private val level: class_3218) {
    private val entityMap: it.unimi.dsi.fastutil.ints.Int2ObjectMap<class_3208> = it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap()

    /**
     * boundaryOnly is ignored and the view distance is fixed at 10 chunks by the larger axis gap;
     * the game takes the distance from its settings and, with boundaryOnly, returns only players
     * at its edge.
     */
    fun method_17210(chunk: class_1923, boundaryOnly: Boolean) =
        level.players.filter { maxOf(Math.abs(class_1923(it.pos).x - chunk.x), Math.abs(class_1923(it.pos).z - chunk.z)) <= VIEW_DISTANCE }

    fun track(entity: class_1297) = class_3208(entity).also { entityMap.put(entity.method_5628(), it) }

    class class_3208(private val entity: class_1297) {
        private val playersTracking: MutableSet<class_5629> = HashSet()

        fun add(player: class_3222) {
            playersTracking += player.connection
            EntityTrackingEvents.START_TRACKING.invoker().onStartTracking(entity, player)
        }

        fun remove(player: class_3222) {
            playersTracking -= player.connection
            EntityTrackingEvents.STOP_TRACKING.invoker().onStopTracking(entity, player)
        }
    }

    companion object {
        const val VIEW_DISTANCE = 10
    }
}

interface class_5629 {
    fun method_32311(): class_3222
}

enum class class_1311 { MONSTER, CREATURE, MISC }

class class_1299<T : class_1297>(val factory: (class_1299<T>, class_1937) -> T, val category: class_1311)

open class class_1297(val type: class_1299<*>, private val level: class_1937) {
    private val id = nextId++
    var pos = class_2338(0, 0, 0)

    fun method_37908() = level
    fun method_5628() = id

    companion object {
        private var nextId = 0
    }
}

open class class_1309(type: class_1299<*>, level: class_1937) : class_1297(type, level) {
    var health = 20f
    var ticks = 0

    open fun tick() { ticks++ }

    fun method_5643(source: class_1282, amount: Float): Boolean {
        if (health - amount <= 0 && !ServerLivingEntityEvents.ALLOW_DEATH.invoker().allowDeath(this, source, amount)) return false
        health -= amount
        return true
    }
}

class class_1282

class class_1542(level: class_1937, private val stack: class_1799) : class_1297(BUILT_IN, level) {
    var age = 0

    fun method_6983() = stack
    fun tick() { age++ }
}

enum class class_1304 { field_6173, field_6169, field_6174, field_6172, field_6166 }

open class class_1657(level: class_1937, private val profile: com.mojang.authlib.GameProfile) : class_1309(BUILT_IN, level) {
    val items = java.util.EnumMap<class_1304, class_1799>(class_1304::class.java)

    override fun tick() = super.tick()
    fun method_7334() = profile
    /**
     * Gives null for a slot never filled; the game returns the empty stack, never null.
     */
    fun method_6047() = items[class_1304.field_6173]
    fun method_6118(slot: class_1304) = items[slot]
}

class class_3244(@JvmField val field_14140: class_3222)

class class_3225(private val player: class_3222) {
    fun method_14266(pos: class_2338): Boolean {
        val level = player.method_37908()
        val state = level.method_8320(pos)
        // Only BEFORE fires; Fabric also fires CANCELED when it returns false and AFTER once the
        // block is gone.
        if (!PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(level, player, pos, state, level.m_7702_(pos))) return false
        return level.method_8652(pos, class_1937.AIR, 3)
    }
}

class class_1747(private val block: class_2248, properties: class_1792.class_1793) : class_1792(properties) {
    fun method_7712(level: class_1937, pos: class_2338, placer: class_1297?) = level.method_8652(pos, block.method_9564(), 3)
}

class class_2404(properties: class_4970.class_2251, private val convertsTo: class_2248) : class_2248(properties) {
    fun method_10316(level: class_1937, pos: class_2338, state: class_2680): Boolean = !level.method_8652(pos, convertsTo.method_9564(), 3)
}

class class_3222(level: class_3218, profile: com.mojang.authlib.GameProfile) : class_1657(level, profile) {
    val connection = object : class_5629 { override fun method_32311() = this@class_3222 }

    /**
     * Copies nothing and fires nothing; the game carries inventory and other state across, and
     * Fabric's ServerPlayerEvents.COPY_FROM fires from it.
     */
    fun restoreFrom(player: class_3222, alive: Boolean) {}
}

internal val BUILT_IN = class_1299<class_1297>({ _, _ -> error("Not spawned by type") }, class_1311.MISC)
open class class_1308(type: class_1299<*>, level: class_1937) : class_1309(type, level)

class class_1320(private val defaultValue: Double) {
    fun method_6169() = defaultValue
}

data class class_1324(val attribute: class_1320, val baseValue: Double)

class class_5132(val instances: Map<class_1320, class_1324>) {
    class class_5133 {
        private val builder: MutableMap<class_1320, class_1324> = HashMap()

        fun method_26868(attribute: class_1320, value: Double) = apply { builder[attribute] = class_1324(attribute, value) }
        fun method_26866() = class_5132(builder.toMap())
    }

    typealias Builder = class_5133
}

object class_5135 {
    val suppliers = HashMap<class_1299<*>, class_5132>()

    @JvmStatic fun method_26873(type: class_1299<*>) = suppliers[type]
}

open class class_1291

class class_4158(val matchingStates: Set<class_2680>)

object class_7477 {
    val byState = HashMap<class_2680, class_6880<class_4158>>()

    @JvmStatic
    private fun registerBlockStates(poiType: class_6880<class_4158>, states: Set<class_2680>) = states.forEach {
        check(byState.putIfAbsent(it, poiType) == null) { "$it is already a point of interest" }
    }
}

class class_4156(val pos: class_2338, val type: class_6880<class_4158>)

class class_4153 {
    val records = ArrayList<class_4156>()

    /**
     * Keeps records inside a cube and ignores occupancy; the game uses straight-line distance and
     * filters by occupancy, so an offset of 3, 3, 3 with radius 3 passes here but not there (27 >
     * 9).
     */
    fun method_19125(type: java.util.function.Predicate<class_6880<class_4158>>, pos: class_2338, radius: Int, occupancy: class_4155) =
        records.stream().filter { type.test(it.type) && maxOf(Math.abs(it.pos.x - pos.x), Math.abs(it.pos.y - pos.y), Math.abs(it.pos.z - pos.z)) <= radius }

    enum class class_4155 { field_18489 }
}

class class_1959

class class_6796
class class_2922<C>

class class_2893 {
    enum class class_2895 { RAW_GENERATION, UNDERGROUND_ORES, VEGETAL_DECORATION }
    enum class class_2894 { AIR, LIQUID }
}
