/*
 * Posts a PlayerTickEvent.Begin on MainBus at the head of class_1657's tick and an End at its
 * tail, each carrying the player and null for the other two post arguments.
 */
package dev.dorraro.cynosure.mixin;

import dev.dorraro.cynosure.events.api.MainBus;
import dev.dorraro.cynosure.events.entity.player.PlayerTickEvent;

import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public class PlayerMixin {
    @Inject(method = "tick", at = @At("HEAD"))
    private void cynosure$onTickBegin(CallbackInfo ci) {
        // The cast through Object is needed because the mixin class is not itself a class_1657 at
        // compile time; at run time this is the player being ticked.
        MainBus.INSTANCE.post(new PlayerTickEvent.Begin((class_1657) (Object) this), null, null);
    }

    @Inject(method = "tick", at = @At("TAIL"))
    private void cynosure$onTickEnd(CallbackInfo ci) {
        MainBus.INSTANCE.post(new PlayerTickEvent.End((class_1657) (Object) this), null, null);
    }
}
