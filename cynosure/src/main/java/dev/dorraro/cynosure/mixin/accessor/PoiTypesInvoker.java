/*
 * Exposes the static registerBlockStates method of class_7477 to outside callers.
 */
package dev.dorraro.cynosure.mixin.accessor;

import java.util.Set;

import net.minecraft.class_2680;
import net.minecraft.class_4158;
import net.minecraft.class_6880;
import net.minecraft.class_7477;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_7477.class)
public interface PoiTypesInvoker {
    @Invoker("registerBlockStates")
    static void registerBlockStates(class_6880<class_4158> poiType, Set<class_2680> blockStates) {throw new AssertionError();}
}
