/*
 * Draws the Boneca entity at half size, using one of three textures chosen by the variant the
 * entity reports. Each frame, extractRenderState runs the parent extraction and then copies the
 * variant, the idle animation and two totals into a reused BonecaRenderState. getTextureLocation
 * then reads only that state and never the entity.
 */
package net.renverio.steal_brainrot.entity.render;

import com.google.common.collect.Maps;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;

import net.minecraft.Util;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.renverio.steal_brainrot.entity.Boneca;

public class BonecaRenderer extends BrainrotGenericRenderer<Boneca, BonecaRenderState, BonecaModel> {

    /**
     * Holds one entry for each of the three BonecaVariant constants, so every variant the entity
     * can report maps to a texture.
     */
    private static final Map<BonecaVariant, ResourceLocation> LOCATION_BY_VARIANT = Util.make(Maps.newEnumMap(BonecaVariant.class), (map) -> {
        map.put(BonecaVariant.BASE, ResourceLocation.fromNamespaceAndPath("steal_brainrot", "textures/entity/boneca/boneca.png"));
        map.put(BonecaVariant.GOLD, ResourceLocation.fromNamespaceAndPath("steal_brainrot", "textures/entity/boneca/boneca_gold.png"));
        map.put(BonecaVariant.DIAMOND, ResourceLocation.fromNamespaceAndPath("steal_brainrot", "textures/entity/boneca/boneca_diamond.png"));
    });

    public BonecaRenderer(EntityRendererProvider.Context context) {
        super(context, new BonecaModel(context.bakeLayer(BonecaModel.LAYER_LOCATION)), 0.25F);
    }

    @Override
    public ResourceLocation getTextureLocation(BonecaRenderState renderState) {
        return LOCATION_BY_VARIANT.get(renderState.variant);
    }

    @Override
    public void render(BonecaRenderState renderState, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        super.render(renderState, poseStack, bufferSource, packedLight);
    }

    @Override
    protected void scale(BonecaRenderState renderState, PoseStack poseStack) {
        // Halves the model on all three axes, so a part 16 units wide is drawn 8 wide.
        poseStack.scale(0.5F, 0.5F, 0.5F);
    }

    @Override
    public BonecaRenderState createRenderState() {
        return new BonecaRenderState();
    }

    @Override
    public void extractRenderState(Boneca entity, BonecaRenderState reusedState, float partialTick) {
        super.extractRenderState(entity, reusedState, partialTick);

        // Copies into the state's own AnimationState instead of sharing the entity's object, so
        // the model animates from a snapshot taken this frame.
        reusedState.idleAnimationState.copyFrom(entity.idleAnimationState);
        reusedState.variant = entity.getVariant();
        // These totals are written here, after the parent extraction, so nothing the parent sets
        // can overwrite them.
        reusedState.totalCost = entity.totalCost();
        reusedState.totalQuantity = entity.totalQuantity();
    }
}
