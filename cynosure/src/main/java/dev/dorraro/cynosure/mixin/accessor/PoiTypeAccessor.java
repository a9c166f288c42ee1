/*
 * Generates a setter for the matchingStates field of class_4158; @Mutable lets it assign that
 * field even if it is final.
 */
package dev.dorraro.cynosure.mixin.accessor;

import java.util.Set;

import net.minecraft.class_2680;
import net.minecraft.class_4158;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_4158.class)
public interface PoiTypeAccessor {
    @Accessor("matchingStates")
    @Mutable
    void cynosure$setBlockStates(Set<class_2680> blockStates);
}
