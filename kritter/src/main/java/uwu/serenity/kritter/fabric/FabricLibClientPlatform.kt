/*
 * Implements LibClientPlatform for Fabric by handing each client registration straight to a Fabric
 * API registry: color providers go to ColorProviderRegistry, render layers to BlockRenderLayerMap
 * and renderer factories to EntityRendererRegistry. Each Kotlin function is wrapped in the
 * matching functional interface by a SAM constructor, and nothing is stored in this class.
 */
package uwu.serenity.kritter.fabric

import com.google.auto.service.AutoService
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry
import net.minecraft.class_1297
import net.minecraft.class_1299
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1920
import net.minecraft.class_1921
import net.minecraft.class_2248
import net.minecraft.class_2338
import net.minecraft.class_2680
import net.minecraft.class_322
import net.minecraft.class_326
import net.minecraft.class_5617
import net.minecraft.class_897
import uwu.serenity.kritter.client.internal.LibClientPlatform

@AutoService(LibClientPlatform::class)
class FabricLibClientPlatform : LibClientPlatform {
    override fun registerItemColor(item: class_1792, provider: (class_1799, Int) -> Int) =
        ColorProviderRegistry.ITEM.register(class_326(provider), item)

    override fun registerBlockColor(block: class_2248, provider: (class_2680, class_1920?, class_2338?, Int) -> Int) =
        ColorProviderRegistry.BLOCK.register(class_322(provider), block)

    /**
     * renderType is invoked once, at registration, and only its result is kept.
     */
    override fun registerRenderType(block: class_2248, renderType: () -> class_1921) =
        BlockRenderLayerMap.INSTANCE.putBlock(block, renderType())

    /**
     * The factory may return a renderer for a supertype of E. The unchecked cast only narrows the
     * declared type to fit the registry; generics are erased at runtime, so no check happens
     * there.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <E : class_1297> registerEntityRenderer(type: class_1299<E>, factory: (class_5617.class_5618) -> class_897<in E>) =
        EntityRendererRegistry.register(type, class_5617 { factory(it) as class_897<E> })
}
