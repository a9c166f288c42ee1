// Stand-in for the game's client classes under their Mojang names.
package net.minecraft.client

typealias KeyMapping = net.minecraft.class_304
