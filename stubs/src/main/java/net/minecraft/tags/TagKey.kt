// Stand-in for the game's tag keys.
package net.minecraft.tags

import net.minecraft.class_2378
import net.minecraft.class_2960
import net.minecraft.class_5321

data class TagKey<T>(private val registry: class_5321<out class_2378<T>>, val location: class_2960) {
    fun f_203867_() = registry
}
