// Stand-in for Minecraft's BlockPos (not the real game code).
package net.minecraft.core;

import java.util.List;

import com.mojang.serialization.Codec;

public class BlockPos {
    /** Encoded as a list [x, y, z]. */
    public static final Codec<BlockPos> CODEC = Codec.of(p -> List.of(p.x, p.y, p.z), o -> {
        List<?> l = (List<?>) o;
        return new BlockPos(((Number) l.get(0)).intValue(), ((Number) l.get(1)).intValue(), ((Number) l.get(2)).intValue());
    });
    private final int x, y, z;

    public BlockPos(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }

    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }

    public BlockPos offset(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }
    public BlockPos subtract(BlockPos o) { return offset(-o.x, -o.y, -o.z); }
    public BlockPos relative(Direction d) { return offset(d.getStepX(), d.getStepY(), d.getStepZ()); }
    public BlockPos above() { return offset(0, 1, 0); }
    public BlockPos below() { return offset(0, -1, 0); }

    @Override public boolean equals(Object o) { return o instanceof BlockPos p && p.x == x && p.y == y && p.z == z; }
    @Override public int hashCode() { return (y + z * 31) * 31 + x; }
    /**
     * This stub prints the position as "x y z", while the game's BlockPos prints as BlockPos{x=…,
     * y=…, z=…}.
     */
    @Override public String toString() { return x + " " + y + " " + z; }
}
