package dev.dorraro.cynosure.mixin;

import dev.dorraro.cynosure.injection.ILootTableBuilder;

import java.util.List;

import net.minecraft.class_117;
import net.minecraft.class_52;
import net.minecraft.class_55;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

/**
 * Hands out the builder's own pool and function lists, so changes made through them alter the
 * builder itself.
 */
@Mixin(class_52.class_53.class)
public class LootTableBuilderMixin implements ILootTableBuilder {
    @Shadow @Final private List<class_55> pools;
    @Shadow @Final private List<class_117> functions;

    @Override
    public List<class_55> cynosure_getPools() {
        return pools;
    }

    @Override
    public List<class_117> cynosure_getFunctions() {
        return functions;
    }

    @Override
    public void cynosure_apply(List<? extends class_117> functions) {
        this.functions.addAll(functions);
    }
}
