/*
 * Stores a lock countdown in ticks. The locker block sets it through lock, and it drops through
 * tick until it reaches 0. It is saved under lockTicks and read back with 0 as the default, so a
 * block entity with no saved value loads unlocked.
 */
package net.renverio.steal_brainrot.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * Holds the base locker's lock: the ticks left, 0 when unlocked.
 */
public class BaseLockerBlockEntity extends BlockEntity {
    private int lockTicks;

    public BaseLockerBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntityTypes.BASE_LOCKER_BE.get(), pos, state);
    }

    public int getLockTicks() {
        return lockTicks;
    }

    public void lock(int ticks) {
        lockTicks = ticks;
        // Marks the block entity dirty so the new countdown is written when the chunk saves.
        setChanged();
    }

    public void tick() {
        // The guard stops the count at 0 instead of letting it go negative, and skips the dirty
        // mark while unlocked.
        if (lockTicks > 0) {
            lockTicks--;
            setChanged();
        }
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        output.putInt("lockTicks", lockTicks);
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        lockTicks = input.getIntOr("lockTicks", 0);
    }
}
