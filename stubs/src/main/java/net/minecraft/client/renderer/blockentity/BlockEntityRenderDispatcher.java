// Stand-in for the game's BlockEntityRenderDispatcher, not the real code: draws one block entity into a recording buffer.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.phys.Vec3;

public final class BlockEntityRenderDispatcher {
    private static final Map<BlockEntityType<?>, BlockEntityRenderer<?>> RENDERERS = new HashMap<>();

    /** Runs the block entity's renderer once and returns what it drew, a line each; none without a renderer. */
    @SuppressWarnings("unchecked")
    public static List<String> draw(BlockEntity blockEntity) {
        BlockEntityType<?> type = blockEntity.getType();
        BlockEntityRendererProvider<?> provider = BlockEntityRenderers.PROVIDERS.get(type);
        if (provider == null) return List.of();
        BlockEntityRenderer<BlockEntity> renderer = (BlockEntityRenderer<BlockEntity>) RENDERERS.computeIfAbsent(type,
                t -> provider.create(new BlockEntityRendererProvider.Context()));
        MultiBufferSource.Recording buffer = new MultiBufferSource.Recording();
        Vec3 camera = new Vec3(0.0, 0.0, 0.0);
        if (renderer.shouldRender(blockEntity, camera)) {
            renderer.render(blockEntity, 0.0F, new PoseStack(), buffer, 0xF000F0, 0, camera);
        }
        return buffer.lines();
    }
}
