package uwu.serenity.kritter.stdlib

import net.minecraft.class_1792 as Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.ItemLike
import uwu.serenity.kritter.api.Registrar
import kotlin.reflect.KProperty0

fun ItemLike.newStack() = ItemStack(this)

/**
 * Returns the Item or Block defined by the KProperty0 as a new ItemStack.
 */
fun KProperty0<out ItemLike>.asStack() = get().newStack()

inline fun <I : Item> Registrar<Item>.item(name: String, noinline factory: (Item.Properties) -> I, builder: ItemBuilder<I>.() -> Unit = {}): ItemBuilder<I> {
    val itemBuilder = ItemBuilder(name, this, getCallback(), factory)
    // The builder block runs immediately on the new builder, so its settings are applied before
    // the builder is returned.
    itemBuilder.builder()
    return itemBuilder
}
