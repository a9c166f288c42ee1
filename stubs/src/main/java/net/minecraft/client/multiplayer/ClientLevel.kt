// Stand-in for the game's client level under its Mojang name.
package net.minecraft.client.multiplayer

typealias ClientLevel = net.minecraft.class_638
