/*
 * Hooks the level's block state setter so that a successful change reaches
 * cynosure_handleBlockUpdate with the position and new state. The ILevel methods are empty here,
 * so on a level that does not override them, added listeners are dropped.
 */
package dev.dorraro.cynosure.mixin;

import dev.dorraro.cynosure.injection.ILevel;
import dev.dorraro.cynosure.level.BlockUpdateListener;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Levels keep no update listeners; ServerLevelMixin overrides both methods for server levels.
 */
@Mixin(class_1937.class)
public class LevelMixin implements ILevel {
    @Override
    public void cynosure_addUpdateListener(BlockUpdateListener listener) {
    }

    @Override
    public void cynosure_handleBlockUpdate(class_2338 pos, class_2680 state) {
    }

    /**
     * Tells the listeners once the block state has changed.
     */
    @Inject(method = "method_8652", at = @At("RETURN"))
    private void cynosure$onSetBlockState(class_2338 pos, class_2680 state, int flags, CallbackInfoReturnable<Boolean> cir) {
        // getReturnValueZ reads the setter's boolean result; when it returned false, listeners are
        // not told.
        if (cir.getReturnValueZ()) {
            cynosure_handleBlockUpdate(pos, state);
        }
    }
}
