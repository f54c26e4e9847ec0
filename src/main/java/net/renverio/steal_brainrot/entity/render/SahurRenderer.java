/*
 * Draws the Sahur entity with its baked model and a texture chosen by variant, keeping the
 * inherited scale. Each frame, extractRenderState copies the idle animation and variant into a
 * reused SahurRenderState, and getTextureLocation then reads the variant from it.
 */
package net.renverio.steal_brainrot.entity.render;

import com.google.common.collect.Maps;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;

import net.minecraft.Util;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.renverio.steal_brainrot.entity.Sahur;

public class SahurRenderer extends BrainrotGenericRenderer<Sahur, SahurRenderState, SahurModel> {


    /**
     * SahurVariant has only BASE, so every stored variant finds this texture.
     */
    private static final Map<SahurVariant, ResourceLocation> LOCATION_BY_VARIANT = Util.make(Maps.newEnumMap(SahurVariant.class), map -> {
        map.put(SahurVariant.BASE, ResourceLocation.fromNamespaceAndPath("steal_brainrot","textures/entity/sahur/sahur.png"));
    });


    public SahurRenderer(EntityRendererProvider.Context context) {
        super(context, new SahurModel(context.bakeLayer(SahurModel.LAYER_LOCATION)), 0.25f);
    }

    @Override
    public ResourceLocation getTextureLocation(SahurRenderState renderState) {
        return LOCATION_BY_VARIANT.get(renderState.variant);
    }

    @Override
    public void render(SahurRenderState renderState, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        super.render(renderState, poseStack, bufferSource, packedLight);
    }

    @Override
    public SahurRenderState createRenderState() {
        return new SahurRenderState();
    }

    @Override
    public void extractRenderState(Sahur entity, SahurRenderState reusedState, float partialTick) {
        super.extractRenderState(entity, reusedState, partialTick);
        // Copying into the final field updates the reused snapshot to the entity's current
        // animation timing without replacing the object.
        reusedState.idleAnimationState.copyFrom(entity.idleAnimationState);
        reusedState.variant = entity.getVariant();
    }
}
