package dev.dorraro.cynosure.blocks.model

import net.minecraft.class_1767
import net.minecraft.class_2244
import net.minecraft.class_2350
import net.minecraft.class_2464
import net.minecraft.class_2680
import net.minecraft.class_4970

/**
 * Bed block that renders through a regular block model; the color is optional.
 */
class ModelBedBlock(properties: class_4970.class_2251, color: class_1767? = null) : class_2244(color, properties) {
    /**
     * One fixed render shape for every state.
     */
    override fun method_9604(state: class_2680): class_2464 {
        return class_2464.field_11458
    }
    /**
     * True whenever the neighbour is any bed block, whatever the direction.
     */
    override fun method_9522(state: class_2680, neighborState: class_2680, offset: class_2350): Boolean {
        return neighborState.method_26204() is class_2244
    }
}
