// Stand-in for the game's server and its player list.
package net.minecraft.server

import net.minecraft.class_3222

class MinecraftServer {
    private val playerList = class_3324()

    fun method_3760(): class_3324? = playerList
}

class class_3324 {
    val players = ArrayList<class_3222>()

    fun method_14571(): List<class_3222> = players
}
