package dev.dorraro.cynosure.client.models.animations

import com.mojang.serialization.Codec
import com.mojang.serialization.codecs.RecordCodecBuilder
import dev.dorraro.cynosure.client.models.animations.registry.Interpolations
import dev.dorraro.cynosure.client.models.animations.registry.VectorType
import dev.dorraro.cynosure.client.models.animations.registry.VectorTypes
import dev.dorraro.cynosure.core.codecs.Codecs
import dev.dorraro.cynosure.core.codecs.fieldOf
import dev.dorraro.cynosure.core.codecs.forGetter
import kotlinx.serialization.Serializable
import net.minecraft.class_5699
import org.joml.Vector3f
import kotlin.jvm.JvmField

/**
 * Represents a keyframe in an animation.
 * @property timestamp The timestamp of this keyframe.
 * @property target The target vector of this keyframe.
 * @property interpolation The interpolation to use for getting the values in between keyframes.
 * @see Interpolation
 */
@Serializable
data class Keyframe(
    val timestamp: Float,
    @Serializable(with = ConfiguredVecSerializer::class)
    val target: Vector3f,
    val interpolation: Interpolation
) {

    /**
     * The fields in group() must stay in the same order as the constructor parameters, because
     * apply(instance, ::Keyframe) passes them by position. The key strings match the property
     * names used by the kotlinx serializer, so renaming a property means renaming its key here
     * too, or the two formats will read different keys.
     */
    companion object {
        /**
         * Exposes CODEC to Java as a static field, Keyframe.CODEC, rather than only through
         * Keyframe.Companion.getCODEC().
         */
        @JvmField
        val CODEC: Codec<Keyframe> = RecordCodecBuilder.create { instance ->
            instance.group(
                Codec.FLOAT.fieldOf("timestamp").forGetter(Keyframe::timestamp),
                // Accepts either a plain vector or a configured vector, which is converted to a plain one
                Codecs.alternatives(class_5699.field_40723, VectorType.ConfiguredVec.CODEC
                    .xmap({c -> c.apply()}, {VectorType.ConfiguredVec(VectorTypes.DEFAULT, it)}))
                    .fieldOf("target").forGetter(Keyframe::target),
                Interpolations.REGISTRY.codec()
                    .fieldOf("interpolation").forGetter(Keyframe::interpolation)
            ).apply(instance, ::Keyframe)
        }
    }

    /**
     * An interpolation for getting the value of the vector in between keyframes.
     * @see Keyframe
     */
    interface Interpolation {
        /**
         * Computes the interpolated value between two keyframes.
         * @param vector The vector to use as a base.
         * @param delta The progress of the interpolation.
         * @param keyframes The list of keyframes in the animation.
         * @param currentFrame The current frame index in the animation.
         * @param targetFrame The target frame index in the animation.
         * @param strength The strength to apply the result with.
         */
        fun apply(
            vector: Vector3f,
            delta: Float,
            keyframes: List<Keyframe>,
            currentFrame: Int,
            targetFrame: Int,
            strength: Float
        ): Vector3f
    }
}
