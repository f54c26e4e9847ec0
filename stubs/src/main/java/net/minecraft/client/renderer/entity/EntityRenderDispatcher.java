// Stand-in for the game's EntityRenderDispatcher, not the real code: draws one entity into a recording buffer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public final class EntityRenderDispatcher {
    /** Renderers are made once per type, as the game does on resource load. */
    private static final Map<EntityType<?>, EntityRenderer<?, ?>> RENDERERS = new HashMap<>();

    /** Runs the entity's renderer once (camera at the origin) and returns what it drew, a line each; none if it is culled. */
    @SuppressWarnings("unchecked")
    public static List<String> draw(Entity entity) {
        EntityRenderer<Entity, EntityRenderState> renderer = (EntityRenderer<Entity, EntityRenderState>) RENDERERS.computeIfAbsent(entity.getType(), type -> {
            EntityRendererProvider<?> provider = EntityRenderers.PROVIDERS.get(type);
            if (provider == null) throw new IllegalStateException("No entity renderer for " + type);
            return provider.create(new EntityRendererProvider.Context());
        });
        MultiBufferSource.Recording buffer = new MultiBufferSource.Recording();
        if (renderer.shouldRender(entity, new Frustum(), 0.0, 0.0, 0.0)) {
            EntityRenderState state = renderer.createRenderState();
            renderer.extractRenderState(entity, state, 0.0F);
            renderer.render(state, new PoseStack(), buffer, 0xF000F0);
        }
        return buffer.lines();
    }
}
