/*
 * Draws the TaTaTaTaSahur entity with its baked model at half size, choosing one of three textures
 * by variant. Each frame, extractRenderState copies the idle animation and variant into a reused
 * TaTaTaTaSahurRenderState. getTextureLocation and the drawing code then work only from that
 * snapshot.
 */
package net.renverio.steal_brainrot.entity.render;

import com.google.common.collect.Maps;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;

import net.minecraft.Util;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.renverio.steal_brainrot.entity.TaTaTaTaSahur;

public class TaTaTaTaSahurRenderer extends BrainrotGenericRenderer<TaTaTaTaSahur, TaTaTaTaSahurRenderState, TaTaTaTaSahurModel> {


    /**
     * BASE, CERAMIC and DIAMOND are every TaTaTaTaSahurVariant constant, so each variant the
     * entity can report has a texture here.
     */
    private static final Map<TaTaTaTaSahurVariant, ResourceLocation> LOCATION_BY_VARIANT = Util.make(Maps.newEnumMap(TaTaTaTaSahurVariant.class), map -> {
        map.put(TaTaTaTaSahurVariant.BASE, ResourceLocation.fromNamespaceAndPath("steal_brainrot","textures/entity/tatatata_sahur/tatatata_sahur.png"));
        map.put(TaTaTaTaSahurVariant.CERAMIC, ResourceLocation.fromNamespaceAndPath("steal_brainrot","textures/entity/tatatata_sahur/tatatata_sahur_ceramic.png"));
        map.put(TaTaTaTaSahurVariant.DIAMOND, ResourceLocation.fromNamespaceAndPath("steal_brainrot","textures/entity/tatatata_sahur/tatatata_sahur_diamond.png"));
    });


    public TaTaTaTaSahurRenderer(EntityRendererProvider.Context context) {
        super(context, new TaTaTaTaSahurModel(context.bakeLayer(TaTaTaTaSahurModel.LAYER_LOCATION)), 0.5f);
    }

    @Override
    public ResourceLocation getTextureLocation(TaTaTaTaSahurRenderState renderState) {
        return LOCATION_BY_VARIANT.get(renderState.variant);
    }

    @Override
    public void render(TaTaTaTaSahurRenderState renderState, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        super.render(renderState, poseStack, bufferSource, packedLight);
    }

    @Override
    protected void scale(TaTaTaTaSahurRenderState renderState, PoseStack poseStack) {
        poseStack.scale(0.5f,0.5f,0.5f);
    }

    @Override
    public TaTaTaTaSahurRenderState createRenderState() {
        return new TaTaTaTaSahurRenderState();
    }

    @Override
    public void extractRenderState(TaTaTaTaSahur entity, TaTaTaTaSahurRenderState reusedState, float partialTick) {
        super.extractRenderState(entity, reusedState, partialTick);
        // copyFrom updates the snapshot's own final AnimationState to the entity's timing, because
        // the same state object is reused on later frames.
        reusedState.idleAnimationState.copyFrom(entity.idleAnimationState);
        reusedState.variant = entity.getVariant();
    }
}
