package dev.dorraro.cynosure.blocks.poi

import com.google.common.collect.ImmutableSet
import dev.dorraro.cynosure.internal.loadPlatform
import net.minecraft.class_2248
import net.minecraft.class_2680
import net.minecraft.class_4158

/** Loader-specific handling of point of interest types. */
interface SidedPoiHelper {
    /** Makes [states] count as [type]. */
    fun add(type: class_4158, states: Set<class_2680>)

    companion object Impl : SidedPoiHelper by loadPlatform<SidedPoiHelper>()
}

object PoiHelpers {
    /** Every state of [block]. */
    fun bStates(block: class_2248): Set<class_2680> = ImmutableSet.copyOf(block.method_9595().method_11662())

    fun states(vararg blocks: class_2248): Set<class_2680> = blocks.flatMapTo(LinkedHashSet(), ::bStates)
}
