package dev.dorraro.cynosure.events.command

import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.builder.LiteralArgumentBuilder

import dev.dorraro.cynosure.events.api.Event

import net.minecraft.class_2168
import net.minecraft.class_2170
import net.minecraft.class_7157

/**
 * Event for registering commands. Also allows you to build commands using Cynosure's command builder.
 */
class CommandRegistrationEvent(
    /**
     * The command dispatcher.
     */
    val dispatcher: CommandDispatcher<class_2168>,

    /**
     * The registry access.
     */
    val context: class_7157,

    /**
     * The command selection.
     */
    val selection: class_2170.class_5364
) : Event {

    /**
     * Register a command.
     */
    fun register(command: LiteralArgumentBuilder<class_2168>) {
        dispatcher.register(command)
    }

    /**
     * Register a command using Cynosure's command builder.
     */
    fun register(command: String, builder: CommandBuilder<LiteralArgumentBuilder<class_2168>>.() -> Unit) {
        // "mod reload" registers root "mod" with literal "reload" below it, and the builder
        // configures "reload", not the root.
        if (command.contains(" ")) {
            dispatcher.register(
                LiteralArgumentBuilder.literal<class_2168>(command.substringBefore(" ")).also {
                    CommandBuilder(it).then(command.substringAfter(" "), action = builder)
                }
            )
            return
        }
        dispatcher.register(
            LiteralArgumentBuilder.literal<class_2168>(command).also {
                // The builder must run first because register builds the command tree from the
                // builder at that moment.
                builder(CommandBuilder(it))
            }
        )
    }
}
