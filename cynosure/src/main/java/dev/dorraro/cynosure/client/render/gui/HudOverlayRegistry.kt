/*
 * HUD overlays are registered by id against a VanillaHud anchor; the first read of sorted groups
 * them per anchor in ascending ordering and stops further registration, while get still works
 * afterwards.
 */
package dev.dorraro.cynosure.client.render.gui

import dev.dorraro.cynosure.CynosureInternal
import net.minecraft.class_2960
import java.util.EnumMap

object HudOverlayRegistry {
    private val overlays = hashMapOf<class_2960, Entry>()
    private var frozen = false

    // Every anchor gets a list (possibly empty); building it closes registration
    @CynosureInternal
    val sorted: Map<VanillaHud, List<HudOverlay>> by lazy {
        val grouped = EnumMap<VanillaHud, MutableList<Entry>>(VanillaHud::class.java)
        // overlays is a HashMap and sorted() is stable, so entries with equal ordering keep hash
        // iteration order, not registration order.
        for ((_, entry) in overlays) {
            grouped.getOrPut(entry.anchor) { ArrayList() }.add(entry)
        }
        val output = EnumMap<VanillaHud, List<HudOverlay>>(VanillaHud::class.java)
        for (key in VanillaHud.entries) {
            output[key] = grouped[key]?.sorted()?.map(Entry::overlay) ?: emptyList()
        }
        // Only the first read of sorted sets frozen; until then register still accepts entries.
        frozen = true
        output
    }
    
    fun register(anchor: VanillaHud, id: class_2960, overlay: HudOverlay, ordering: Int = 0) {
        require(!frozen) { "Too late to register hud overlay" }
        require(!overlays.containsKey(id)) { "Duplicate id: $id" }
        overlays[id] = Entry(overlay, anchor, ordering)
    }

    fun get(id: class_2960): HudOverlay? = overlays[id]?.overlay

    private data class Entry(val overlay: HudOverlay, val anchor: VanillaHud, val ordering: Int) : Comparable<Entry> {
        /**
         * Lower ordering comes first: entries with -1, 0 and 5 are listed in that order.
         */
        override fun compareTo(other: Entry): Int = this.ordering.compareTo(other.ordering)
    }
}
