/*
 * Describes a model as a render type plus lists of elements and groups, and decodes it through a
 * Mojang record codec built in the companion.
 */
package dev.dorraro.cynosure.client.models

import com.mojang.serialization.Codec
import com.mojang.serialization.codecs.RecordCodecBuilder
import dev.dorraro.cynosure.client.models.baked.ModelRenderType
import dev.dorraro.cynosure.core.codecs.fieldOf
import kotlin.jvm.optionals.getOrDefault
import kotlin.jvm.optionals.getOrNull
import kotlinx.serialization.Serializable
import java.util.Optional

/**
 * Also serializable through kotlinx serialization, independently of CODEC.
 */
@Serializable
data class ModelData(
    val renderType: ModelRenderType,
    val elements: List<ModelElement>,
    val groups: List<ModelElementGroup>,
) {
    companion object {
        val CODEC: Codec<ModelData> = RecordCodecBuilder.create {
            val elementCodec = ModelElement.CODEC.listOf()
            // The three fields map in order to the apply lambda's parameters; a missing
            // "renderType" key becomes CUTOUT and a missing "groups" key an empty list.
            it.group(
                ModelRenderType.CODEC.optionalFieldOf("renderType").forGetter { model -> Optional.ofNullable(model.renderType) },
                fieldOf(elementCodec, ModelData::elements),
                ModelElementGroup.CODEC.listOf().optionalFieldOf("groups").forGetter { model -> Optional.ofNullable(model.groups) },
            ).apply(it) { type, elements, groups -> ModelData(
                    type.getOrDefault(ModelRenderType.CUTOUT),
                    elements,
                    groups.getOrNull() ?: emptyList()
            )}
        }
    }
}
