// Stand-in for the game's BlockEntityRendererProvider, not the real code.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.gui.Font;
import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
    BlockEntityRenderer<T> create(Context context);

    /**
     * Holds only a new Font, unlike the game's fuller context.
     */
    class Context {
        private final Font font = new Font();

        public Font getFont() {
            return font;
        }
    }
}
