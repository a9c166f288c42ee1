/*
 * Posts a tick event at the start of each living entity's tick.
 */
package dev.dorraro.cynosure.mixin;

import dev.dorraro.cynosure.events.api.MainBus;
import dev.dorraro.cynosure.events.entity.LivingEntityEvent;

import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public class LivingEntityMixin {
    /**
     * A cancelled tick event skips the entity's tick.
     */
    @Inject(method = "tick", at = @At("HEAD"), cancellable = true)
    private void cynosure$onTick(CallbackInfo ci) {
        // The channel string only labels the bus's debug log, so client-side ticks are logged as
        // server too.
        if (MainBus.INSTANCE.post(new LivingEntityEvent.Tick((class_1309) (Object) this), "server", null)) {
            // Cancelling returns before the tick body runs, for this tick only; the next tick
            // posts a new event.
            ci.cancel();
        }
    }
}
