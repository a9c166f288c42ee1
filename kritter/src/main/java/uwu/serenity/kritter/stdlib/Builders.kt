/*
 * Supplies the concrete builders for items, blocks, block entity types, entity types and creative
 * tabs. Each passes name, owner and callback on to Builder and defines only createEntry, which
 * builds a new game object from its constructor arguments. Items and blocks get fresh default
 * Properties on every call, so any settings must be applied by the factory.
 */
package uwu.serenity.kritter.stdlib

import net.minecraft.core.BlockPos
import net.minecraft.class_1761 as CreativeModeTab
import net.minecraft.class_1792 as Item
import net.minecraft.class_4970 as BlockBehaviour
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.MobCategory
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityType
import net.minecraft.world.level.block.state.BlockState
import uwu.serenity.kritter.api.Registrar
import uwu.serenity.kritter.api.builders.Builder
import uwu.serenity.kritter.api.builders.BuilderCallback

/** Builds an item of type [I] from fresh item properties. */
class ItemBuilder<I : Item>(
    name: String,
    owner: Registrar<Item>,
    callback: BuilderCallback<Item, I>,
    private val factory: (Item.Properties) -> I,
) : Builder<Item, I>(name, owner, callback) {
    override fun createEntry(): I = factory(Item.Properties())
}

/** Builds a block of type [B] from fresh block properties. */
class BlockBuilder<B : Block>(
    name: String,
    owner: Registrar<Block>,
    callback: BuilderCallback<Block, B>,
    private val factory: (BlockBehaviour.Properties) -> B,
) : Builder<Block, B>(name, owner, callback) {
    override fun createEntry(): B = factory(BlockBehaviour.Properties())
}

/** Builds a block entity type whose block entities [factory] makes. */
class BlockEntityBuilder<BE : BlockEntity>(
    name: String,
    owner: Registrar<BlockEntityType<*>>,
    callback: BuilderCallback<BlockEntityType<*>, BlockEntityType<BE>>,
    private val factory: (BlockEntityType<BE>, BlockPos, BlockState) -> BE,
) : Builder<BlockEntityType<*>, BlockEntityType<BE>>(name, owner, callback) {
    /**
     * The block entity supplier needs the type it belongs to. It captures this lateinit variable
     * and reads it only when a block entity is created; reading it before the assignment below
     * would throw UninitializedPropertyAccessException.
     */
    override fun createEntry(): BlockEntityType<BE> {
        lateinit var type: BlockEntityType<BE>
        type = BlockEntityType { pos, state -> factory(type, pos, state) }
        return type
    }
}

/** Builds an entity type of [category] whose entities [factory] makes. */
class EntityBuilder<E : Entity>(
    name: String,
    owner: Registrar<EntityType<*>>,
    callback: BuilderCallback<EntityType<*>, EntityType<E>>,
    private val category: MobCategory,
    private val factory: (EntityType<E>, Level) -> E,
) : Builder<EntityType<*>, EntityType<E>>(name, owner, callback) {
    override fun createEntry(): EntityType<E> = EntityType(factory, category)
}

/** Builds a creative tab placed at [row] and [column]. */
class CreativeTabBuilder(
    name: String,
    owner: Registrar<CreativeModeTab>,
    callback: BuilderCallback<CreativeModeTab, CreativeModeTab>,
    private val row: CreativeModeTab.Row = CreativeModeTab.Row.TOP,
    private val column: Int = 0,
) : Builder<CreativeModeTab, CreativeModeTab>(name, owner, callback) {
    /**
     * With the defaults the tab sits in the top row, column 0; the tab in StdlibTest passes BOTTOM
     * and 3.
     */
    override fun createEntry(): CreativeModeTab = CreativeModeTab(row, column)
}
