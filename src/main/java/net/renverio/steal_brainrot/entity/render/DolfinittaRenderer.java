/*
 * Draws the Dolfinitta entity, choosing its texture by variant. extractRenderState fills the
 * inherited state first, then copies the entity's idle animation into the reused state and stores
 * the variant. getTextureLocation later reads that variant without touching the entity.
 */
package net.renverio.steal_brainrot.entity.render;

import com.google.common.collect.Maps;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;

import net.minecraft.Util;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.renverio.steal_brainrot.entity.Dolfinitta;

public class DolfinittaRenderer extends BrainrotGenericRenderer<Dolfinitta, DolfinittaRenderState, DolfinittaModel> {

    /**
     * Keyed by the enum's sole constant, BASE, so the lookup never misses once the variant is set.
     */
    private static final Map<DolfinittaVariant, ResourceLocation> LOCATION_BY_VARIANT = Util.make(Maps.newEnumMap(DolfinittaVariant.class), (map) -> map.put(DolfinittaVariant.BASE, ResourceLocation.fromNamespaceAndPath("steal_brainrot", "textures/entity/dolfinitta/dolfinitta.png")));

    public DolfinittaRenderer(EntityRendererProvider.Context context) {
        super(context, new DolfinittaModel(context.bakeLayer(DolfinittaModel.LAYER_LOCATION)), 0.25F);
    }

    @Override
    public ResourceLocation getTextureLocation(DolfinittaRenderState renderState) {
        // Reads only the state, so the texture follows whatever variant the last extraction
        // stored.
        return LOCATION_BY_VARIANT.get(renderState.variant);
    }

    @Override
    public void render(DolfinittaRenderState renderState, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        super.render(renderState, poseStack, bufferSource, packedLight);
    }

    @Override
    public DolfinittaRenderState createRenderState() {
        return new DolfinittaRenderState();
    }

    @Override
    public void extractRenderState(Dolfinitta entity, DolfinittaRenderState reusedState, float partialTick) {
        super.extractRenderState(entity, reusedState, partialTick);
        // The animation is copied rather than referenced, so the render state holds its own
        // animation progress for this frame.
        reusedState.idleAnimationState.copyFrom(entity.idleAnimationState);
        reusedState.variant = entity.getVariant();
    }
}
