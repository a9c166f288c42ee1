package dev.dorraro.cynosure.mixin.accessor;

import java.util.Set;

import net.minecraft.class_3898;
import net.minecraft.class_5629;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_3898.class_3208.class)
public interface TrackedEntityAccessor {
    /**
     * The connections of the players that see the tracked entity.
     */
    @Accessor
    Set<class_5629> getPlayersTracking();
}
