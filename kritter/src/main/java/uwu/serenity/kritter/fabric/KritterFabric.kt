package uwu.serenity.kritter.fabric

import net.fabricmc.api.ClientModInitializer
import net.fabricmc.api.ModInitializer
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents

/**
 * The Fabric entrypoints: run every manager's setup callbacks once the mods have loaded and the server
 * starts, or on a client once the client has started, whichever comes first.
 */
class KritterFabric : ModInitializer, ClientModInitializer {
    override fun onInitialize() {
        ServerLifecycleEvents.SERVER_STARTING.register { executeSetupCallbacks() }
    }

    override fun onInitializeClient() {
        ClientLifecycleEvents.CLIENT_STARTED.register { executeSetupCallbacks() }
    }

    private fun executeSetupCallbacks() = RegistryManagers.ALL_MANAGERS.forEach(RegistryManagerImpl::executeSetupCallbacks)
}
