// Stand-in for the game's built-in registries and registry keys under their Mojang names.
package net.minecraft.core.registries

import net.minecraft.class_1792
import net.minecraft.class_1761
import net.minecraft.class_2378
import net.minecraft.class_5321
import net.minecraft.class_7923

typealias BuiltInRegistries = class_7923

object Registries {
    @JvmField val f_256913_: class_5321<class_2378<class_1792>> = class_5321.method_29179(class_7923.field_41167.key, net.minecraft.class_2960("item")) as class_5321<class_2378<class_1792>>
    @JvmField val CREATIVE_MODE_TAB: class_5321<class_2378<class_1761>> = class_5321.method_29179(class_7923.field_41167.key, net.minecraft.class_2960("creative_mode_tab")) as class_5321<class_2378<class_1761>>
}
