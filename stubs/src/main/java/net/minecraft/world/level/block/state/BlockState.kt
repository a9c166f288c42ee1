// Stand-in for the game's block state under its Mojang name.
package net.minecraft.world.level.block.state

typealias BlockState = net.minecraft.class_2680
