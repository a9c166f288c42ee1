package dev.dorraro.cynosure.events.api

import dev.dorraro.cynosure.Cynosure

/** The event bus: handlers run by descending priority, in registration order within a priority. */
object MainBus {
    private class Handler(val priority: Int, val receiveCancelled: Boolean, val handler: (Event) -> Unit)

    private val handlers = HashMap<Class<*>, MutableList<Handler>>()

    /** Registers [handler] for events of [type]; it skips cancelled events unless [receiveCancelled]. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Event> register(type: Class<T>, priority: Int = 0, receiveCancelled: Boolean = false, handler: (T) -> Unit) {
        handlers.getOrPut(type) { ArrayList() } += Handler(priority, receiveCancelled, handler as (Event) -> Unit)
    }

    /**
     * Posts [event] to the handlers of its class and of its [RootEventClass] superclasses; [channel]
     * names the side that posts, for the log. Runs [onCancelled] and returns true if it ends cancelled.
     */
    fun post(event: Event, channel: String? = null, onCancelled: Runnable? = null): Boolean {
        Cynosure.debug("Posting {} on {}", event, channel ?: "main")
        val types = generateSequence<Class<*>>(event.javaClass) { it.superclass }
            .filterIndexed { index, type -> index == 0 || type.isAnnotationPresent(RootEventClass::class.java) }
        val cancellable = event as? CancellableEvent
        for (handler in types.flatMap { handlers[it].orEmpty() }.sortedByDescending { it.priority }) {
            if (cancellable?.isCancelled != true || handler.receiveCancelled) handler.handler(event)
        }
        return (cancellable?.isCancelled == true).also { if (it) onCancelled?.run() }
    }
}
