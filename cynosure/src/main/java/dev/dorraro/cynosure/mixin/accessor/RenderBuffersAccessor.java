package dev.dorraro.cynosure.mixin.accessor;

import java.util.Map;

import net.minecraft.class_1921;
import net.minecraft.class_287;
import net.minecraft.class_4599;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_4599.class)
public interface RenderBuffersAccessor {
    /**
     * The game's own fixed buffers, so buffers put here are drawn by the game.
     */
    @Accessor
    Map<class_1921, class_287> getFixedBuffers();
}
