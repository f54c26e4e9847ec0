// Stand-in for Minecraft's Heightmap (not the real game code): heights come from Level.getHeight.
package net.minecraft.world.level.levelgen;

public class Heightmap {
    public enum Types { WORLD_SURFACE_WG, WORLD_SURFACE }
}
