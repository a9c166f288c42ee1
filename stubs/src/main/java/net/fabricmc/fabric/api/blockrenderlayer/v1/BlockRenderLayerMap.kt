// Stand-in for Fabric API's block render layer map.
package net.fabricmc.fabric.api.blockrenderlayer.v1

import net.minecraft.class_1921
import net.minecraft.class_2248
import net.minecraft.class_4696

class BlockRenderLayerMap private constructor() {
    fun putBlock(block: class_2248, renderType: class_1921) {
        class_4696.byBlock[block] = renderType
    }

    companion object {
        @JvmField val INSTANCE = BlockRenderLayerMap()
    }
}
