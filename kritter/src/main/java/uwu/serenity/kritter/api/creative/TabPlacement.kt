package uwu.serenity.kritter.api.creative

import net.minecraft.world.item.ItemStack

/** Where stacks go in a creative tab. */
sealed class TabPlacement {
    data object START : TabPlacement()
    data object END : TabPlacement()

    /** Before the first stack that matches [predicate]. */
    class BEFORE(val predicate: (ItemStack) -> Boolean) : TabPlacement()

    /** After the last stack that matches [predicate]. */
    class AFTER(val predicate: (ItemStack) -> Boolean) : TabPlacement()
}
