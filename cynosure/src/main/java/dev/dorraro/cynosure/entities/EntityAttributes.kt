/*
 * Declares three entity attribute operations: registering a class_5132 for an entity type, adding
 * one attribute, and editing through a builder callback. The companion Impl delegates every call
 * to the implementation that loadPlatform returns.
 */
package dev.dorraro.cynosure.entities

import dev.dorraro.cynosure.internal.loadPlatform
import net.minecraft.class_1299
import net.minecraft.class_1309
import net.minecraft.class_1320
import net.minecraft.class_5132
import org.jetbrains.annotations.ApiStatus

@ApiStatus.NonExtendable
interface EntityAttributes {

    fun register(entity: class_1299<out class_1309>, supplier: class_5132)
    /**
     * When no value is passed, the default comes from attribute.method_6169().
     */
    fun addToEntity(entity: class_1299<out class_1309>, attribute: class_1320, value: Double = attribute.method_6169())
    fun modify(entity: class_1299<out class_1309>, builder: (class_5132.class_5133) -> Unit)

    companion object Impl : EntityAttributes by loadPlatform<EntityAttributes>()
}
