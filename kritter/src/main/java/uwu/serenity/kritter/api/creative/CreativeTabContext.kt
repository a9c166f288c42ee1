/*
 * Extends the creative tab output so items can be added at a chosen TabPlacement, with visibility
 * defaulting to parent and search tabs. Implementers supply the single-stack and collection
 * methods; the array and ItemLike overloads turn their input into ItemStacks and forward to those
 * two.
 */
package uwu.serenity.kritter.api.creative

import net.minecraft.world.flag.FeatureFlagSet
import net.minecraft.class_1761 as CreativeModeTab
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.ItemLike

interface CreativeTabContext : CreativeModeTab.Output {

    val parameters: CreativeModeTab.ItemDisplayParameters
    val enabledFeatures: FeatureFlagSet

    fun accept(
        placement: TabPlacement,
        stack: ItemStack,
        visibility: CreativeModeTab.TabVisibility = CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS
    )

    fun accept(
        placement: TabPlacement,
        stacks: Collection<ItemStack>,
        visibility: CreativeModeTab.TabVisibility = CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS
    )

    fun accept(
        placement: TabPlacement,
        stacks: Array<ItemStack>,
        visibility: CreativeModeTab.TabVisibility = CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS
    ) = accept(placement, stacks.toList(), visibility)


    fun accept(
        placement: TabPlacement,
        item: ItemLike,
        visibility: CreativeModeTab.TabVisibility = CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS
    ) = accept(placement, ItemStack(item), visibility)

    /**
     * Each ItemLike becomes a one-item ItemStack, and the resulting list goes to the collection
     * overload.
     */
    fun accept(
        placement: TabPlacement,
        items: Array<ItemLike>,
        visibility: CreativeModeTab.TabVisibility = CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS
    ) = accept(placement, items.map(::ItemStack), visibility)

    /**
     * Callers that only know the base output always add at TabPlacement.END.
     */
    override fun accept(stack: ItemStack, tabVisibility: CreativeModeTab.TabVisibility) =
        accept(TabPlacement.END, stack, tabVisibility)


    /**
     * Still abstract here, so every implementer must define it.
     */
    override fun m_246267_(stack: ItemStack, visibility: CreativeModeTab.TabVisibility)

}
