package dev.dorraro.cynosure.events.entity

import dev.dorraro.cynosure.events.api.CancellableEvent
import dev.dorraro.cynosure.events.api.RootEventClass
import net.minecraft.class_1282
import net.minecraft.class_1309

/**
 * All LivingEntityEvents extend from this class, this event is cancellable
 * @see CancellableEvent
 */
@RootEventClass
sealed class LivingEntityEvent(
    val entity: class_1309
) : CancellableEvent() {

    /**
     * This event is called when a LivingEntity dies.
     * It is cancellable
     * @param entity The entity that died
     * @param source The damage source that killed the entity
     * @see LivingEntityEvent
     */
    class Death(entity: class_1309, val source: class_1282) : LivingEntityEvent(entity)

    /**
     * This event is called when a LivingEntity ticks.
     * @param entity The entity that ticked
     * @see LivingEntityEvent
     */
    class Tick(entity: class_1309) : LivingEntityEvent(entity)
}
