/*
 * Creates a BlockEntityBuilder from the name, this registrar, its callback and the factory, then
 * applies the caller's configuration to it.
 */
package uwu.serenity.kritter.stdlib

import net.minecraft.core.BlockPos
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityType
import net.minecraft.world.level.block.state.BlockState
import uwu.serenity.kritter.api.Registrar

/**
 * The builder lambda runs once, before returning; this function itself never registers the entry.
 */
public fun <BE : BlockEntity> Registrar<BlockEntityType<*>>.blockEntity(
    name: String,
    factory: (BlockEntityType<BE>, BlockPos, BlockState) -> BE,
    builder: BlockEntityBuilder<BE>.() -> Unit = {},
): BlockEntityBuilder<BE> =
    BlockEntityBuilder(name, this, getCallback(), factory).apply(builder)
