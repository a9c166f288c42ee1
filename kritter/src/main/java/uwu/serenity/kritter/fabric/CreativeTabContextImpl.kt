/*
 * Adapts Fabric's FabricItemGroupEntries to CreativeTabContext, so tab modifiers write straight
 * into the entries' displayStacks and searchTabStacks lists. The visibility picks the lists:
 * field_40191 writes to both, field_40192 only to displayStacks and field_40193 only to
 * searchTabStacks. The single-stack accept handles START and END itself and passes other
 * placements to the collection accept, which also handles BEFORE and AFTER.
 */
package uwu.serenity.kritter.fabric

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries
import net.minecraft.class_1761
import net.minecraft.class_1799
import net.minecraft.class_7699
import uwu.serenity.kritter.api.creative.CreativeTabContext
import uwu.serenity.kritter.api.creative.TabPlacement

class CreativeTabContextImpl(private val entries: FabricItemGroupEntries) : CreativeTabContext {
    /**
     * Both properties read through to the wrapped entries on every access instead of caching a
     * value.
     */
    override val parameters: class_1761.class_8128 get() = entries.context
    override val enabledFeatures: class_7699 get() = entries.enabledFeatures

    override fun accept(placement: TabPlacement, stack: class_1799, visibility: class_1761.class_7705) {
        when (placement) {
            is TabPlacement.START -> when (visibility) {
                class_1761.class_7705.field_40191 -> {
                    // Each single insert at index 0 goes in front of earlier ones, so adding A and
                    // then B at START yields B, A.
                    entries.displayStacks.add(0, stack)
                    entries.searchTabStacks.add(0, stack)
                }
                class_1761.class_7705.field_40192 -> {
                    entries.displayStacks.add(0, stack)
                }
                class_1761.class_7705.field_40193 -> {
                    entries.searchTabStacks.add(0, stack)
                }
            }
            is TabPlacement.END -> when (visibility) {
                class_1761.class_7705.field_40191 -> {
                    entries.displayStacks.add(stack)
                    entries.searchTabStacks.add(stack)
                }
                class_1761.class_7705.field_40192 -> {
                    entries.displayStacks.add(stack)
                }
                class_1761.class_7705.field_40193 -> {
                    entries.searchTabStacks.add(stack)
                }
            }
            else -> accept(placement, listOf(stack), visibility)
        }
    }

    override fun accept(placement: TabPlacement, stacks: Collection<class_1799>, visibility: class_1761.class_7705) {
        when (placement) {
            TabPlacement.START -> when (visibility) {
                class_1761.class_7705.field_40191 -> {
                    // addAll at index 0 keeps the collection's own order at the front, unlike
                    // repeated single inserts.
                    entries.displayStacks.addAll(0, stacks)
                    entries.searchTabStacks.addAll(0, stacks)
                }
                class_1761.class_7705.field_40192 -> {
                    entries.displayStacks.addAll(0, stacks)
                }
                class_1761.class_7705.field_40193 -> {
                    entries.searchTabStacks.addAll(0, stacks)
                }
            }
            // The collection END case is left to the entries' method_45424 with the visibility,
            // rather than the explicit list appends used for a single stack.
            TabPlacement.END -> entries.method_45424(stacks, visibility)
            is TabPlacement.BEFORE -> entries.addBefore({ placement.predicate(it) }, stacks, visibility)
            is TabPlacement.AFTER -> entries.addAfter({ placement.predicate(it) }, stacks, visibility)
        }
    }

    /**
     * Forwards to the two-argument accept that CreativeTabContext supplies.
     */
    override fun m_246267_(stack: class_1799, visibility: class_1761.class_7705) = accept(stack, visibility)
}
