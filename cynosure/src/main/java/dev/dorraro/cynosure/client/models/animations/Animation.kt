/*
 * Describes one animation channel: the transform it drives, an optional duration and its
 * keyframes, readable through both kotlinx serialization and a Mojang Codec. Target turns a
 * keyframe vector into an offset on an Animatable.
 */
package dev.dorraro.cynosure.client.models.animations

import com.mojang.serialization.Codec
import com.mojang.serialization.codecs.RecordCodecBuilder
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joml.Vector3fc
import java.util.Optional
import kotlin.jvm.optionals.getOrNull

@Serializable
data class Animation(val target: Target, val duration: Float?, val keyframes: List<Keyframe>) {

    companion object {
        @JvmField
        val CODEC: Codec<Animation> = RecordCodecBuilder.create {
            it.group(
                Target.CODEC.fieldOf("target").forGetter(Animation::target),
                Codec.FLOAT.optionalFieldOf("duration").forGetter { anim -> Optional.ofNullable(anim.duration) },
                Keyframe.CODEC.listOf().fieldOf("keyframes").forGetter(Animation::keyframes)
            ).apply(it) { target, duration, keyframes -> Animation(target, duration.getOrNull(), keyframes) }
        }
    }

    @Serializable
    enum class Target {

        @SerialName("position") POSITION {
            override fun apply(animatable: Animatable, value: Vector3fc) {
                animatable.offsetPosition(value)
            }
        },

        @SerialName("rotation") ROTATION {
            override fun apply(animatable: Animatable, value: Vector3fc) {
                animatable.offsetRotation(value)
            }
        },

        @SerialName("scale") SCALE {
            override fun apply(animatable: Animatable, value: Vector3fc) {
                animatable.offsetScale(value)
            }
        };

        /**
         * Each constant forwards the vector to its own offset method on the animatable.
         */
        abstract fun apply(animatable: Animatable, value: Vector3fc)

        companion object {
            // Encoded as the lowercase serial name of the constant
            val CODEC: Codec<Target> = Codec.STRING.xmap({ valueOf(it.uppercase()) }) { serializer().descriptor.getElementName(it.ordinal) }
        }

    }

}
