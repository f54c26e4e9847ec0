/*
 * Adds an emissive overlay to the brainrots door, drawn with the eyes render type so it stays at
 * full brightness whatever the light level. render hands off to EyesLayer only when the extracted
 * state holds a linked door. Unlinked doors therefore show only the base texture.
 */
package net.renverio.steal_brainrot.entity.render;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.resources.ResourceLocation;

public class BrainrotsDoorLayer extends EyesLayer<BrainrotsDoorRenderState, BrainrotsDoorModel<BrainrotsDoorRenderState>> {
    private static final RenderType TEXTURE = RenderType.eyes(ResourceLocation.fromNamespaceAndPath("steal_brainrot", "textures/entity/brainrots_door/brainrots_door_layer_on.png"));

    public BrainrotsDoorLayer(RenderLayerParent<BrainrotsDoorRenderState, BrainrotsDoorModel<BrainrotsDoorRenderState>> renderLayerParent) {
        super(renderLayerParent);
    }

    @Override
    public void render(PoseStack pose, MultiBufferSource buffer, int packed, BrainrotsDoorRenderState renderState, float yRot, float xRot) {
        // BrainrotsDoorRenderer.extractRenderState copies linkedDoor from the entity; if it is
        // null, the whole glow pass is skipped.
        if(renderState.linkedDoor != null) {
            super.render(pose, buffer, packed, renderState, yRot, xRot);
        }
    }

    @Override
    public RenderType renderType() {
        return TEXTURE;
    }
}
