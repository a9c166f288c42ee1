// Stand-in for Brigadier: a reader, and a dispatcher that parses, runs and suggests commands.
package com.mojang.brigadier

import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.exceptions.CommandSyntaxException
import com.mojang.brigadier.suggestion.Suggestions
import com.mojang.brigadier.suggestion.SuggestionsBuilder
import com.mojang.brigadier.tree.ArgumentCommandNode
import com.mojang.brigadier.tree.CommandNode
import com.mojang.brigadier.tree.RootCommandNode
import java.util.concurrent.CompletableFuture

class StringReader(val string: String) {
    var cursor = 0

    fun canRead(length: Int = 1) = cursor + length <= string.length
    fun peek() = string[cursor]
    fun read() = string[cursor++]
    fun skip() { cursor++ }
    fun skipWhitespace() { while (canRead() && peek().isWhitespace()) skip() }

    fun expect(c: Char) {
        if (!canRead() || peek() != c) throw CommandSyntaxException("Expected '$c' at $cursor: $string")
        skip()
    }

    fun readUnquotedString(): String {
        val start = cursor
        // Accepts any Unicode letter or digit through isLetterOrDigit, while Brigadier allows only
        // ASCII letters, digits and _-.+ in unquoted strings.
        while (canRead() && (peek().isLetterOrDigit() || peek() in "_-.+")) skip()
        return string.substring(start, cursor)
    }

    fun readQuotedString(): String {
        val quote = read()
        val out = StringBuilder()
        while (canRead()) {
            when (val c = read()) {
                '\\' -> out.append(read())
                quote -> return out.toString()
                else -> out.append(c)
            }
        }
        throw CommandSyntaxException("Unclosed quoted string: $string")
    }

    fun readString() = if (canRead() && (peek() == '"' || peek() == '\'')) readQuotedString() else readUnquotedString()
}

fun interface Command<S> {
    fun run(context: CommandContext<S>): Int
}

class ParseResults<S>(val context: CommandContext<S>, val reader: StringReader, val node: CommandNode<S>, val exceptions: Map<CommandNode<S>, CommandSyntaxException>)

class CommandDispatcher<S> {
    val root = RootCommandNode<S>()

    fun register(command: LiteralArgumentBuilder<S>): CommandNode<S> = command.build().also(root::addChild)

    fun parse(command: String, source: S): ParseResults<S> {
        val reader = StringReader(command)
        val arguments = LinkedHashMap<String, Any?>()
        var node: CommandNode<S> = root
        val exceptions = LinkedHashMap<CommandNode<S>, CommandSyntaxException>()
        while (reader.canRead()) {
            if (node !== root) reader.expect(' ')
            val start = reader.cursor
            // Takes the first child in insertion order that parses, whereas Brigadier tries the
            // relevant children and keeps the best parse.
            val next = node.children.values.firstOrNull { child ->
                reader.cursor = start
                runCatching { child.parse(reader) }.getOrNull()?.takeIf { !reader.canRead() || reader.peek() == ' ' }
                    ?.also { if (child is ArgumentCommandNode<*, *>) arguments[child.name] = it } != null
            }
            if (next == null) {
                reader.cursor = start
                exceptions[node] = CommandSyntaxException("Unknown or incomplete command at $start: $command")
                break
            }
            node = next
        }
        return ParseResults(CommandContext(source, command, arguments), reader, node, exceptions)
    }

    fun execute(parse: ParseResults<S>): Int {
        parse.exceptions.values.firstOrNull()?.let { throw it }
        val command = parse.node.command ?: throw CommandSyntaxException("Incomplete command: ${parse.reader.string}")
        return command.run(parse.context)
    }

    fun execute(input: String, source: S) = execute(parse(input, source))

    fun getCompletionSuggestions(parse: ParseResults<S>): CompletableFuture<Suggestions> {
        val builder = SuggestionsBuilder(parse.reader.string, parse.reader.cursor)
        val texts = parse.node.children.values.flatMap { it.listSuggestions(parse.context, builder).join().list }
        return CompletableFuture.completedFuture(Suggestions(texts.distinct()))
    }
}
