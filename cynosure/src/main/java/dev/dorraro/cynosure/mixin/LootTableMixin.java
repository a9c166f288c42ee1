/*
 * Mixes ILootTable into class_52 by shadowing its final pools, functions and randomSequence
 * fields. Each getter returns the field object itself, so a caller reads and can change the
 * table's live lists.
 */
package dev.dorraro.cynosure.mixin;

import dev.dorraro.cynosure.injection.ILootTable;

import java.util.List;

import net.minecraft.class_117;
import net.minecraft.class_2960;
import net.minecraft.class_52;
import net.minecraft.class_55;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

/**
 * Hands out the table's own pools and functions.
 */
@Mixin(class_52.class)
public class LootTableMixin implements ILootTable {
    @Shadow @Final private List<class_55> pools;
    @Shadow @Final private List<class_117> functions;
    /**
     * Backs cynosure_getRandomSequnence; MixinsTest expects it to hold the id set through the
     * builder's setRandomSequence.
     */
    @Shadow @Final private class_2960 randomSequence;

    @Override
    public List<class_55> cynosure_getPools() {
        return pools;
    }

    @Override
    public List<class_117> cynosure_getFunctions() {
        return functions;
    }

    @Override
    public class_2960 cynosure_getRandomSequnence() {
        return randomSequence;
    }
}
