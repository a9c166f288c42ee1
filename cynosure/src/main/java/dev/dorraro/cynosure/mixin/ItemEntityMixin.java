/*
 * Lets an item register an ItemEntityTickListener extension that runs before each tick of a
 * class_1542 holding it. When the listener returns true, the rest of that tick is skipped.
 */
package dev.dorraro.cynosure.mixin;

import dev.dorraro.cynosure.items.extensions.ItemEntityTickListener;
import dev.dorraro.cynosure.items.extensions.ItemExtension;

import net.minecraft.class_1542;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1542.class)
public abstract class ItemEntityMixin {
    @Shadow public abstract class_1799 method_6983();

    @Inject(method = "tick", at = @At("HEAD"), cancellable = true)
    public void customItemTick(CallbackInfo ci) {
        class_1799 stack = method_6983();
        ItemEntityTickListener listener = ItemExtension.Registry.getExtension(ItemEntityTickListener.class, stack.method_7909());
        // With no extension registered, the listener is null and the normal tick runs unchanged.
        if (listener != null && listener.tickItemEntity(stack, (class_1542)(Object)this)) {
            ci.cancel();
        }
    }
}
