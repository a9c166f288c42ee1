package uwu.serenity.kritter.stdlib

import kotlin.reflect.KClass
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.EntityBlock
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityTicker
import net.minecraft.world.level.block.entity.BlockEntityType
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.gameevent.GameEventListener

/**
 * A block that attaches a block entity of type [BE].
 */
public interface BlockEntityBlock<BE : BlockEntity> : EntityBlock {
    /**
     * The class identifying the block entity type.
     */
    public val blockEntityClass: KClass<out BE>

    /**
     * The registered block entity type. This must match [blockEntityClass].
     */
    public val blockEntityType: BlockEntityType<out BE>

    /**
     * Gets the block entity associated with this block, and returns it if it exists and has the correct type.
     */
    public fun Level.getBlockEntityOfType(pos: BlockPos): BE? =
        m_7702_(pos)
            ?.takeIf(blockEntityClass::isInstance)
            ?.takeIf { it.m_58903_() == blockEntityType }
            as BE?

    override fun <T : BlockEntity> m_214009_(
        level: ServerLevel,
        blockEntity: T,
    ): GameEventListener? =
        if (blockEntity is GameEventListener) {
            // A block entity implementing GameEventListener is its own listener; any other type
            // gets none.
            blockEntity
        } else {
            null
        }

    /**
     * The ticker depends on the declared blockEntityClass rather than the runtime entity. The
     * casts below hold only while blockEntityType really matches that class.
     */
    override fun <T : BlockEntity> m_142354_(
        level: Level,
        state: BlockState,
        blockEntityType: BlockEntityType<T>,
    ): BlockEntityTicker<T>? =
        if (TickableBlockEntity::class.java.isAssignableFrom(blockEntityClass.java)) {
            BlockEntityTicker { lvl, pos, state, blockEntity ->
                if (blockEntity.m_58904_() == null) {
                    // When m_58904_ returns null, m_142339_ is called with the ticking level
                    // before either tick method runs.
                    blockEntity.m_142339_(lvl)
                }
                // Each tick reaches exactly one method: clientTick when f_46443_ is set, tick
                // otherwise.
                if (lvl.f_46443_) {
                    (blockEntity as TickableBlockEntity).clientTick()
                } else {
                    (blockEntity as TickableBlockEntity).tick()
                }
            }
        } else {
            null
        }

    /**
     * Creation is left to blockEntityType with the same position and state.
     */
    override fun m_142194_(
        pos: BlockPos,
        state: BlockState,
    ): BlockEntity? = blockEntityType.m_155264_(pos, state)
}
