/*
 * Draws the BrrEsteEhPatipum entity at half size, always through a translucent render type.
 * extractRenderState copies the idle animation and the variant after the parent extraction.
 * getTextureLocation maps the variant to a texture, and getRenderType wraps that same texture, so
 * the texture choice and the render type stay in step.
 */
package net.renverio.steal_brainrot.entity.render;

import com.google.common.collect.Maps;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;

import net.minecraft.Util;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.renverio.steal_brainrot.entity.BrrEsteEhPatipum;

public class BrrEsteEhPatipumRenderer extends BrainrotGenericRenderer<BrrEsteEhPatipum, BrrEsteEhPatipumRenderState, BrrEsteEhPatipumModel> {

    /**
     * Only BASE is mapped, which covers the single constant of the variant enum.
     */
    private static final Map<BrrEsteEhPatipumVariant, ResourceLocation> LOCATION_BY_VARIANT = Util.make(Maps.newEnumMap(BrrEsteEhPatipumVariant.class), (map) -> map.put(BrrEsteEhPatipumVariant.BASE, ResourceLocation.fromNamespaceAndPath("steal_brainrot", "textures/entity/brr_este_eh_patipum/brr_este_eh_patipum.png")));

    public BrrEsteEhPatipumRenderer(EntityRendererProvider.Context context) {
        super(context, new BrrEsteEhPatipumModel(context.bakeLayer(BrrEsteEhPatipumModel.LAYER_LOCATION)), 0.25F);
    }

    @Override
    public ResourceLocation getTextureLocation(BrrEsteEhPatipumRenderState renderState) {
        return LOCATION_BY_VARIANT.get(renderState.variant);
    }

    // Renderiza o corpo sempre com textura translúcida
    @Override
    protected RenderType getRenderType(BrrEsteEhPatipumRenderState state, boolean bodyVisible, boolean translucent, boolean outline) {
        // The visibility, translucency and outline flags from the parent are ignored, so the
        // result is the same render type whatever state the entity is in.
        return RenderType.entityTranslucent(getTextureLocation(state));
    }

    @Override
    public void render(BrrEsteEhPatipumRenderState renderState, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        super.render(renderState, poseStack, bufferSource, packedLight);
    }

    @Override
    protected void scale(BrrEsteEhPatipumRenderState renderState, PoseStack poseStack) {
        // Scales all three axes by 0.5, so the model is drawn at half its baked size.
        poseStack.scale(0.5F, 0.5F, 0.5F);
    }

    @Override
    public BrrEsteEhPatipumRenderState createRenderState() {
        return new BrrEsteEhPatipumRenderState();
    }

    @Override
    public void extractRenderState(BrrEsteEhPatipum entity, BrrEsteEhPatipumRenderState reusedState, float partialTick) {
        super.extractRenderState(entity, reusedState, partialTick);

        // Copies the entity's animation state into the render state's own instance rather than
        // holding on to the entity's object.
        reusedState.idleAnimationState.copyFrom(entity.idleAnimationState);
        reusedState.variant = entity.getVariant();
    }
}
