/*
 * Hands reload listeners to Fabric's resource manager helper, wrapping each one so it carries the
 * id Fabric asks for. The common hook targets server data, and client hooks pass client resources.
 */
package dev.dorraro.cynosure.internal

import net.fabricmc.fabric.api.resource.IdentifiableResourceReloadListener
import net.fabricmc.fabric.api.resource.ResourceManagerHelper
import net.minecraft.class_2960
import net.minecraft.class_3264
import net.minecraft.class_3302

object CynosureHooksImpl : CynosureHooks {
    override fun registerReloadListener(id: class_2960, listener: class_3302) =
        registerReloadListener(class_3264.SERVER_DATA, id, listener)

    /** Hands [listener] to Fabric's reload listeners of [type] under [id]. */
    fun registerReloadListener(type: class_3264, id: class_2960, listener: class_3302) =
        ResourceManagerHelper.get(type).registerReloadListener(object : IdentifiableResourceReloadListener, class_3302 by listener {
            // Delegation forwards every class_3302 call to listener; only getFabricId is added.
            override fun getFabricId() = id
        })
}
