// Stand-in for Brigadier's command tree: literal and argument nodes below a root.
package com.mojang.brigadier.tree

import com.mojang.brigadier.Command
import com.mojang.brigadier.StringReader
import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.exceptions.CommandSyntaxException
import com.mojang.brigadier.suggestion.SuggestionProvider
import com.mojang.brigadier.suggestion.Suggestions
import com.mojang.brigadier.suggestion.SuggestionsBuilder
import java.util.concurrent.CompletableFuture

abstract class CommandNode<S>(val name: String, var command: Command<S>?) {
    val children = LinkedHashMap<String, CommandNode<S>>()

    fun addChild(node: CommandNode<S>) {
        val existing = children.putIfAbsent(node.name, node) ?: return
        node.command?.let { existing.command = it }
        node.children.values.forEach(existing::addChild)
    }

    abstract fun parse(reader: StringReader): Any?
    abstract fun listSuggestions(context: CommandContext<S>, builder: SuggestionsBuilder): CompletableFuture<Suggestions>
}

class RootCommandNode<S> : CommandNode<S>("", null) {
    /**
     * Throws in this stub, unlike Brigadier's root node, whose parse does nothing.
     */
    override fun parse(reader: StringReader) = throw CommandSyntaxException("The root is not parsed")
    override fun listSuggestions(context: CommandContext<S>, builder: SuggestionsBuilder) = builder.buildFuture()
}

class LiteralCommandNode<S>(literal: String, command: Command<S>?) : CommandNode<S>(literal, command) {
    /**
     * Reads an unquoted word and compares it, whereas Brigadier matches the literal's exact
     * characters followed by a space or the end.
     */
    override fun parse(reader: StringReader) =
        reader.readUnquotedString().also { if (it != name) throw CommandSyntaxException("Expected $name") }

    override fun listSuggestions(context: CommandContext<S>, builder: SuggestionsBuilder) =
        SuggestionsBuilder(builder.input, builder.start).apply { if (name.startsWith(remaining.lowercase())) suggest(name) }.buildFuture()
}

class ArgumentCommandNode<S, T>(
    name: String,
    private val type: ArgumentType<T>,
    command: Command<S>?,
    private val suggestions: SuggestionProvider<S>?,
) : CommandNode<S>(name, command) {
    override fun parse(reader: StringReader) = type.parse(reader)

    override fun listSuggestions(context: CommandContext<S>, builder: SuggestionsBuilder) =
        SuggestionsBuilder(builder.input, builder.start).let { suggestions?.getSuggestions(context, it) ?: type.listSuggestions(context, it) }
}
