/*
 * Posts a PlayerRestoreEvent on the main bus at the start of restoreFrom on class_3222, before any
 * of that method's body runs.
 */
package dev.dorraro.cynosure.mixin;

import dev.dorraro.cynosure.events.api.MainBus;
import dev.dorraro.cynosure.events.entity.player.PlayerRestoreEvent;

import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
public class ServerPlayerMixin {
    @Inject(method = "restoreFrom", at = @At("HEAD"))
    private void restoreFrom(class_3222 player, boolean alive, CallbackInfo ci) {
        // The event carries the player argument, not this instance, together with the alive flag.
        MainBus.INSTANCE.post(new PlayerRestoreEvent(player, alive), null, null);
    }
}
