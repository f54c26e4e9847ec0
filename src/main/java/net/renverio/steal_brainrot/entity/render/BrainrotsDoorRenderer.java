/*
 * Draws the brainrots door with one fixed texture and a glow layer, and never shows a name tag.
 * extractRenderState fills the inherited living-entity fields first and then copies
 * getLinkedDoor() into the state. BrainrotsDoorLayer reads that field to decide whether to draw.
 */
package net.renverio.steal_brainrot.entity.render;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.renverio.steal_brainrot.entity.BrainrotsDoor;

public class BrainrotsDoorRenderer<T extends BrainrotsDoor> extends LivingEntityRenderer<T, BrainrotsDoorRenderState, BrainrotsDoorModel<BrainrotsDoorRenderState>> {
    public static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("steal_brainrot", "textures/entity/brainrots_door/brainrots_door.png");

    public BrainrotsDoorRenderer(EntityRendererProvider.Context context) {
        super(context, new BrainrotsDoorModel<>(context.bakeLayer(BrainrotsDoorModel.LAYER_LOCATION)), 0.25F);
        // The layer is added once here and receives this renderer as its parent, which lets it
        // reach the shared model.
        this.addLayer(new BrainrotsDoorLayer(this));
    }

    @Override
    public void extractRenderState(T entity, BrainrotsDoorRenderState reusedState, float partialTick) {
        super.extractRenderState(entity, reusedState, partialTick);
        // Assigned every frame, null included, so the reused state never keeps an old link.
        reusedState.linkedDoor = entity.getLinkedDoor();
    }

    @Override
    protected boolean shouldShowName(T entity, double distanceToCamera) {
        return false;
    }

    @Override
    public ResourceLocation getTextureLocation(BrainrotsDoorRenderState renderState) {
        return TEXTURE;
    }

    @Override
    public BrainrotsDoorRenderState createRenderState() {
        return new BrainrotsDoorRenderState();
    }
}
