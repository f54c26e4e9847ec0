// Stand-in for Minecraft's ChunkGenerator (not the real game code): the terrain is the level itself.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;

public class ChunkGenerator {
    private final Level level;

    public ChunkGenerator(Level level) { this.level = level; }

    /** The y of the top non-air block of the column. */
    public int getFirstOccupiedHeight(int x, int z, Heightmap.Types type) { return level.getHeight(type, x, z) - 1; }
}
