/*
 * Lets handlers block a fluid's conversion by posting an event before method_10316 runs.
 */
package dev.dorraro.cynosure.mixin;

import dev.dorraro.cynosure.events.api.MainBus;
import dev.dorraro.cynosure.events.block.BlockEvent;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2404;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2404.class)
public class LiquidBlockMixin {
    /**
     * A cancelled conversion event leaves the fluid as it is, so it goes on spreading.
     */
    @Inject(method = "method_10316", at = @At("HEAD"), cancellable = true)
    private void cynosure$onConvert(class_1937 level, class_2338 pos, class_2680 state, CallbackInfoReturnable<Boolean> cir) {
        if (MainBus.INSTANCE.post(new BlockEvent.FluidConversion(level, state, pos), "server", null)) {
            // setReturnValue on a cancellable injection also cancels the method, so the conversion
            // code does not run and callers get true.
            cir.setReturnValue(true);
        }
    }
}
