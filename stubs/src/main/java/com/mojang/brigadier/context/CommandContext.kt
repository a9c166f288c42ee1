// Stand-in for Brigadier's command context: the source and the parsed arguments.
package com.mojang.brigadier.context

class CommandContext<S>(val source: S, val input: String, private val arguments: Map<String, Any?>) {
    @Suppress("UNCHECKED_CAST")
    fun <V> getArgument(name: String, type: Class<V>): V =
        (arguments[name] ?: throw IllegalArgumentException("No such argument '$name'")) as V
}
