/*
 * Lets handlers veto block placement by posting a place event before the item's placing method
 * runs.
 */
package dev.dorraro.cynosure.mixin;

import dev.dorraro.cynosure.events.api.MainBus;
import dev.dorraro.cynosure.events.block.BlockEvent;

import net.minecraft.class_1297;
import net.minecraft.class_1747;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1747.class)
public class BlockItemMixin {
    /**
     * The event carries block.method_9564() from this shadowed field, whatever the placing method
     * itself would use.
     */
    @Shadow @Final private class_2248 block;

    /**
     * A cancelled place event keeps the block from being placed.
     */
    @Inject(method = "method_7712", at = @At("HEAD"), cancellable = true)
    private void cynosure$onPlace(class_1937 level, class_2338 pos, class_1297 placer, CallbackInfoReturnable<Boolean> cir) {
        if (MainBus.INSTANCE.post(new BlockEvent.Place(level, block.method_9564(), pos, placer), "server", null)) {
            // Setting a return value at the head skips the original method and returns false; an
            // uncancelled event lets placement go on.
            cir.setReturnValue(false);
        }
    }
}
