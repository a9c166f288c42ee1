// Stand-in for Brigadier's suggestions.
package com.mojang.brigadier.suggestion

import com.mojang.brigadier.context.CommandContext
import java.util.concurrent.CompletableFuture

class Suggestions(val list: List<String>)

class SuggestionsBuilder(val input: String, val start: Int) {
    val remaining: String = input.substring(start)
    private val result = ArrayList<String>()

    fun suggest(text: String) = apply { if (text != remaining) result += text }
    /**
     * Keeps insertion order and duplicates; Brigadier deduplicates and sorts case-insensitively.
     */
    fun buildFuture(): CompletableFuture<Suggestions> = CompletableFuture.completedFuture(Suggestions(result.toList()))
}

fun interface SuggestionProvider<S> {
    fun getSuggestions(context: CommandContext<S>, builder: SuggestionsBuilder): CompletableFuture<Suggestions>
}
