// Stand-in for Fabric API's default entity attribute registry.
package net.fabricmc.fabric.api.`object`.builder.v1.entity

import net.minecraft.class_1299
import net.minecraft.class_5132
import net.minecraft.class_5135

object FabricDefaultAttributeRegistry {
    @JvmStatic
    fun register(type: class_1299<*>, builder: class_5132.class_5133) = register(type, builder.method_26866())

    @JvmStatic
    fun register(type: class_1299<*>, supplier: class_5132) {
        class_5135.suppliers[type] = supplier
    }
}
