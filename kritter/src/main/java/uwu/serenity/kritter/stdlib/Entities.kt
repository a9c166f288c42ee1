package uwu.serenity.kritter.stdlib

import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.core.registries.Registries
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.Mob
import net.minecraft.world.entity.MobCategory
import net.minecraft.world.entity.SpawnPlacements
import net.minecraft.class_5132 as AttributeSupplier
import net.minecraft.class_1792 as Item
import net.minecraft.world.item.CreativeModeTabs
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.SpawnEggItem
import net.minecraft.world.level.Level
import net.minecraft.world.level.levelgen.Heightmap
import uwu.serenity.kritter.api.Registrar
import uwu.serenity.kritter.api.creative.TabPlacement
import uwu.serenity.kritter.internal.LibPlatform

public fun <E : Entity> Registrar<EntityType<*>>.entity(
    name: String,
    category: MobCategory,
    factory: (EntityType<E>, Level) -> E,
    builder: EntityBuilder<E>.() -> Unit = {},
): EntityBuilder<E> = EntityBuilder(name, this, getCallback(), category, factory).apply(builder)

/**
 * Lowercase a to z only; lastIndexOf returns -1 for any other character.
 */
private val ALPHABET = ('a'..'z').joinToString("")

private fun spawnEggPlacement(name: String): TabPlacement {
    // Only the first character counts, e.g. "zombie" gives 25. An empty name throws here.
    val letterIndex = ALPHABET.lastIndexOf(name[0])
    // Matches stacks whose item id path starts at or before the entity's letter, so in an
    // alphabetical tab the egg lands after the last of them. A non-letter first character gives -1.
    return TabPlacement.AFTER { stack: ItemStack ->
        ALPHABET.lastIndexOf(BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_()).m_135815_()[0]) <= letterIndex
    }
}

public fun <E : Mob> EntityBuilder<E>.spawnPlacement(
    decorator: SpawnPlacements.Type,
    heightmap: Heightmap.Types,
    predicate: SpawnPlacements.SpawnPredicate<E>,
) {
    // Deferred to registration so the placement receives the registered type.
    onRegister { type ->
        SpawnPlacements.m_21754_(type, decorator, heightmap, predicate)
    }
}

public fun EntityBuilder<out LivingEntity>.attributes(supplier: () -> AttributeSupplier.Builder) {
    onRegister {
        // supplier runs only when the registration callback fires, not when attributes is called.
        LibPlatform.registerEntityAttributes(it, supplier())
    }
}

public fun EntityBuilder<out Mob>.spawnEgg(
    backgroundColor: Int,
    dotColor: Int,
    builder: ItemBuilder<SpawnEggItem>.() -> Unit = {},
) {
    // The egg, "<name>_spawn_egg", goes to the item registrar alongside this builder's owner.
    val items = owner.sibling(Registries.f_256913_)
    // It is registered here, and no builder is returned; it shows in the spawn-egg tab, by name.
    val egg = ItemBuilder(
        "${name}_spawn_egg",
        items,
        items.getCallback(),
        spawnEggItemFactory(backgroundColor, dotColor, this),
    ).apply(builder).register()
    LibPlatform.modifyCreativeTab(CreativeModeTabs.SPAWN_EGGS) { it.accept(spawnEggPlacement(name), egg.value) }
}

/** Makes the spawn egg of the entity that [entity] builds, which must be registered before the egg. */
public fun spawnEggItemFactory(backgroundColor: Int, dotColor: Int, entity: EntityBuilder<out Mob>): (Item.Properties) -> SpawnEggItem =
    { properties -> LibPlatform.spawnEgg({ entity.result!!.value }, properties, backgroundColor, dotColor) }
