// Stand-in for Minecraft's ServerLevelAccessor (not the real game code).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

/**
 * Just these seven methods here, while Minecraft's interface extends LevelAccessor and offers many
 * more.
 */
public interface ServerLevelAccessor {
    ServerLevel getLevel();
    RandomSource getRandom();
    DifficultyInstance getCurrentDifficultyAt(BlockPos pos);
    BlockState getBlockState(BlockPos pos);
    boolean setBlock(BlockPos pos, BlockState state, int flags);
    boolean addFreshEntity(Entity entity);
    int getHeight(Heightmap.Types type, int x, int z);
}
