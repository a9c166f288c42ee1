// Stand-in for the game's resource keys and identifiers under their Mojang names.
package net.minecraft.resources

typealias ResourceKey<T> = net.minecraft.class_5321<T>
typealias ResourceLocation = net.minecraft.class_2960
