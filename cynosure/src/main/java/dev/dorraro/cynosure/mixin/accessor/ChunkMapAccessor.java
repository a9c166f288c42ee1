/*
 * Generates a getter for the entityMap field of class_3898, keyed by int, with values typed as
 * TrackedEntityAccessor.
 */
package dev.dorraro.cynosure.mixin.accessor;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import net.minecraft.class_3898;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_3898.class)
public interface ChunkMapAccessor {
    @Accessor
    Int2ObjectMap<TrackedEntityAccessor> getEntityMap();
}
