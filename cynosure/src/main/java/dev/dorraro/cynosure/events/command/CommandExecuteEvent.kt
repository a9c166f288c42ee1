package dev.dorraro.cynosure.events.command

import com.mojang.brigadier.ParseResults

import dev.dorraro.cynosure.events.api.CancellableEvent

import net.minecraft.class_2168

/**
 * Fired when a command is executed.
 * This event still runs even if a command fails to execute correctly.
 */
class CommandExecuteEvent(
    /**
     * The results of parsing the command.
     */
    var parseResults: ParseResults<class_2168>,

    /**
     * The exception thrown by the command, if one occurred.
     */
    var exception: Throwable?
) : CancellableEvent()
