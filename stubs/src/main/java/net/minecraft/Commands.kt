// Stand-in for the game's command classes: command sources, command selection, suggestions.
package net.minecraft

import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.ParseResults
import com.mojang.brigadier.suggestion.Suggestions
import com.mojang.brigadier.suggestion.SuggestionsBuilder
import java.util.concurrent.CompletableFuture
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback

class class_2168(val name: String) {
    val messages = ArrayList<String>()
}

class class_7157

class class_2170(selection: class_5364) {
    val dispatcher = CommandDispatcher<class_2168>()

    init {
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, class_7157(), selection)
    }

    fun method_44252(parse: ParseResults<class_2168>, command: String): Int =
        runCatching { dispatcher.execute(parse) }.getOrElse { parse.context.source.messages += it.message.orEmpty(); 0 }

    enum class class_5364 { ALL, DEDICATED, INTEGRATED }
}

interface class_2172 {
    companion object {
        @JvmStatic
        fun method_9265(candidates: Iterable<String>, builder: SuggestionsBuilder): CompletableFuture<Suggestions> {
            // Matches only at a candidate's start; the game also matches right after any
            // underscore inside a candidate.
            candidates.filter { it.lowercase().startsWith(builder.remaining.lowercase()) }.forEach(builder::suggest)
            return builder.buildFuture()
        }
    }
}
