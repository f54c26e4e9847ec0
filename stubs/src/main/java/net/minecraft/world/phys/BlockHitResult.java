// Stand-in for Minecraft's BlockHitResult (not the real game code).
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult {
    private final Direction direction;
    private final BlockPos blockPos;

    /**
     * Drops location, which Minecraft keeps for getLocation.
     */
    public BlockHitResult(Vec3 location, Direction direction, BlockPos blockPos) {
        this.direction = direction; this.blockPos = blockPos;
    }

    public Direction getDirection() { return direction; }
    public BlockPos getBlockPos() { return blockPos; }
}
