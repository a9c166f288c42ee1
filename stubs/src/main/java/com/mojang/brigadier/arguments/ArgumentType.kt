// Stand-in for Brigadier's argument types.
package com.mojang.brigadier.arguments

import com.mojang.brigadier.StringReader
import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.suggestion.Suggestions
import com.mojang.brigadier.suggestion.SuggestionsBuilder
import java.util.concurrent.CompletableFuture

interface ArgumentType<T> {
    fun parse(reader: StringReader): T
    /**
     * Brigadier returns Suggestions.empty() here instead of building.
     */
    fun <S> listSuggestions(context: CommandContext<S>, builder: SuggestionsBuilder): CompletableFuture<Suggestions> = builder.buildFuture()
}
