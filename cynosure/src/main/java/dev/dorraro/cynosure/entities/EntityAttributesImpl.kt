/*
 * Sets the default attributes of living entity types through Fabric's registry. Both editing
 * methods start from the supplier the game currently returns for the type, if any. Each registers
 * a freshly built supplier in its place.
 */
package dev.dorraro.cynosure.entities

import dev.dorraro.cynosure.fabric.mixin.AttributeSupplierBuilderAccessor
import net.fabricmc.fabric.api.`object`.builder.v1.entity.FabricDefaultAttributeRegistry
import net.minecraft.class_1299
import net.minecraft.class_1309
import net.minecraft.class_1320
import net.minecraft.class_1324
import net.minecraft.class_5132
import net.minecraft.class_5135

object EntityAttributesImpl : EntityAttributes {
    override fun register(entity: class_1299<out class_1309>, supplier: class_5132) =
        FabricDefaultAttributeRegistry.register(entity, supplier)

    override fun addToEntity(entity: class_1299<out class_1309>, attribute: class_1320, value: Double) {
        // With no supplier yet, the map starts empty, so the new supplier holds only this
        // attribute.
        val instances = class_5135.method_26873(entity)?.instances.orEmpty()
        // Adding the pair to the map replaces any instance already held for the same attribute, so
        // the new value wins.
        register(entity, class_5132(instances + (attribute to class_1324(attribute, value))))
    }

    /** Rebuilds the entity's attributes through a builder that starts with the ones it has. */
    override fun modify(entity: class_1299<out class_1309>, builder: (class_5132.class_5133) -> Unit) {
        val modified = class_5132.class_5133()
        (modified as AttributeSupplierBuilderAccessor).builder.putAll(class_5135.method_26873(entity)?.instances.orEmpty())
        // The caller's changes run after the existing instances are copied in, so they can
        // overwrite or extend them.
        builder(modified)
        FabricDefaultAttributeRegistry.register(entity, modified)
    }
}
