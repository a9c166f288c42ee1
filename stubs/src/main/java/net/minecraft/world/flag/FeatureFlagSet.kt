// Stand-in for the game's feature flag set under its Mojang name.
package net.minecraft.world.flag

typealias FeatureFlagSet = net.minecraft.class_7699
