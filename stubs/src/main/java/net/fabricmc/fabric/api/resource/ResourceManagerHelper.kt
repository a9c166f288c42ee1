// Stand-in for Fabric API's resource reload listener registration.
package net.fabricmc.fabric.api.resource

import net.minecraft.class_2960
import net.minecraft.class_3264
import net.minecraft.class_3302

interface IdentifiableResourceReloadListener : class_3302 {
    fun getFabricId(): class_2960
}

class ResourceManagerHelper private constructor() {
    val listeners = ArrayList<IdentifiableResourceReloadListener>()

    fun registerReloadListener(listener: IdentifiableResourceReloadListener) {
        // A repeated id throws IllegalStateException here, while Fabric API logs a warning and
        // skips the listener.
        check(listeners.none { it.getFabricId() == listener.getFabricId() }) { "Duplicate reload listener ${listener.getFabricId()}" }
        listeners += listener
    }

    companion object {
        private val HELPERS = class_3264.entries.associateWith { ResourceManagerHelper() }
        @JvmStatic fun get(type: class_3264) = HELPERS.getValue(type)
    }
}
