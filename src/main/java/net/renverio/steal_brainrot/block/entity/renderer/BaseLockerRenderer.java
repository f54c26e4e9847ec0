package net.renverio.steal_brainrot.block.entity.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.Vec3;
import net.renverio.steal_brainrot.block.entity.BaseLockerBlockEntity;

/**
 * Shows the seconds left on a locked base above the locker block; an unlocked locker draws
 * nothing.
 */
public class BaseLockerRenderer implements BlockEntityRenderer<BaseLockerBlockEntity> {
    private final Font font;

    public BaseLockerRenderer(BlockEntityRendererProvider.Context context) {
        this.font = context.getFont();
    }

    @Override
    public void render(BaseLockerBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay, Vec3 cameraPos) {
        int lockTicks = blockEntity.getLockTicks();
        if (lockTicks <= 0) {
            return;
        }
        // Rounded up, so the last partial second still shows as 1.
        int seconds = (lockTicks + 19) / 20;

        poseStack.pushPose();
        // Centre of the block, one block above its top.
        poseStack.translate(0.5F, 2.0F, 0.5F);
        poseStack.scale(0.025F, -0.025F, 0.025F);
        font.drawInBatch(Component.literal(seconds + "s").withStyle(ChatFormatting.RED), 0.0F, 0.0F, 0xFFFFFFFF, false, poseStack.last().pose(), bufferSource, Font.DisplayMode.NORMAL, 0, packedLight);
        poseStack.popPose();
    }
}
