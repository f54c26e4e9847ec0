// Stand-in for the game's LivingEntityRenderer, not the real code.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, S extends LivingEntityRenderState, M extends EntityModel<? super S>>
        extends EntityRenderer<T, S> implements RenderLayerParent<S, M> {
    protected M model;
    private final List<RenderLayer<S, M>> layers = new ArrayList<>();

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        // The stand-in draws no shadows, so shadowRadius is not kept.
        this.model = model;
    }

    public final boolean addLayer(RenderLayer<S, M> layer) {
        return layers.add(layer);
    }

    @Override
    public M getModel() {
        return model;
    }

    public abstract ResourceLocation getTextureLocation(S state);

    @Override
    public void extractRenderState(T entity, S state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        state.walkAnimationPos = entity.walkAnimation.position(partialTick);
        state.walkAnimationSpeed = entity.walkAnimation.speed(partialTick);
        state.yRot = entity.getYHeadRot() - entity.yBodyRot;
        state.xRot = entity.getXRot();
    }

    @Override
    public void render(S state, PoseStack pose, MultiBufferSource buffer, int packedLight) {
        pose.pushPose();
        // This stub only scales the pose, while the game also turns it to the body yaw, flips it
        // and lowers it before scaling.
        scale(state, pose);
        model.setupAnim(state);
        RenderType type = getRenderType(state, true, false, false);
        // Overlay is always 0 here, while the game packs the hurt and white-flash overlay into
        // this argument.
        if (type != null) model.renderToBuffer(pose, buffer.getBuffer(type), packedLight, 0);
        for (RenderLayer<S, M> layer : layers) layer.render(pose, buffer, packedLight, state, state.yRot, state.xRot);
        pose.popPose();
        super.render(state, pose, buffer, packedLight);
    }

    protected void scale(S state, PoseStack pose) {
    }

    @Nullable
    protected RenderType getRenderType(S state, boolean bodyVisible, boolean translucent, boolean glowing) {
        return bodyVisible ? RenderType.entityCutoutNoCull(getTextureLocation(state)) : null;
    }
}
