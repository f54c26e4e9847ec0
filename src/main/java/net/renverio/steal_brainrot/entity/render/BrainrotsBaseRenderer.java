/*
 * Keeps its entity invisible, because shouldRender returns false for every camera position, so
 * nothing is ever drawn. createRenderState still supplies a plain EntityRenderState, as the parent
 * type requires.
 */
package net.renverio.steal_brainrot.entity.render;

import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.renverio.steal_brainrot.entity.BrainrotsBase;

public class BrainrotsBaseRenderer extends EntityRenderer<BrainrotsBase, EntityRenderState> {
    protected BrainrotsBaseRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public boolean shouldRender(BrainrotsBase entity, Frustum camera, double camX, double camY, double camZ) {
        return false;
    }


    @Override
    public EntityRenderState createRenderState() {
        return new EntityRenderState();
    }
}
