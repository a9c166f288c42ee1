package dev.dorraro.cynosure.network

import net.minecraft.class_3222
import net.minecraft.server.MinecraftServer

/**
 * Server side network context.
 *
 * Has direct access to the minecraft server class and sending player
 */
public abstract class ServerNetworkContext(
    public val server: MinecraftServer, public val sender: class_3222
) : NetworkContext(NetworkDirection.SERVERBOUND)
