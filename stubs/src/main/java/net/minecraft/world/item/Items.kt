// Stand-in for the game's item classes under their Mojang names, and its creative tab keys.
package net.minecraft.world.item

import net.minecraft.class_1761
import net.minecraft.class_2960
import net.minecraft.class_5321
import net.minecraft.core.registries.Registries

typealias ItemStack = net.minecraft.class_1799
typealias SpawnEggItem = net.minecraft.class_1826
typealias CreativeModeTab = class_1761

object CreativeModeTabs {
    @JvmField val SPAWN_EGGS: class_5321<class_1761> = class_5321.method_29179(Registries.CREATIVE_MODE_TAB, class_2960("spawn_eggs"))
}
