package dev.dorraro.cynosure.network

/** Which way a packet travels. */
enum class NetworkDirection { SERVERBOUND, CLIENTBOUND }

/** What a packet handler knows about the packet it handles. */
public abstract class NetworkContext(public val direction: NetworkDirection)
