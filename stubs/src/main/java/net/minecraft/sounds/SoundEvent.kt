// Stand-in for the game's sound events.
package net.minecraft.sounds

import net.minecraft.class_2960

data class SoundEvent(val location: class_2960, val range: Float?)
