package net.renverio.steal_brainrot.entity.render;

import com.mojang.blaze3d.vertex.PoseStack;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.network.chat.Component;
import net.renverio.steal_brainrot.entity.BrainrotGeneric;

/**
 * Parent of the brainrot renderers. Fills the values every BrainrotGenericRenderState holds and
 * draws the quality, cost, income and money-to-collect lines above the name tag.
 */
public abstract class BrainrotGenericRenderer<T extends BrainrotGeneric, S extends BrainrotGenericRenderState, M extends EntityModel<S>> extends LivingEntityRenderer<T, S, M> {

    public BrainrotGenericRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context, model, shadowRadius);
    }

    @Override
    public void extractRenderState(T entity, S reusedState, float partialTick) {
        super.extractRenderState(entity, reusedState, partialTick);
        reusedState.totalCost = entity.totalCost();
        reusedState.moneyToRecollect = entity.getMoneyForCollect();
        reusedState.totalQuantity = entity.totalQuantity();
        reusedState.quality = entity.getQuality();
        reusedState.isWalking = entity.isWalking();
    }

    /**
     * Lines are listed top to bottom and stacked a quarter block apart, the last one just above the
     * name tag. The money line only shows while there is money to collect.
     */
    @Override
    public void render(S renderState, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        super.render(renderState, poseStack, bufferSource, packedLight);

        List<Component> lines = new ArrayList<>();
        lines.add(Component.literal(renderState.quality.getDisplayName()).withStyle(renderState.quality.getColor()));
        lines.add(Component.literal("$" + format(renderState.totalCost)).withStyle(ChatFormatting.GOLD));
        lines.add(Component.literal("$" + format(renderState.totalQuantity) + "/s").withStyle(ChatFormatting.GREEN));
        if (renderState.moneyToRecollect > 0) {
            lines.add(Component.literal("Collect $" + format(renderState.moneyToRecollect)).withStyle(ChatFormatting.DARK_GREEN));
        }
        for (int i = 0; i < lines.size(); i++) {
            poseStack.pushPose();
            poseStack.translate(0.0F, 0.25F * (lines.size() - i), 0.0F);
            this.renderNameTag(renderState, lines.get(i), poseStack, bufferSource, packedLight);
            poseStack.popPose();
        }
    }

    // At most two decimals, trailing zeros dropped: 2.50 shows as "2.5".
    private static String format(float value) {
        return new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(value);
    }
}
