// Stand-in for Fabric API's loot table events.
package net.fabricmc.fabric.api.loot.v2

import net.fabricmc.fabric.api.event.Event
import net.minecraft.class_2960
import net.minecraft.class_3300
import net.minecraft.class_52
import net.minecraft.class_60

enum class LootTableSource { VANILLA, MOD, DATA_PACK }

object LootTableEvents {
    fun interface AllLoaded { fun onLootTablesLoaded(resourceManager: class_3300, lootManager: class_60) }
    fun interface Modify { fun modifyLootTable(resourceManager: class_3300, lootManager: class_60, id: class_2960, tableBuilder: class_52.class_53, source: LootTableSource) }
    fun interface Replace { fun replaceLootTable(resourceManager: class_3300, lootManager: class_60, id: class_2960, original: class_52, source: LootTableSource): class_52? }

    @JvmField val ALL_LOADED = Event<AllLoaded> { all -> AllLoaded { r, l -> all.forEach { it.onLootTablesLoaded(r, l) } } }
    @JvmField val MODIFY = Event<Modify> { all -> Modify { r, l, i, b, s -> all.forEach { it.modifyLootTable(r, l, i, b, s) } } }
    @JvmField val REPLACE = Event<Replace> { all -> Replace { r, l, i, o, s -> all.firstNotNullOfOrNull { it.replaceLootTable(r, l, i, o, s) } } }
}
