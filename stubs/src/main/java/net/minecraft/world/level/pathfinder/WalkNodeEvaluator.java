// Stand-in for Minecraft's WalkNodeEvaluator (not the real game code): classifies a block position for walking.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class WalkNodeEvaluator {
    /** WALKABLE: free here and solid below; OPEN: free here and below; BLOCKED: solid here. */
    public static PathType getPathTypeStatic(Mob mob, BlockPos pos) {
        Level level = mob.level();
        if (!level.getBlockState(pos).isAir()) return PathType.BLOCKED;
        return level.getBlockState(pos.below()).isAir() ? PathType.OPEN : PathType.WALKABLE;
    }
}
