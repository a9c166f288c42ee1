// Stand-in for Fabric API's living entity death event.
package net.fabricmc.fabric.api.entity.event.v1

import net.fabricmc.fabric.api.event.Event
import net.minecraft.class_1282
import net.minecraft.class_1309

object ServerLivingEntityEvents {
    fun interface AllowDeath { fun allowDeath(entity: class_1309, damageSource: class_1282, damageAmount: Float): Boolean }

    @JvmField val ALLOW_DEATH = Event<AllowDeath> { all -> AllowDeath { e, s, a -> all.all { it.allowDeath(e, s, a) } } }
}
