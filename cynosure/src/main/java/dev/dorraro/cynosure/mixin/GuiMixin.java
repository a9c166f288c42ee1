/*
 * Injects at the end of four HUD drawing methods, passing each one's graphics and partial tick to
 * the overlays anchored to that part. Because the hooks run at the tail, these overlays draw after
 * the part they follow.
 */
package dev.dorraro.cynosure.mixin;

import dev.dorraro.cynosure.client.render.gui.VanillaHud;
import dev.dorraro.cynosure.fabric.CynosureFabricClient;

import net.minecraft.class_329;
import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Draws the HUD overlays after the part of the HUD they are anchored to.
 */
@Mixin(class_329.class)
public class GuiMixin {
    @Inject(method = "renderHotbar", at = @At("TAIL"))
    private void cynosure$afterHotbar(class_332 graphics, float partialTick, CallbackInfo ci) {
        // Each hook passes its own anchor, so a VanillaHud value with no matching injection here
        // gets no overlays drawn from this mixin.
        CynosureFabricClient.renderOverlays(VanillaHud.HOTBAR, graphics, partialTick);
    }

    @Inject(method = "renderPlayerHealth", at = @At("TAIL"))
    private void cynosure$afterHealth(class_332 graphics, float partialTick, CallbackInfo ci) {
        CynosureFabricClient.renderOverlays(VanillaHud.HEALTH, graphics, partialTick);
    }

    @Inject(method = "renderExperienceBar", at = @At("TAIL"))
    private void cynosure$afterExperience(class_332 graphics, float partialTick, CallbackInfo ci) {
        CynosureFabricClient.renderOverlays(VanillaHud.EXPERIENCE, graphics, partialTick);
    }

    @Inject(method = "renderChat", at = @At("TAIL"))
    private void cynosure$afterChat(class_332 graphics, float partialTick, CallbackInfo ci) {
        CynosureFabricClient.renderOverlays(VanillaHud.CHAT, graphics, partialTick);
    }
}
