package dev.dorraro.cynosure.client.enviroment

/** Thrown when client-only state is read off the client. */
class ClientOnlyException : RuntimeException("Only available on the client")
