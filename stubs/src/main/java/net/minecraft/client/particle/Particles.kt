// Stand-in for the game's particles and particle providers under their Mojang names.
package net.minecraft.client.particle

typealias Particle = net.minecraft.class_703
typealias ParticleProvider<T> = net.minecraft.class_707<T>
