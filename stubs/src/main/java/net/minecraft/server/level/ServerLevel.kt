// Stand-in for the game's server level under its Mojang name.
package net.minecraft.server.level

typealias ServerLevel = net.minecraft.class_3218
