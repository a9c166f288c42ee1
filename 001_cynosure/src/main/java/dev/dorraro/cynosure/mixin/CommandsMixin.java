package dev.dorraro.cynosure.mixin;

import com.mojang.brigadier.ParseResults;

import dev.dorraro.cynosure.events.api.MainBus;
import dev.dorraro.cynosure.events.command.CommandExecuteEvent;

import net.minecraft.class_2168;
import net.minecraft.class_2170;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2170.class)
public class CommandsMixin {
    /**
     * Posts the execute event with the parse error, if any; a cancelled command does not run.
     */
    @Inject(method = "method_44252", at = @At("HEAD"), cancellable = true)
    private void cynosure$onExecute(ParseResults<class_2168> parse, String command, CallbackInfoReturnable<Integer> cir) {
        if (MainBus.INSTANCE.post(new CommandExecuteEvent(parse, parse.getException()), "server", null)) {
            cir.setReturnValue(0);
        }
    }
}
