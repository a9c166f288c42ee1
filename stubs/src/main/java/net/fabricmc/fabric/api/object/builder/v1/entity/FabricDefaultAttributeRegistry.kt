// Stand-in for Fabric API's default entity attribute registry.
package net.fabricmc.fabric.api.`object`.builder.v1.entity

import net.minecraft.class_1299
import net.minecraft.class_5132

object FabricDefaultAttributeRegistry {
    val attributes = HashMap<class_1299<*>, class_5132.class_5133>()

    @JvmStatic
    fun register(type: class_1299<*>, builder: class_5132.class_5133) {
        attributes[type] = builder
    }
}
