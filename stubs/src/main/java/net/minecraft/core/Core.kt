// Stand-in for the game's core classes under their Mojang names.
package net.minecraft.core

typealias Registry<T> = net.minecraft.class_2378<T>
typealias BlockPos = net.minecraft.class_2338
