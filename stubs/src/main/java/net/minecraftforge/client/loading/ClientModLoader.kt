// Stand-in for the Forge loader's client mod loading state, set by the host while mods load.
package net.minecraftforge.client.loading

object ClientModLoader {
    @JvmStatic var loading = false
    @JvmStatic fun isLoading() = loading
}
