/*
 * Draws the LiriliLarila entity with its baked model at half size, choosing one of three textures
 * by the entity's variant. Each frame, extractRenderState copies the idle animation and the
 * variant into a reused LiriliLarilaRenderState. After that, getTextureLocation and the drawing
 * code read only that snapshot, not the live entity.
 */
package net.renverio.steal_brainrot.entity.render;

import com.google.common.collect.Maps;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;

import net.minecraft.Util;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.renverio.steal_brainrot.entity.LiriliLarila;

public class LiriliLarilaRenderer extends BrainrotGenericRenderer<LiriliLarila, LiriliLarilaRenderState, LiriliLarilaModel> {


    /**
     * Every LiriliLarilaVariant constant has an entry here, so any variant that extractRenderState
     * stores resolves to a texture. The order of the puts does not matter to an EnumMap.
     */
    private static final Map<LiriliLarilaVariant, ResourceLocation> LOCATION_BY_VARIANT = Util.make(Maps.newEnumMap(LiriliLarilaVariant.class), map -> {
        map.put(LiriliLarilaVariant.BASE, ResourceLocation.fromNamespaceAndPath("steal_brainrot","textures/entity/lirili_larila/lirili_larila.png"));
        map.put(LiriliLarilaVariant.MAMMOTH, ResourceLocation.fromNamespaceAndPath("steal_brainrot","textures/entity/lirili_larila/lirili_larila_mammoth.png"));
        map.put(LiriliLarilaVariant.INDIAN, ResourceLocation.fromNamespaceAndPath("steal_brainrot","textures/entity/lirili_larila/lirili_larila_indian.png"));
    });

    public LiriliLarilaRenderer(EntityRendererProvider.Context context) {
        super(context, new LiriliLarilaModel(context.bakeLayer(LiriliLarilaModel.LAYER_LOCATION)), 1.25f);
    }

    @Override
    public ResourceLocation getTextureLocation(LiriliLarilaRenderState renderState) {
        return LOCATION_BY_VARIANT.get(renderState.variant);
    }

    @Override
    public void render(LiriliLarilaRenderState renderState, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        super.render(renderState, poseStack, bufferSource, packedLight);
    }

    /**
     * Scales the pose by 0.5 on each axis, so a part modelled two blocks tall is drawn one block
     * tall.
     */
    @Override
    protected void scale(LiriliLarilaRenderState renderState, PoseStack poseStack) {
        poseStack.scale(0.5f,0.5f,0.5f);
    }

    @Override
    public LiriliLarilaRenderState createRenderState() {
        return new LiriliLarilaRenderState();
    }

    @Override
    public void extractRenderState(LiriliLarila entity, LiriliLarilaRenderState reusedState, float partialTick) {
        super.extractRenderState(entity, reusedState, partialTick);
        // copyFrom brings the snapshot's own final AnimationState up to the entity's current
        // timing instead of sharing the entity's object, because the same state instance is reused
        // on later frames.
        reusedState.idleAnimationState.copyFrom(entity.idleAnimationState);
        reusedState.variant = entity.getVariant();
    }

}
