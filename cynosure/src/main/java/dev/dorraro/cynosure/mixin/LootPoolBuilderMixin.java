/*
 * Makes class_55.class_56 implement ILootPoolBuilder by returning its shadowed condition and entry
 * lists.
 */
package dev.dorraro.cynosure.mixin;

import dev.dorraro.cynosure.injection.ILootPoolBuilder;

import java.util.List;

import net.minecraft.class_5341;
import net.minecraft.class_55;
import net.minecraft.class_79;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_55.class_56.class)
public class LootPoolBuilderMixin implements ILootPoolBuilder {
    @Shadow @Final private List<class_5341> field_963;
    @Shadow @Final private List<class_79> field_960;

    @NotNull
    @Override
    public List<@NotNull class_5341> cynosure_getConditions() {
        // Returns the builder's own list rather than a copy, so changes made through it change
        // what the builder holds.
        return field_963;
    }

    @NotNull
    @Override
    public List<@NotNull class_79> cynosure_getEntries() {
        return field_960;
    }
}
