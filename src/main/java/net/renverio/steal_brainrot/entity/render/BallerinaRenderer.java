/*
 * Draws ballerina entities with BallerinaModel at three-quarter size and picks the texture from
 * the entity's variant. Each frame the base renderer creates or reuses a BallerinaRenderState.
 * extractRenderState copies the idle animation, variant and walking flag from the entity into it.
 * Texture lookup and scaling then read only from that state, never from the entity itself.
 */
package net.renverio.steal_brainrot.entity.render;

import com.google.common.collect.Maps;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;

import net.minecraft.Util;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.renverio.steal_brainrot.entity.Ballerina;

public class BallerinaRenderer extends BrainrotGenericRenderer<Ballerina, BallerinaRenderState, BallerinaModel> {
    /**
     * Enum-keyed texture table built once at class load. Only BASE has an entry, so any added
     * variant also needs a texture mapped here.
     */
    private static final Map<BallerinaVariant, ResourceLocation> LOCATION_BY_VARIANT = Util.make(Maps.newEnumMap(BallerinaVariant.class), (map) -> {
        map.put(BallerinaVariant.BASE, ResourceLocation.fromNamespaceAndPath("steal_brainrot", "textures/entity/ballerina/ballerina.png"));
    });

    public BallerinaRenderer(EntityRendererProvider.Context pContext) {
        // Bakes the model's layer from the context, then hands the model and 0.25F on to the
        // generic renderer's constructor.
        super(pContext, new BallerinaModel(pContext.bakeLayer(BallerinaModel.LAYER_LOCATION)), 0.25F);
    }

    @Override
    public ResourceLocation getTextureLocation(BallerinaRenderState renderState) {
        return LOCATION_BY_VARIANT.get(renderState.variant);
    }

    @Override
    public void render(BallerinaRenderState pRenderState, PoseStack pPoseStack, MultiBufferSource pBufferSource, int pPackedLight) {
        super.render(pRenderState, pPoseStack, pBufferSource, pPackedLight);
    }

    @Override
    protected void scale(BallerinaRenderState renderState, PoseStack poseStack) {
        // Uniform 0.75 scale on all three axes, so a model part 8 units tall is drawn 6 units
        // tall.
        poseStack.scale(0.75F, 0.75F, 0.75F);
    }


    @Override
    public BallerinaRenderState createRenderState() {
        return new BallerinaRenderState();
    }
    @Override
    public void extractRenderState(Ballerina ballerinaEntity, BallerinaRenderState ballerinaEntityRenderState, float partialTicks) {
        // The base fields are filled first. The three lines after it add the ballerina data that
        // the model's animation and the texture lookup read.
        super.extractRenderState(ballerinaEntity, ballerinaEntityRenderState, partialTicks);
        ballerinaEntityRenderState.idleAnimationState.copyFrom(ballerinaEntity.idleAnimationState);
        ballerinaEntityRenderState.variant = ballerinaEntity.getVariant();
        ballerinaEntityRenderState.isWalking = ballerinaEntity.isWalking();
    }
}
