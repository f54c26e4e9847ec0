/*
 * Draws the StevinoZapattoni entity with its baked model at half size, choosing one of three
 * textures by variant. Each frame, extractRenderState copies the idle animation and variant into a
 * reused StevinoZapattoniRenderState, and getTextureLocation reads the variant back from it. As a
 * result, the texture follows the entity's current variant without the renderer holding on to the
 * entity.
 */
package net.renverio.steal_brainrot.entity.render;

import com.google.common.collect.Maps;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;

import net.minecraft.Util;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.renverio.steal_brainrot.entity.StevinoZapattoni;

public class StevinoZapattoniRenderer extends BrainrotGenericRenderer<StevinoZapattoni, StevinoZapattoniRenderState, StevinoZapattoniModel> {


    /**
     * All three StevinoZapattoniVariant constants have an entry here, so getTextureLocation finds
     * a texture for any variant the entity reports.
     */
    private static final Map<StevinoZapattoniVariant, ResourceLocation> LOCATION_BY_VARIANT = Util.make(Maps.newEnumMap(StevinoZapattoniVariant.class), map -> {
        map.put(StevinoZapattoniVariant.BASE, ResourceLocation.fromNamespaceAndPath("steal_brainrot","textures/entity/stevino_zapattoni/stevino_zapattoni.png"));
        map.put(StevinoZapattoniVariant.HEROBRINE, ResourceLocation.fromNamespaceAndPath("steal_brainrot","textures/entity/stevino_zapattoni/stevino_zapattoni_herobrine.png"));
        map.put(StevinoZapattoniVariant.DIAMOND, ResourceLocation.fromNamespaceAndPath("steal_brainrot","textures/entity/stevino_zapattoni/stevino_zapattoni_diamond.png"));
    });


    public StevinoZapattoniRenderer(EntityRendererProvider.Context context) {
        super(context, new StevinoZapattoniModel(context.bakeLayer(StevinoZapattoniModel.LAYER_LOCATION)), 0.25f);
    }

    @Override
    public ResourceLocation getTextureLocation(StevinoZapattoniRenderState renderState) {
        return LOCATION_BY_VARIANT.get(renderState.variant);
    }

    @Override
    public void render(StevinoZapattoniRenderState renderState, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        super.render(renderState, poseStack, bufferSource, packedLight);
    }

    @Override
    protected void scale(StevinoZapattoniRenderState renderState, PoseStack poseStack) {
        poseStack.scale(0.5f,0.5f,0.5f);
    }

    @Override
    public StevinoZapattoniRenderState createRenderState() {
        return new StevinoZapattoniRenderState();
    }

    @Override
    public void extractRenderState(StevinoZapattoni entity, StevinoZapattoniRenderState reusedState, float partialTick) {
        // The base call runs first, so the inherited fields are filled before the idle animation
        // and variant are added.
        super.extractRenderState(entity, reusedState, partialTick);
        reusedState.idleAnimationState.copyFrom(entity.idleAnimationState);
        reusedState.variant = entity.getVariant();
    }
}
