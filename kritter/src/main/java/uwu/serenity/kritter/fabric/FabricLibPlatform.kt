/*
 * Implements LibPlatform for Fabric, and @AutoService generates the service-loader entry that lets
 * it be found at runtime. Creative tab modifiers are collected per tab key in tabCallbacks and
 * replayed whenever Fabric fires that tab's modify-entries event.
 */
package uwu.serenity.kritter.fabric

import com.google.auto.service.AutoService
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents
import net.fabricmc.fabric.api.`object`.builder.v1.entity.FabricDefaultAttributeRegistry
import net.minecraft.class_1299
import net.minecraft.class_1308
import net.minecraft.class_1309
import net.minecraft.class_1761
import net.minecraft.class_1792
import net.minecraft.class_1826
import net.minecraft.class_5132
import net.minecraft.class_5321
import uwu.serenity.kritter.api.creative.CreativeTabContext
import uwu.serenity.kritter.internal.LibPlatform

@AutoService(LibPlatform::class)
class FabricLibPlatform : LibPlatform {
    override fun registerEntityAttributes(type: class_1299<out class_1309>, builder: class_5132.class_5133) =
        FabricDefaultAttributeRegistry.register(type, builder)

    override fun spawnEgg(
        entityTypeSupplier: () -> class_1299<out class_1308>,
        properties: class_1792.class_1793,
        primaryColor: Int,
        secondaryColor: Int
    ): class_1826 =
        class_1826(entityTypeSupplier(), primaryColor, secondaryColor, properties)

    override fun modifyCreativeTab(
        key: class_5321<class_1761>,
        modifier: (CreativeTabContext) -> Unit
    ) {
        // The event listener is registered once per tab and runs every callback collected for it
        if (key !in tabCallbacks)
            ItemGroupEvents.modifyEntriesEvent(key).register { entriesFabric ->
                val entries = CreativeTabContextImpl(entriesFabric)
                // The list is read when the event fires, so modifiers added after the listener was
                // registered still run in insertion order and share one context.
                tabCallbacks[key]?.forEach { it(entries) }
            }
        // The add has to come after the containment check, because adding first would make the key
        // present and skip the listener.
        tabCallbacks.getOrPut(key) { arrayListOf() }.add(modifier)
    }
}
