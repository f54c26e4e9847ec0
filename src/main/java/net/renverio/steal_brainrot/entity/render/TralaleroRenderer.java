/*
 * Draws the Tralalero entity with its baked model and a texture looked up by variant. It does not
 * override scale, so the inherited scaling applies. Each frame, extractRenderState fills a reused
 * TralaleroRenderState, and getTextureLocation reads the variant back from that snapshot.
 */
package net.renverio.steal_brainrot.entity.render;

import com.google.common.collect.Maps;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;

import net.minecraft.Util;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.renverio.steal_brainrot.entity.Tralalero;

public class TralaleroRenderer extends BrainrotGenericRenderer<Tralalero, TralaleroRenderState, TralaleroModel> {


    /**
     * TralaleroVariant has only BASE, so this single entry covers every variant that
     * extractRenderState can store.
     */
    private static final Map<TralaleroVariant, ResourceLocation> LOCATION_BY_VARIANT = Util.make(Maps.newEnumMap(TralaleroVariant.class), map -> {
        map.put(TralaleroVariant.BASE, ResourceLocation.fromNamespaceAndPath("steal_brainrot","textures/entity/tralalero/tralalero.png"));
    });


    public TralaleroRenderer(EntityRendererProvider.Context context) {
        super(context, new TralaleroModel(context.bakeLayer(TralaleroModel.LAYER_LOCATION)), 1.0f);
    }

    @Override
    public ResourceLocation getTextureLocation(TralaleroRenderState renderState) {
        return LOCATION_BY_VARIANT.get(renderState.variant);
    }

    @Override
    public void render(TralaleroRenderState renderState, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        super.render(renderState, poseStack, bufferSource, packedLight);
    }

    @Override
    public TralaleroRenderState createRenderState() {
        return new TralaleroRenderState();
    }

    @Override
    public void extractRenderState(Tralalero entity, TralaleroRenderState reusedState, float partialTick) {
        super.extractRenderState(entity, reusedState, partialTick);
        reusedState.idleAnimationState.copyFrom(entity.idleAnimationState);
        reusedState.variant = entity.getVariant();
        // Total cost and quality go into the snapshot too, so the drawing code can use them
        // without touching the live entity.
        reusedState.totalCost = entity.totalCost();
        reusedState.quality = entity.getQuality();
    }
}
