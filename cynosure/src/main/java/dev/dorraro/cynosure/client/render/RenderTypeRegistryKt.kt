@file:JvmName("RenderTypeRegistryKt")

package dev.dorraro.cynosure.client.render

import net.minecraft.class_1921
import net.minecraft.class_287

/**
 * Registers this render type under the stage and returns it, so declarations can chain it.
 */
fun class_1921.fixed(phase: BufferOutputStage, builder: class_287 = class_287(method_22722())): class_1921 =
    this.apply { RenderTypeRegistry.registerFixedBuffer(phase, this, builder) }
