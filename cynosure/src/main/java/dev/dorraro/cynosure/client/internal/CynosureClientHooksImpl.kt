/*
 * Client reload listeners go through the common hooks' Fabric registration, aimed at client
 * resources instead of server data.
 */
package dev.dorraro.cynosure.client.internal

import dev.dorraro.cynosure.internal.CynosureHooksImpl
import net.minecraft.class_2960
import net.minecraft.class_3264
import net.minecraft.class_3302

object CynosureClientHooksImpl : CynosureClientHooks {
    override fun registerReloadListener(id: class_2960, listener: class_3302) =
        CynosureHooksImpl.registerReloadListener(class_3264.CLIENT_RESOURCES, id, listener)
}
