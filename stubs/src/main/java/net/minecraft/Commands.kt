// Stand-in for the game's command classes: command sources, command selection, suggestions.
package net.minecraft

import com.mojang.brigadier.suggestion.Suggestions
import com.mojang.brigadier.suggestion.SuggestionsBuilder
import java.util.concurrent.CompletableFuture

class class_2168(val name: String)

class class_7157

class class_2170 {
    enum class class_5364 { ALL, DEDICATED, INTEGRATED }
}

interface class_2172 {
    companion object {
        @JvmStatic
        fun method_9265(candidates: Iterable<String>, builder: SuggestionsBuilder): CompletableFuture<Suggestions> {
            candidates.filter { it.lowercase().startsWith(builder.remaining.lowercase()) }.forEach(builder::suggest)
            return builder.buildFuture()
        }
    }
}
