/*
 * Tests MainBus dispatch: priority order, cancellation with the receive-cancelled flag, delivery
 * to a root class's handlers, and values handed back through ReturningEvent. MOB and mob() build a
 * living entity for other tests too.
 */
package dev.dorraro.cynosure

import dev.dorraro.cynosure.events.api.*
import dev.dorraro.cynosure.events.entity.LivingEntityEvent
import kotlin.test.*
import net.minecraft.class_1282
import net.minecraft.class_1299
import net.minecraft.class_1309
import net.minecraft.class_1311
import net.minecraft.class_3218

class Ping : CancellableEvent()
class Lookup : ReturningEvent<String>()
open class Plain : Event
class PlainChild : Plain()

val MOB = class_1299<class_1309>({ type, level -> class_1309(type, level) }, class_1311.MONSTER)

fun mob() = class_1309(MOB, class_3218())

class EventsTest {
    @Test
    fun `handlers run by priority and skip cancelled events unless they receive them`() {
        val calls = mutableListOf<String>()
        MainBus.register(Ping::class.java, 0, false) { calls += "low" }
        MainBus.register(Ping::class.java, 5, false) { calls += "high"; it.cancel() }
        MainBus.register(Ping::class.java, 0, true) { calls += "receives" }
        var told = false
        // Priority 5 runs first and cancels the event. The priority-0 handler registered with
        // false is then skipped, and the one registered with true still runs. post returns true
        // and calls the given callback. PlainChild is never cancelled, so its post returns false.
        assertTrue(MainBus.post(Ping(), "server") { told = true })
        assertEquals(listOf("high", "receives"), calls)
        assertTrue(told)
        assertFalse(MainBus.post(PlainChild()))
    }

    @Test
    fun `root classes receive their subclasses' events and returning events hand back values`() {
        val seen = mutableListOf<Any>()
        MainBus.register(LivingEntityEvent::class.java, 0, false) { seen += it }
        MainBus.register(Plain::class.java, 0, false) { seen += it }
        val death = LivingEntityEvent.Death(mob(), class_1282())
        MainBus.post(death)
        MainBus.post(PlainChild())
        // The LivingEntityEvent handler receives Death, yet the Plain handler is not called for
        // PlainChild, so seen holds only death.
        assertEquals(listOf<Any>(death), seen)

        MainBus.register(Lookup::class.java, 0, false) { it.returnValue = "found" }
        // The handler's returnValue is read back from the posted event object itself.
        assertEquals("found", Lookup().also { MainBus.post(it) }.returnValue)
    }
}
