/*
 * Widens a point of interest type's matching block states and records those states against the
 * type's registered holder.
 */
package dev.dorraro.cynosure.blocks.poi

import dev.dorraro.cynosure.mixin.accessor.PoiTypeAccessor
import dev.dorraro.cynosure.mixin.accessor.PoiTypesInvoker
import net.minecraft.class_2680
import net.minecraft.class_4158

object SidedPoiHelperImpl : SidedPoiHelper {
    override fun add(type: class_4158, states: Set<class_2680>) {
        (type as PoiTypeAccessor).`cynosure$setBlockStates`(type.matchingStates + states)
        // Throws IllegalArgumentException when the type has no holder.
        PoiTypesInvoker.registerBlockStates(requireNotNull(type.holder()) { "Unregistered point of interest type" }, states)
    }
}
