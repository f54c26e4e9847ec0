/*
 * Using the block on the server spawns a laser owned by the player above it and starts a countdown
 * in its block entity. The ticker returned here lowers that countdown by one each tick. Another
 * laser can be placed only once the countdown reaches 0. The lock state lives only in the block
 * entity.
 */
package net.renverio.steal_brainrot.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.renverio.steal_brainrot.block.entity.BaseLockerBlockEntity;
import net.renverio.steal_brainrot.block.entity.ModBlockEntityTypes;
import net.renverio.steal_brainrot.entity.Laser;
import net.renverio.steal_brainrot.entity.ModEntities;

/**
 * Locks a base: used while unlocked, it puts a laser owned by the user on top of itself and stays
 * locked for the laser's life.
 */
public class BaseLockerBlock extends Block implements EntityBlock {
    public BaseLockerBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new BaseLockerBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Only the locker's own block entity type gets a ticker; for any other type this returns
        // null, so nothing ticks. The level's side is not checked, so the countdown also runs on
        // the client, where the renderer reads it.
        return type == ModBlockEntityTypes.BASE_LOCKER_BE.get() ? (tickLevel, pos, tickState, blockEntity) -> ((BaseLockerBlockEntity) blockEntity).tick() : null;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // While locked nothing happens.
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof BaseLockerBlockEntity locker && locker.getLockTicks() == 0) {
            // Created with the TRIGGERED reason, then given an owner and a position before it is
            // added to the world.
            Laser laser = ModEntities.LASER.get().create(level, EntitySpawnReason.TRIGGERED);
            laser.setOwner(player);
            // The laser's 1 block tall box fills the block above.
            laser.setPos(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5);
            level.addFreshEntity(laser);
            // The lock lasts exactly the laser's lifetime, so both end on the same tick. For
            // example, a lifetime of 600 ticks keeps the block locked for 30 seconds.
            locker.lock(laser.getLifeTime());
        }
        // Returned in every case, including while locked and on the client, so the use is consumed
        // rather than passed on.
        return InteractionResult.SUCCESS;
    }
}
