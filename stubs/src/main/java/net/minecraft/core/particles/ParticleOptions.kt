// Stand-in for the game's particle options under their Mojang name.
package net.minecraft.core.particles

typealias ParticleOptions = net.minecraft.class_2394
