/*
 * Reads the side from Fabric's environment type on each access; anything but the client type
 * counts as server.
 */
package dev.dorraro.cynosure.core

import net.fabricmc.api.EnvType
import net.fabricmc.loader.api.FabricLoader

object PlatformHooksImpl : PlatformHooks {
    override val environment: Environment
        get() = if (FabricLoader.getInstance().environmentType == EnvType.CLIENT) Environment.CLIENT else Environment.SERVER
}
