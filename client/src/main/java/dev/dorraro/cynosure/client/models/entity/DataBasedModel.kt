/*
 * Adapts a CustomBakedModel to EntityModel. Rendering hands the inner model the tint as one Color,
 * and the per-frame setup step resets a tree-shaped model and then plays each active animation on
 * it. Each animation pairs a function that reads an AnimationState from the entity with a
 * definition. The secondary constructor loads and bakes the model, and looks up the definitions,
 * from resource ids.
 */
package dev.dorraro.cynosure.client.models.entity

import com.mojang.blaze3d.vertex.PoseStack
import com.mojang.blaze3d.vertex.VertexConsumer

import dev.dorraro.cynosure.Cynosure
import dev.dorraro.cynosure.client.models.animations.AnimationDefinition
import dev.dorraro.cynosure.client.models.animations.animate
import dev.dorraro.cynosure.client.models.baked.BakedModelTree
import dev.dorraro.cynosure.client.models.baked.CustomBakedModel
import dev.dorraro.cynosure.utils.colors.Color

import net.minecraft.client.model.EntityModel
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.AnimationState
import net.minecraft.world.entity.Entity

class DataBasedModel<E: Entity>(
    // model actually used for rendering
    private val innerModel: CustomBakedModel,
    // animation definitions for the model
    private val animations: List<Pair<(E) -> AnimationState, AnimationDefinition>>?,
) : EntityModel<E>(innerModel.renderType::apply) {

    // animations whose definition cannot be found are skipped with a warning
    constructor(id: ResourceLocation, vararg animations: Pair<(E) -> AnimationState, ResourceLocation>)
            : this(ModelDataLoader.loadAndBakeModel(id), animations.mapNotNull {
            AnimationDataLoader.getAnimation(it.second)
                ?.let { anim -> it.first to anim }
                ?: run { Cynosure.warn("Missing animation definition ${it.second} for model $id"); return@mapNotNull null }
    }.toList())

    override fun m_7695_(
        poseStack: PoseStack,
        buffer: VertexConsumer,
        packedLight: Int,
        packedOverlay: Int,
        red: Float,
        green: Float,
        blue: Float,
        alpha: Float
    ) {
        poseStack.m_85836_()
        // The four tint floats go unchanged into one Color, between the m_85836_ and m_85849_
        // calls on the pose stack.
        innerModel.render(buffer, poseStack, Color(red, green, blue, alpha), packedLight, packedOverlay)
        poseStack.m_85849_()
    }

    override fun m_6973_(
        entity: E,
        limbSwing: Float,
        limbSwingAmount: Float,
        ageInTicks: Float,
        netHeadYaw: Float,
        headPitch: Float
    ) {
        // Only a BakedModelTree is animated. Any other CustomBakedModel is never posed here, and a
        // null or empty list skips even the reset.
        if (!animations.isNullOrEmpty() && innerModel is BakedModelTree) {
            // Reset runs once before the loop, so every state for which m_216984_ is true plays
            // its definition, in list order, on the same freshly reset tree.
            innerModel.reset()
            for ((stateSupplier, definition) in animations) {
                val state = stateSupplier(entity)
                if (state.m_216984_()) {
                    innerModel.animate(definition, state.m_216981_(), VEC_CACHE)
                }
            }
        }
    }
}
