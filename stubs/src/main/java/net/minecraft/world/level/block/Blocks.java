// Stand-in for Minecraft's Blocks (not the real game code).
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
    public static final Block AIR = register("air");
    public static final Block STONE = register("stone");
    public static final Block SMOOTH_STONE = register("smooth_stone");

    private static Block register(String name) {
        // In this stub every block gets default properties; Minecraft gives each block its own.
        return BuiltInRegistries.BLOCK.register(ResourceLocation.withDefaultNamespace(name), new Block(BlockBehaviour.Properties.of()));
    }

    public static void bootstrap() {}
}
