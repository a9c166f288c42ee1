// Stand-in for the game's attribute supplier under its Mojang name.
package net.minecraft.world.entity.ai.attributes

typealias AttributeSupplier = net.minecraft.class_5132
