/*
 * Draws the brainrot stand with either a plain texture or an owner texture, and never shows a name
 * tag. extractRenderState sets hasOwner from whether getOwner() returns non-null.
 * getTextureLocation then picks the texture from that flag alone.
 */
package net.renverio.steal_brainrot.entity.render;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.renverio.steal_brainrot.entity.BrainrotStand;

public class BrainrotStandRenderer<T extends BrainrotStand> extends LivingEntityRenderer<T, BrainrotStandRenderState, BrainrotStandModel <BrainrotStandRenderState >> {
    public static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("steal_brainrot", "textures/entity/brainrot_stand/brainrot_stand.png");
    public static final ResourceLocation TEXTURE_WITH_OWNER = ResourceLocation.fromNamespaceAndPath("steal_brainrot", "textures/entity/brainrot_stand/brainrot_stand_owner.png");


    public BrainrotStandRenderer(EntityRendererProvider.Context context) {
        // A shadow radius of 0 means the stand casts no shadow.
        super(context, new  BrainrotStandModel<> (context.bakeLayer( BrainrotStandModel.LAYER_LOCATION)), 0);
    }

    @Override
    protected boolean shouldShowName(T entity, double distanceToCamera) {
        // Returns false for every entity and distance, so the stand's name tag is never drawn.
        return false;
    }

    @Override
    public ResourceLocation getTextureLocation(BrainrotStandRenderState renderState) {
        return renderState.hasOwner ? TEXTURE_WITH_OWNER : TEXTURE;
    }

    @Override
    public BrainrotStandRenderState createRenderState() {
        return new BrainrotStandRenderState();
    }

    @Override
    public void extractRenderState(T entity, BrainrotStandRenderState reusedState, float partialTick) {
        // hasOwner has to be rewritten on every call because the state object is reused across
        // frames and entities; setting it in both branches clears a stale true.
        if(entity.getOwner() != null) {
            reusedState.hasOwner = true;
        } else {
            reusedState.hasOwner = false;
        }
        super.extractRenderState(entity, reusedState, partialTick);
    }
}
