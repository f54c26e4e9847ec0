/*
 * Draws the Trulimero entity with its baked model at half size, choosing among the BASE, BLACK and
 * DIAMOND textures by variant. Each frame, extractRenderState copies the idle animation and
 * variant into a reused TrulimeroRenderState. getTextureLocation and the drawing code then read
 * only that snapshot.
 */
package net.renverio.steal_brainrot.entity.render;

import com.google.common.collect.Maps;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;

import net.minecraft.Util;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.renverio.steal_brainrot.entity.Trulimero;

public class TrulimeroRenderer extends BrainrotGenericRenderer<Trulimero, TrulimeroRenderState, TrulimeroModel> {


    private static final Map<TrulimeroVariant, ResourceLocation> LOCATION_BY_VARIANT = Util.make(Maps.newEnumMap(TrulimeroVariant.class), map -> {
        map.put(TrulimeroVariant.BASE, ResourceLocation.fromNamespaceAndPath("steal_brainrot","textures/entity/trulimero/trulimero.png"));
        map.put(TrulimeroVariant.BLACK, ResourceLocation.fromNamespaceAndPath("steal_brainrot","textures/entity/trulimero/trulimero_black.png"));
        map.put(TrulimeroVariant.DIAMOND, ResourceLocation.fromNamespaceAndPath("steal_brainrot","textures/entity/trulimero/trulimero_diamond.png"));
    });


    public TrulimeroRenderer(EntityRendererProvider.Context context) {
        super(context, new TrulimeroModel(context.bakeLayer(TrulimeroModel.LAYER_LOCATION)), 0.25f);
    }

    @Override
    public ResourceLocation getTextureLocation(TrulimeroRenderState renderState) {
        // The variant is the one that extractRenderState stored for this frame, so the texture
        // tracks any change in the entity's variant.
        return LOCATION_BY_VARIANT.get(renderState.variant);
    }

    @Override
    public void render(TrulimeroRenderState renderState, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        super.render(renderState, poseStack, bufferSource, packedLight);
    }

    @Override
    protected void scale(TrulimeroRenderState renderState, PoseStack poseStack) {
        poseStack.scale(0.5f,0.5f,0.5f);
    }

    @Override
    public TrulimeroRenderState createRenderState() {
        return new TrulimeroRenderState();
    }

    @Override
    public void extractRenderState(Trulimero entity, TrulimeroRenderState reusedState, float partialTick) {
        // The base call runs first so the inherited fields are filled. copyFrom then updates the
        // reused snapshot's final AnimationState to the entity's current timing.
        super.extractRenderState(entity, reusedState, partialTick);
        reusedState.idleAnimationState.copyFrom(entity.idleAnimationState);
        reusedState.variant = entity.getVariant();
    }
}
