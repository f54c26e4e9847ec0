// Stand-in for the game's EntityRenderer, not the real code.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity, S extends EntityRenderState> {
    private final Font font;

    protected EntityRenderer(EntityRendererProvider.Context context) {
        this.font = context.getFont();
    }

    public boolean shouldRender(T entity, Frustum frustum, double camX, double camY, double camZ) {
        // Always true; the game's check culls entities outside the frustum.
        return true;
    }

    public abstract S createRenderState();

    public void extractRenderState(T entity, S state, float partialTick) {
        state.ageInTicks = entity.tickCount + partialTick;
        state.boundingBoxHeight = entity.getBbHeight();
        state.nameTag = shouldShowName(entity, 0.0) ? entity.getDisplayName() : null;
    }

    protected boolean shouldShowName(T entity, double distanceToCameraSq) {
        return entity.isCustomNameVisible() && entity.getCustomName() != null;
    }

    public void render(S state, PoseStack pose, MultiBufferSource buffer, int packedLight) {
        if (state.nameTag != null) renderNameTag(state, state.nameTag, pose, buffer, packedLight);
    }

    /** Draws the text centred half a block above the entity's head. */
    protected void renderNameTag(S state, Component text, PoseStack pose, MultiBufferSource buffer, int packedLight) {
        pose.pushPose();
        pose.translate(0.0, state.boundingBoxHeight + 0.5, 0.0);
        pose.scale(0.025F, -0.025F, 0.025F);
        // Drawn once at x 0; the game draws the text twice, see-through and normal, shifted left
        // by half its width.
        font.drawInBatch(text, 0.0F, 0.0F, 0xFFFFFFFF, false, pose.last().pose(), buffer, Font.DisplayMode.NORMAL, 0x40000000, packedLight);
        pose.popPose();
    }
}
