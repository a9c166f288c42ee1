// Stand-in for the Fabric loader's mod entrypoints.
package net.fabricmc.api

fun interface ModInitializer {
    fun onInitialize()
}

fun interface ClientModInitializer {
    fun onInitializeClient()
}
