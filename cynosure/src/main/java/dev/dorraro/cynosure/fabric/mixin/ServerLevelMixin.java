/*
 * Injects two hooks at the start of class_3218 methods. On save, a LevelEvent.Save is posted on
 * the main bus before the save runs. On addPlayer, ExtraEventHandling.onCreateEntity is asked
 * first and can stop the player from being added.
 */
package dev.dorraro.cynosure.fabric.mixin;

import dev.dorraro.cynosure.events.ExtraEventHandling;
import dev.dorraro.cynosure.events.api.MainBus;
import dev.dorraro.cynosure.events.world.LevelEvent;

import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3536;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3218.class)
public class ServerLevelMixin {
    @Inject(method = "save", at = @At("HEAD"))
    private void onSave(class_3536 progressListener, boolean flush, boolean skipSave, CallbackInfo ci) {
        // The double cast through Object is needed because the mixin class is not statically the
        // target type.
        MainBus.INSTANCE.post(new LevelEvent.Save((class_3218) (Object) this), "server", null);
    }

    @Inject(method = "addPlayer", at = @At("HEAD"), cancellable = true)
    private void onAddPlayer(class_3222 serverPlayer, CallbackInfo ci) {
        if (!ExtraEventHandling.onCreateEntity((class_3218) (Object) this, serverPlayer)) {
            ci.cancel();
        }
    }
}
