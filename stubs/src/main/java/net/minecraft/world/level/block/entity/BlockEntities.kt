// Stand-in for the game's block entities, their types and tickers.
package net.minecraft.world.level.block.entity

import net.minecraft.class_1937
import net.minecraft.class_2338
import net.minecraft.class_2586
import net.minecraft.class_2680

typealias BlockEntity = class_2586

/**
 * Holds only a factory, while the game's type also keeps the blocks it is valid for.
 */
class BlockEntityType<T : class_2586>(private val factory: (class_2338, class_2680) -> T) {
    fun m_155264_(pos: class_2338, state: class_2680): T = factory(pos, state)
}

fun interface BlockEntityTicker<T : class_2586> {
    fun tick(level: class_1937, pos: class_2338, state: class_2680, blockEntity: T)
}
