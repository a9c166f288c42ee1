/*
 * Exercises the standard library helpers through the Fabric hooks they end in. It covers creative
 * tab callbacks fed to ItemGroupEvents, entity spawn placement, attributes and spawn eggs, block
 * entity blocks and their tickers, and client extensions gated on the client loading flag.
 * tabEntries gives an empty entries object for a tab, and each test builds its registrars under
 * its own namespace.
 */
package uwu.serenity.kritter

import kotlin.test.*
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents
import net.minecraft.Game
import net.minecraft.class_1761 as CreativeModeTab
import net.minecraft.class_1792 as Item
import net.minecraft.class_1921
import net.minecraft.class_4696
import net.minecraft.class_4970 as BlockBehaviour
import net.minecraft.class_5132 as AttributeSupplier
import net.minecraft.class_5135
import net.minecraft.class_5616
import net.minecraft.class_897
import net.minecraft.core.BlockPos
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.Mob
import net.minecraft.world.entity.MobCategory
import net.minecraft.world.entity.SpawnPlacements
import net.minecraft.world.flag.FeatureFlagSet
import net.minecraft.world.item.CreativeModeTabs
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.SpawnEggItem
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityType
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.levelgen.Heightmap
import net.minecraftforge.client.loading.ClientModLoader
import uwu.serenity.kritter.api.creative.TabPlacement
import uwu.serenity.kritter.client.stdlib.color
import uwu.serenity.kritter.client.stdlib.renderType
import uwu.serenity.kritter.client.stdlib.renderer
import uwu.serenity.kritter.internal.LibPlatform
import uwu.serenity.kritter.stdlib.*

fun tabEntries() = FabricItemGroupEntries(CreativeModeTab.ItemDisplayParameters(FeatureFlagSet()))

/**
 * A creative tab built in the bottom row, column 3. Its tabKey is checked to be tabs:tab once the
 * registrar has registered.
 */
object Tabs {
    val tabs = RegistryManager("tabs")..registryKey<CreativeModeTab>("creative_mode_tab")
    val tab by tabs.creativeTab("tab", CreativeModeTab.Row.BOTTOM, 3)
}

/**
 * Counts server and client ticks separately, so a test can tell which side's ticker ran.
 */
class Ticking(type: BlockEntityType<*>, pos: BlockPos, state: BlockState) : BlockEntity(type, pos, state), TickableBlockEntity {
    var ticks = 0
    var clientTicks = 0
    override fun tick() { ticks++ }
    override fun clientTick() { clientTicks++ }
}

class StdlibTest {
    @Test
    fun `creative tab callbacks place stacks in order, at their placement and visibility`() {
        val key = ResourceKey.m_135785_(registryKey<CreativeModeTab>("creative_mode_tab"), ResourceLocation("tabs", "tab"))
        val (a, b, c, d, e) = List(5) { ItemStack(Item(Item.Properties())) }
        // Both callbacks are for the same key and run in the order they were added. The first
        // leaves display [b, a] and search [a], since b is parent-only.
        LibPlatform.modifyCreativeTab(key) {
            it.accept(TabPlacement.END, a)
            it.accept(TabPlacement.START, b, CreativeModeTab.TabVisibility.PARENT_TAB_ONLY)
        }
        LibPlatform.modifyCreativeTab(key) {
            // Trace: c joins search after a, giving [a, c]. d goes before a in both lists, giving
            // display [b, d, a] and search [d, a, c]. e is appended to both, which matches the two
            // assertions below.
            it.accept(TabPlacement.AFTER { s -> s === a }, c, CreativeModeTab.TabVisibility.SEARCH_TAB_ONLY)
            it.accept(TabPlacement.BEFORE { s -> s === a }, arrayOf(d))
            it.m_246267_(e, CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS)
        }
        val entries = tabEntries()
        ItemGroupEvents.modifyEntriesEvent(key).invoker().modifyEntries(entries)
        assertEquals(listOf(b, d, a, e), entries.displayStacks)
        assertEquals(listOf(d, a, c, e), entries.searchTabStacks)

        Tabs.tabs.register()
        assertEquals(key, Tabs::tab.tabKey)
    }

    @Test
    fun `entities get spawn placements, attributes and a spawn egg in the spawn egg tab`() {
        val manager = RegistryManager("eggs")
        val types = manager..registryKey<EntityType<*>>("entity_type")
        val items = types.sibling(ITEMS)
        // Only types.register() is called below, yet the egg, apple and zoo are in the item
        // registry afterwards, because items is a sibling of types.
        val mule = types.entity("mule", MobCategory.CREATURE, ::Mob) {
            spawnPlacement(SpawnPlacements.Type.ON_GROUND, Heightmap.Types.WORLD_SURFACE) { _, _, _ -> true }
            attributes { AttributeSupplier.Builder() }
            spawnEgg(0x111111, 0x222222)
        }.register()
        val apple = items.item("apple", ::Item).register()
        val zoo = items.item("zoo", ::Item).register()
        types.register()

        assertEquals(SpawnPlacements.Type.ON_GROUND, SpawnPlacements.placements[mule.value]!!.type)
        assertNotNull(class_5135.method_26873(mule.value))
        val egg = BuiltInRegistries.f_257033_.m_7745_(ResourceLocation("eggs", "mule_spawn_egg")) as SpawnEggItem
        assertEquals(Triple(mule.value, 0x111111, 0x222222), Triple(egg.type, egg.primaryColor, egg.secondaryColor))
        val entries = tabEntries()
        entries.displayStacks += listOf(ItemStack(apple.value), ItemStack(zoo.value))
        // The egg's placement compares first letters: mule gives 12, apple 0 and zoo 25. The egg
        // therefore goes after apple, the last stack at or before m, and before zoo.
        ItemGroupEvents.modifyEntriesEvent(CreativeModeTabs.SPAWN_EGGS).invoker().modifyEntries(entries)
        assertEquals(listOf(apple.value, egg, zoo.value), entries.displayStacks.map { it.method_7909() })
    }

    @Test
    fun `block entity blocks find, create and tick their block entities`() {
        val blockEntities = RegistryManager("ticking")..registryKey<BlockEntityType<*>>("block_entity_type")
        val type = blockEntities.blockEntity("ticking", ::Ticking).register()
        val other = blockEntities.blockEntity("other", ::Ticking).register()
        blockEntities.register()
        val block = object : Block(BlockBehaviour.Properties()), BlockEntityBlock<Ticking> {
            override val blockEntityClass = Ticking::class
            override val blockEntityType get() = type.value
        }
        val pos = BlockPos(1, 2, 3)
        val state = block.method_9564()
        val level = ServerLevel()
        val ticking = block.m_142194_(pos, state) as Ticking
        level.blockEntities[pos] = ticking
        level.blockEntities[BlockPos(0, 0, 0)] = other.value.m_155264_(pos, state)
        with(block) {
            // getBlockEntityOfType returns the block entity at pos only when it has this block's
            // type; the other type at the origin gives null.
            assertSame(ticking, level.getBlockEntityOfType(pos))
            assertNull(level.getBlockEntityOfType(BlockPos(0, 0, 0)))
        }
        val ticker = block.m_142354_(level, state, type.value)!!
        // One tick on level and one on Level(true) leave ticks and clientTicks at 1 each, so the
        // two calls reach different methods of Ticking.
        ticker.tick(level, pos, state, ticking)
        ticker.tick(Level(true), pos, state, ticking)
        assertSame(level, ticking.m_58904_())
        assertEquals(1 to 1, ticking.ticks to ticking.clientTicks)
        assertNull(block.m_214009_(level, ticking))
    }

    @Test
    fun `client extensions register only while the client is loading, and are set up once the client starts`() {
        // Client extensions are registered only while ClientModLoader.loading is true. Glass, gem,
        // mob and ticking are built inside that window, and stone after it.
        Game.client = true
        val manager = RegistryManager("client")
        val blocks = manager..registryKey<Block>("block")
        // A separate render type instance, compared by identity below.
        val translucent = class_1921(16)
        ClientModLoader.loading = true
        val glass = BlockBuilder("glass", blocks, blocks.getCallback(), ::Block).apply {
            color { _, _, _, tint -> tint }
            renderType = { translucent }
        }
        val gem = blocks.sibling(ITEMS).item("gem", ::Item) { color { _, tint -> tint * 2 } }
        val types = blocks.sibling(registryKey<EntityType<*>>("entity_type"))
        val mob = types.entity("mob", MobCategory.MONSTER, ::Mob) { renderer { _ -> class_897() } }
        val ticking = blocks.sibling(registryKey<BlockEntityType<*>>("block_entity_type")).blockEntity("ticking", ::Ticking) {
            renderer { _ -> object : net.minecraft.class_827<Ticking> {} }
        }
        ClientModLoader.loading = false
        val stone = BlockBuilder("stone", blocks, blocks.getCallback(), ::Block).apply { color { _, _, _, _ -> 1 } }
        listOf(glass, gem, mob, ticking, stone).forEach { it.register() }
        blocks.register()
        var rendererAtServerStart: Any? = null
        // The listener records whether mob's renderer is already registered when SERVER_STARTING
        // fires during Game.start(client = true).
        ServerLifecycleEvents.SERVER_STARTING.register { rendererAtServerStart = EntityRendererRegistry.providers[mob.result!!.value] }
        Game.start(client = true)
        assertNotNull(rendererAtServerStart)

        // Glass returns the tint unchanged, so 3 gives 3; gem doubles it, so 4 gives 8.
        assertEquals(3, ColorProviderRegistry.BLOCK.providers[glass.result!!.value]!!.getColor(glass.result!!.value.method_9564(), null, null, 3))
        assertEquals(8, ColorProviderRegistry.ITEM.providers[gem.result!!.value]!!.getColor(ItemStack(gem.result!!.value), 4))
        assertSame(translucent, glass.renderType())
        assertNotNull(EntityRendererRegistry.providers[mob.result!!.value])
        assertNotNull(class_5616.providers[ticking.result!!.value])
        // Stone was built after loading ended, so it has no color provider and its render layer
        // stays SOLID.
        assertNull(ColorProviderRegistry.BLOCK.providers[stone.result!!.value])
        assertSame(class_1921.SOLID, class_4696.method_23683(stone.result!!.value.method_9564(), false))
    }
}
