// Stand-in for the Fabric loader: the side it runs on, read from the host.
package net.fabricmc.loader.api

import com.google.gson.JsonParser
import net.fabricmc.api.EnvType
import net.minecraft.Game

class FabricLoader private constructor() {
    val environmentType get() = if (Game.client) EnvType.CLIENT else EnvType.SERVER

    private val mods = ClassLoader.getSystemResources("fabric.mod.json").toList().map { url ->
        url.openStream().reader().use { JsonParser.parseReader(it).asJsonObject }.also { Game.mods += it["id"].asString }
    }

    /**
     * Only plain class-name entries work here; Fabric also accepts object entries with an adapter,
     * and member references.
     */
    fun <T> getEntrypoints(key: String, type: Class<T>): List<T> = mods.flatMap { mod ->
        mod.getAsJsonObject("entrypoints")?.getAsJsonArray(key)?.toList().orEmpty().map { type.cast(Class.forName(it.asString).getDeclaredConstructor().newInstance()) }
    }

    companion object {
        private val INSTANCE = FabricLoader()
        @JvmStatic fun getInstance() = INSTANCE
    }
}
