package dev.dorraro.cynosure.mixin;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.ParseResults;

import dev.dorraro.cynosure.events.api.MainBus;
import dev.dorraro.cynosure.events.command.CommandExecuteEvent;

import net.minecraft.class_2168;
import net.minecraft.class_2170;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_2170.class)
public class CommandsMixin {
    /**
     * Posts the execute event with the parse error, if any; a cancelled command does not run. Otherwise
     * the event's parse runs, unless the event holds an exception, which fails the command as the game reports it.
     */
    @Redirect(method = "method_44252", at = @At(value = "INVOKE", target = "Lcom/mojang/brigadier/CommandDispatcher;execute(Lcom/mojang/brigadier/ParseResults;)I"))
    private int cynosure$onExecute(CommandDispatcher<class_2168> dispatcher, ParseResults<class_2168> parse) throws Throwable {
        CommandExecuteEvent event = new CommandExecuteEvent(parse, parse.getExceptions().values().stream().findFirst().orElse(null));
        if (MainBus.INSTANCE.post(event, "server", null)) {
            return 0;
        }
        if (event.getException() != null) {
            throw event.getException();
        }
        return dispatcher.execute(event.getParseResults());
    }
}
