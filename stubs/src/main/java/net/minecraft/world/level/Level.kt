// Stand-in for the game's levels and item-like values under their Mojang names.
package net.minecraft.world.level

typealias Level = net.minecraft.class_1937

interface ItemLike {
    fun asItem(): net.minecraft.class_1792
}
