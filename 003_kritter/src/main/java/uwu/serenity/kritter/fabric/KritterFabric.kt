package uwu.serenity.kritter.fabric

import net.fabricmc.api.ModInitializer
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents

/** The Fabric entrypoint: runs every manager's setup callbacks once the mods have loaded and the server starts. */
class KritterFabric : ModInitializer {
    override fun onInitialize() {
        ServerLifecycleEvents.SERVER_STARTING.register { RegistryManagers.ALL_MANAGERS.forEach(RegistryManagerImpl::executeSetupCallbacks) }
    }
}
