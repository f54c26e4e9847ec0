/*
 * Draws the Chimpanzini entity, choosing its texture by variant. Each frame, extractRenderState
 * runs the parent extraction, then copies the idle animation into the reused state and records the
 * variant. getTextureLocation reads the variant from that state, not from the entity, to pick the
 * texture.
 */
package net.renverio.steal_brainrot.entity.render;

import com.google.common.collect.Maps;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;

import net.minecraft.Util;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.renverio.steal_brainrot.entity.Chimpanzini;

public class ChimpanziniRenderer extends BrainrotGenericRenderer<Chimpanzini, ChimpanziniRenderState, ChimpanziniModel> {

    /**
     * BASE, the enum's only constant, is the only key, so every variant has a texture.
     */
    private static final Map<ChimpanziniVariant, ResourceLocation> LOCATION_BY_VARIANT = Util.make(Maps.newEnumMap(ChimpanziniVariant.class), (map) -> map.put(ChimpanziniVariant.BASE, ResourceLocation.fromNamespaceAndPath("steal_brainrot", "textures/entity/chimpanzini/chimpanzini.png")));

    public ChimpanziniRenderer(EntityRendererProvider.Context context) {
        super(context, new ChimpanziniModel(context.bakeLayer(ChimpanziniModel.LAYER_LOCATION)), 0.25F);
    }

    @Override
    public ResourceLocation getTextureLocation(ChimpanziniRenderState renderState) {
        return LOCATION_BY_VARIANT.get(renderState.variant);
    }

    @Override
    public void render(ChimpanziniRenderState renderState, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Passes straight to the parent and adds no drawing of its own.
        super.render(renderState, poseStack, bufferSource, packedLight);
    }

    @Override
    public ChimpanziniRenderState createRenderState() {
        return new ChimpanziniRenderState();
    }

    @Override
    public void extractRenderState(Chimpanzini entity, ChimpanziniRenderState reusedState, float partialTick) {
        super.extractRenderState(entity, reusedState, partialTick);

        // This must run every frame because the state object is reused; copying keeps the model's
        // pose tied to this frame's animation progress.
        reusedState.idleAnimationState.copyFrom(entity.idleAnimationState);
        reusedState.variant = entity.getVariant();
    }
}
