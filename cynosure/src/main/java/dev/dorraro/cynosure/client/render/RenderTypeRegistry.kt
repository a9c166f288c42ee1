/*
 * Render types get one fixed class_287 each and are grouped by BufferOutputStage until the
 * registry is frozen; fixed() is the chainable way in.
 */
package dev.dorraro.cynosure.client.render

import net.minecraft.class_1921
import net.minecraft.class_287
import java.util.ArrayList
import java.util.EnumMap

object RenderTypeRegistry {
    @JvmField
    val TYPES: MutableMap<class_1921, class_287> = linkedMapOf()
    @JvmField
    val PHASES: Map<BufferOutputStage, MutableList<class_1921>> =
        EnumMap<BufferOutputStage, MutableList<class_1921>>(BufferOutputStage::class.java).apply {
            BufferOutputStage.entries.forEach { put(it, ArrayList()) }
        }

    @JvmStatic
    var frozen: Boolean = false
        /**
         * Once set to true, registerFixedBuffer throws IllegalArgumentException.
         */
        @JvmName("setFrozen") internal set

    /**
     * Both checks run before any write, so a rejected call leaves TYPES and PHASES untouched.
     */
    fun registerFixedBuffer(phase: BufferOutputStage, renderType: class_1921, builder: class_287 = class_287(renderType.method_22722())) {
        require(!frozen) { "Render type registry already frozon" }
        require(renderType !in TYPES) { "RenderType $renderType has already been registered" }
        TYPES[renderType] = builder
        PHASES[phase]!!.add(renderType)
    }
}

fun class_1921.fixed(phase: BufferOutputStage, builder: class_287 = class_287(method_22722())): class_1921 =
    this.apply { RenderTypeRegistry.registerFixedBuffer(phase, this, builder) }
