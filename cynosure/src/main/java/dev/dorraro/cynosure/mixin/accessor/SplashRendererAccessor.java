/*
 * Generates a getter for the splash string field of class_8519.
 */
package dev.dorraro.cynosure.mixin.accessor;

import net.minecraft.class_8519;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_8519.class)
public interface SplashRendererAccessor {
    @Accessor
    String getSplash();
}
