/*
 * Tracks block update listeners for a server level, keyed by packed long positions. Adding a
 * listener registers it at every position it listens to, merging with any listener already there.
 * A block update at a position either drops the stored entry or forwards the update to it. The map
 * is created on the first add, so updates before any add return at once.
 */
package dev.dorraro.cynosure.mixin;

import dev.dorraro.cynosure.level.BlockUpdateListener;
import dev.dorraro.cynosure.level.UpdateListenerSet;

import it.unimi.dsi.fastutil.longs.Long2ReferenceMap;
import it.unimi.dsi.fastutil.longs.Long2ReferenceOpenHashMap;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_3218.class)
public class ServerLevelMixin extends LevelMixin {
    @Unique
    private Long2ReferenceMap<BlockUpdateListener> cynosure$updateListeners;

    @Override
    public void cynosure_addUpdateListener(BlockUpdateListener listener) {
        if (cynosure$updateListeners == null) {
            cynosure$updateListeners = new Long2ReferenceOpenHashMap<>();
        }
        for (class_2338 pos : listener.getListenedPositions()) {
            long longPos = pos.method_10063();
            BlockUpdateListener current = cynosure$updateListeners.get(longPos);
            // One listener is stored alone, a second at that position wraps both in an
            // UpdateListenerSet, and a third is added to that set.
            if (current instanceof UpdateListenerSet set) {
                set.add$cynosure(listener);
            } else if (current != null) {
                cynosure$updateListeners.put(longPos, new UpdateListenerSet(current, listener));
            } else {
                cynosure$updateListeners.put(longPos, listener);
            }
        }
    }

    @Override
    public void cynosure_handleBlockUpdate(class_2338 pos, class_2680 state) {
        if (cynosure$updateListeners == null) return;
        long longPos = pos.method_10063();
        BlockUpdateListener listener = cynosure$updateListeners.get(longPos);
        if (listener != null) {
            // Removal drops the whole entry at that position, including every listener in a set,
            // and this update is not delivered.
            if (listener.shouldRemove((class_3218)(Object)this)) {
                cynosure$updateListeners.remove(longPos);
            } else {
                listener.onBlockUpdate((class_3218)(Object)this, pos, state);
            }
        }
    }
}
