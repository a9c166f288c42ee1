/*
 * Generates a getter that returns the builder map of class_5132.class_5133 itself, so callers can
 * read or change its entries.
 */
package dev.dorraro.cynosure.fabric.mixin;

import java.util.Map;

import net.minecraft.class_1320;
import net.minecraft.class_1324;
import net.minecraft.class_5132;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_5132.class_5133.class)
public interface AttributeSupplierBuilderAccessor {
    @Accessor
    Map<class_1320, class_1324> getBuilder();
}
