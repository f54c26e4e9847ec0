// Stand-in for the game's EntityRendererProvider, not the real code.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.gui.Font;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

/**
 * Each Context here makes its own Font, while the game's Context is given the client's font.
 */
@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T, ?> create(Context context);

    class Context {
        private final Font font = new Font();

        public ModelPart bakeLayer(ModelLayerLocation location) {
            return EntityModelSet.bakeLayer(location);
        }

        public Font getFont() {
            return font;
        }
    }
}
