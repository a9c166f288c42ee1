// Stand-in for the game's items, creative tabs, blocks, block entities, entities and levels.
package net.minecraft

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
}

open class class_2248(properties: class_4970.class_2251) : class_4970(properties) {
    private val defaultState = class_2680(this)

    fun method_9564() = defaultState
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

open class class_1937(@JvmField val field_9236: Boolean) {
    val blockEntities = HashMap<class_2338, class_2586>()

    val f_46443_ get() = field_9236
    fun m_7702_(pos: class_2338) = blockEntities[pos]
}

open class class_3218 : class_1937(false)

enum class class_1311 { MONSTER, CREATURE, MISC }

class class_1299<T : class_1297>(val factory: (class_1299<T>, class_1937) -> T, val category: class_1311)

open class class_1297(val type: class_1299<*>, private val level: class_1937)
open class class_1309(type: class_1299<*>, level: class_1937) : class_1297(type, level)
open class class_1308(type: class_1299<*>, level: class_1937) : class_1309(type, level)

class class_5132 {
    class class_5133
    typealias Builder = class_5133
}
