// Stand-in for Fabric API's client lifecycle events.
package net.fabricmc.fabric.api.client.event.lifecycle.v1

import net.fabricmc.fabric.api.event.Event
import net.minecraft.class_310

object ClientLifecycleEvents {
    fun interface ClientStarted { fun onClientStarted(client: class_310) }

    @JvmField val CLIENT_STARTED = Event<ClientStarted> { all -> ClientStarted { c -> all.forEach { it.onClientStarted(c) } } }
}
