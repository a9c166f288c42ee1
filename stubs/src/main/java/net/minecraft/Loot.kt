// Stand-in for the game's loot tables, pools, their builders, conditions, entries and functions.
package net.minecraft

import net.fabricmc.fabric.api.loot.v2.LootTableEvents
import net.fabricmc.fabric.api.loot.v2.LootTableSource

interface class_5341
interface class_79
interface class_117

class class_55(val entries: List<class_79>, val conditions: List<class_5341>) {
    class class_56 {
        private val field_963: MutableList<class_5341> = ArrayList()
        private val field_960: MutableList<class_79> = ArrayList()

        fun method_355() = class_55(field_960.toList(), field_963.toList())
    }
}

class class_52(private val pools: List<class_55>, private val functions: List<class_117>, private val randomSequence: class_2960?) {
    class class_53 {
        private val pools: MutableList<class_55> = ArrayList()
        private val functions: MutableList<class_117> = ArrayList()
        private var randomSequence: class_2960? = null

        fun method_336(pool: class_55.class_56) = apply { pools += pool.method_355() }
        fun setRandomSequence(id: class_2960) = apply { randomSequence = id }
        fun method_338() = class_52(pools.toList(), functions.toList(), randomSequence)
    }
}

class class_60 {
    val tables = HashMap<class_2960, class_52>()

    fun reload(manager: class_3300, ids: List<class_2960>) {
        for (id in ids) {
            val builder = class_52.class_53().setRandomSequence(id)
            // MODIFY runs before REPLACE here, on an empty table; Fabric offers REPLACE first,
            // then passes the table, replaced or not, to MODIFY.
            LootTableEvents.MODIFY.invoker().modifyLootTable(manager, this, id, builder, LootTableSource.DATA_PACK)
            val table = builder.method_338()
            tables[id] = LootTableEvents.REPLACE.invoker().replaceLootTable(manager, this, id, table, LootTableSource.DATA_PACK) ?: table
        }
        LootTableEvents.ALL_LOADED.invoker().onLootTablesLoaded(manager, this)
    }
}
