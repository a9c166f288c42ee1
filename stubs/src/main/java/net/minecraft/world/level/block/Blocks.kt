// Stand-in for the game's blocks and blocks with block entities under their Mojang names.
package net.minecraft.world.level.block

import net.minecraft.class_1937
import net.minecraft.class_2338
import net.minecraft.class_2586
import net.minecraft.class_2680
import net.minecraft.class_3218
import net.minecraft.world.level.block.entity.BlockEntityTicker
import net.minecraft.world.level.block.entity.BlockEntityType
import net.minecraft.world.level.gameevent.GameEventListener

typealias Block = net.minecraft.class_2248
typealias BlockBehaviour = net.minecraft.class_4970

interface EntityBlock {
    fun m_142194_(pos: class_2338, state: class_2680): class_2586?
    fun <T : class_2586> m_142354_(level: class_1937, state: class_2680, blockEntityType: BlockEntityType<T>): BlockEntityTicker<T>? = null
    fun <T : class_2586> m_214009_(level: class_3218, blockEntity: T): GameEventListener? = null
}
