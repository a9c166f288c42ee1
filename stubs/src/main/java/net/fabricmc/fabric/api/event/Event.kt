// Stand-in for Fabric API's events: listeners in order, invoked together.
package net.fabricmc.fabric.api.event

class Event<T>(private val combine: (List<T>) -> T) {
    private val listeners = ArrayList<T>()

    fun register(listener: T) { listeners += listener }
    fun invoker(): T = combine(listeners.toList())
}
