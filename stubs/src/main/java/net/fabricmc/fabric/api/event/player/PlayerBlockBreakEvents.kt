// Stand-in for Fabric API's block breaking event.
package net.fabricmc.fabric.api.event.player

import net.fabricmc.fabric.api.event.Event
import net.minecraft.class_1657
import net.minecraft.class_1937
import net.minecraft.class_2338
import net.minecraft.class_2586
import net.minecraft.class_2680

object PlayerBlockBreakEvents {
    fun interface Before { fun beforeBlockBreak(world: class_1937, player: class_1657, pos: class_2338, state: class_2680, blockEntity: class_2586?): Boolean }

    @JvmField val BEFORE = Event<Before> { all -> Before { w, p, pos, s, b -> all.all { it.beforeBlockBreak(w, p, pos, s, b) } } }
}
