package dev.dorraro.cynosure.events

import dev.dorraro.cynosure.events.api.MainBus
import dev.dorraro.cynosure.events.entity.EntityCreateEvent
import net.minecraft.class_1297
import net.minecraft.class_3218

/** Hooks that the mixins call. */
object ExtraEventHandling {
    /** Posts [EntityCreateEvent]; false, when a handler cancels it, keeps [entity] out of [level]. */
    @JvmStatic
    fun onCreateEntity(level: class_3218, entity: class_1297): Boolean = !MainBus.post(EntityCreateEvent(level, entity), "server")
}
