package dev.dorraro.cynosure.events.command

import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.builder.ArgumentBuilder
import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.brigadier.builder.RequiredArgumentBuilder
import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.suggestion.SuggestionProvider

import net.minecraft.class_2168
import net.minecraft.class_2172

class CommandBuilder<B: ArgumentBuilder<class_2168, B>>(
    private val builder: ArgumentBuilder<class_2168, B>,
) {

    /**
     * Sets a callback to run when the command is executed.
     */
    fun callback(callback: (CommandContext<class_2168>) -> Unit) {
        // Brigadier reads the returned 1 as the success count, so the callback's own outcome is
        // never reported.
        builder.executes {
            callback(it)
            1
        }
    }

    /**
     * Adds literal arguments to the command.
     */
    fun then(vararg names: String, action: CommandBuilder<LiteralArgumentBuilder<class_2168>>.() -> Unit): CommandBuilder<B> {
        // Each name becomes its own sibling branch, and the action runs once per branch, so it
        // must be safe to repeat.
        names.forEach {
            // A name with spaces nests one literal per word: "give all" adds literal "give" with
            // child "all", and the action configures only "all".
            if (it.contains(" ")) {
                val argument = CommandBuilder(
                    LiteralArgumentBuilder.literal<class_2168>(it.substringBefore(" "))
                )
                argument.then(it.substringAfter(" "), action = action)
                builder.then(argument.builder)
            } else {
                val argument = CommandBuilder(LiteralArgumentBuilder.literal<class_2168>(it))
                // The action runs before attaching because Brigadier builds the child node when it
                // is attached, and later changes are lost.
                action(argument)
                builder.then(argument.builder)
            }
        }
        return this
    }

    /**
     * Adds a required argument to the command.
     */
    fun <T> then(name: String, argument: ArgumentType<T>,
                 suggestions: Collection<String>,
                 action: CommandBuilder<RequiredArgumentBuilder<class_2168, T>>.() -> Unit): CommandBuilder<B>
            = then(name, argument, SuggestionProvider {
        _, builder ->
        class_2172.method_9265(suggestions, builder)
    }, action)

    /**
     * Adds a required argument to the command.
     */
    fun <T> then(name: String, argument: ArgumentType<T>,
                 suggestions: SuggestionProvider<class_2168>? = null,
                 action: CommandBuilder<RequiredArgumentBuilder<class_2168, T>>.() -> Unit): CommandBuilder<B> {
        // Only the last word names the argument; earlier words become literals, so "set value"
        // adds literal "set" with argument "value" below it.
        if (name.contains(" ")) {
            val arg = CommandBuilder(
                LiteralArgumentBuilder.literal<class_2168>(name.substringBefore(" "))
            )
            arg.then(name.substringAfter(" "), argument, suggestions, action)
            builder.then(arg.builder)
            return this
        }
        // This local shadows the field, which is why the parent is reached through this.builder.
        val builder = CommandBuilder(RequiredArgumentBuilder.argument<class_2168, T>(name, argument).apply {
            // With no provider, the argument falls back to its type's own suggestions.
            suggestions?.let { suggests(it) }
        })
        action(builder)
        this.builder.then(builder.builder)
        return this
    }

    // CALLBACKS

    /**
     * Adds a callback to the current command and adds literal arguments to it.
     */
    fun thenCallback(
        vararg names: String,
        block: (CommandContext<class_2168>) -> Unit
    ): CommandBuilder<B> = then(*names) { callback(block) }

    /**
     * Adds a callback to the current command and adds a required argument to it.
     */
    fun <T> thenCallback(
        name: String,
        argument: ArgumentType<T>,
        suggestions: Collection<String>,
        block: (CommandContext<class_2168>) -> Unit
    ): CommandBuilder<B> = then(name, argument, suggestions) { callback(block) }

    /**
     * Adds a callback to the current command and adds a required argument to it.
     */
    fun <T> thenCallback(
        name: String,
        argument: ArgumentType<T>,
        suggestions: SuggestionProvider<class_2168>? = null,
        block: (CommandContext<class_2168>) -> Unit
    ): CommandBuilder<B> = then(name, argument, suggestions) { callback(block) }
}
