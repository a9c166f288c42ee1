package dev.dorraro.cynosure.events.api

/** Anything that can be posted on [MainBus]. */
interface Event

/** An event that a handler can cancel, which changes what the game does where the event says so. */
open class CancellableEvent : Event {
    var isCancelled = false
        private set

    fun cancel() {
        isCancelled = true
    }
}

/** A cancellable event whose handlers may hand a value back to the poster. */
abstract class ReturningEvent<T> : CancellableEvent() {
    var returnValue: T? = null
}

/** Handlers registered for a class with this annotation also receive the events of its subclasses. */
@Target(AnnotationTarget.CLASS)
annotation class RootEventClass
