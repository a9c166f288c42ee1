/*
 * Declares the loader-specific hooks the standard library needs. The companion delegates every
 * call to the first implementation ServiceLoader finds through this interface's class loader, so
 * callers write LibPlatform.spawnEgg(...) directly. The lookup runs when the companion is first
 * initialized, and with no registered implementation first() throws NoSuchElementException.
 */
package uwu.serenity.kritter.internal

import java.util.ServiceLoader
import net.minecraft.resources.ResourceKey
import net.minecraft.class_5132 as AttributeSupplier
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.Mob
import net.minecraft.class_1792 as Item
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.SpawnEggItem
import uwu.serenity.kritter.api.creative.CreativeTabContext

/** Loader-specific parts of the standard library. */
interface LibPlatform {
    fun registerEntityAttributes(type: EntityType<out LivingEntity>, builder: AttributeSupplier.Builder)

    /**
     * The entity type comes as a supplier, so the egg can be made before the type is resolved;
     * spawnEggItemFactory passes one that reads the entity builder's result.
     */
    fun spawnEgg(entityTypeSupplier: () -> EntityType<out Mob>, properties: Item.Properties, primaryColor: Int, secondaryColor: Int): SpawnEggItem

    /** Runs [modifier] whenever the contents of the creative tab with [key] are built. */
    fun modifyCreativeTab(key: ResourceKey<CreativeModeTab>, modifier: (CreativeTabContext) -> Unit)

    companion object : LibPlatform by ServiceLoader.load(LibPlatform::class.java, LibPlatform::class.java.classLoader).first()
}
