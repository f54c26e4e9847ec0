/*
 * Draws the Orcalero entity with its baked model and a texture looked up by variant. It does not
 * override scale, so the inherited scaling applies. Each frame, extractRenderState fills a reused
 * OrcaleroRenderState, and getTextureLocation reads the variant back from that snapshot.
 */
package net.renverio.steal_brainrot.entity.render;

import com.google.common.collect.Maps;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;

import net.minecraft.Util;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.renverio.steal_brainrot.entity.Orcalero;

public class OrcaleroRenderer extends BrainrotGenericRenderer<Orcalero, OrcaleroRenderState, OrcaleroModel> {


    /**
     * OrcaleroVariant has only BASE, so this single entry covers every variant that
     * extractRenderState can store.
     */
    private static final Map<OrcaleroVariant, ResourceLocation> LOCATION_BY_VARIANT = Util.make(Maps.newEnumMap(OrcaleroVariant.class), map -> {
        map.put(OrcaleroVariant.BASE, ResourceLocation.fromNamespaceAndPath("steal_brainrot","textures/entity/orcalero/orcalero.png"));
    });


    public OrcaleroRenderer(EntityRendererProvider.Context context) {
        super(context, new OrcaleroModel(context.bakeLayer(OrcaleroModel.LAYER_LOCATION)), 1.0f);
    }

    @Override
    public ResourceLocation getTextureLocation(OrcaleroRenderState renderState) {
        return LOCATION_BY_VARIANT.get(renderState.variant);
    }

    @Override
    public void render(OrcaleroRenderState renderState, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        super.render(renderState, poseStack, bufferSource, packedLight);
    }

    @Override
    public OrcaleroRenderState createRenderState() {
        return new OrcaleroRenderState();
    }

    @Override
    public void extractRenderState(Orcalero entity, OrcaleroRenderState reusedState, float partialTick) {
        super.extractRenderState(entity, reusedState, partialTick);
        reusedState.idleAnimationState.copyFrom(entity.idleAnimationState);
        reusedState.variant = entity.getVariant();
        // Total cost and quality are copied into the snapshot as well, so the drawing code needs
        // only the state and never the live entity.
        reusedState.totalCost = entity.totalCost();
        reusedState.quality = entity.getQuality();
    }
}
