// Stand-in for Minecraft's BlockEntity (not the real game code).
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    private final BlockPos worldPosition;
    private boolean removed;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.worldPosition = pos;
    }

    public BlockEntityType<?> getType() { return type; }
    public BlockPos getBlockPos() { return worldPosition; }
    public boolean isRemoved() { return removed; }
    public void setRemoved() { removed = true; }

    /** Marks the data as changed so the chunk is saved; the stand-in saves everything anyway. */
    public void setChanged() {}

    protected void saveAdditional(ValueOutput output) {}

    protected void loadAdditional(ValueInput input) {}

    /** Writes the type id, the position and the data. */
    public final void saveWithFullMetadata(ValueOutput output) {
        output.putString("id", String.valueOf(BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(type)));
        output.putInt("x", worldPosition.getX());
        output.putInt("y", worldPosition.getY());
        output.putInt("z", worldPosition.getZ());
        saveAdditional(output);
    }

    /** A block entity of the saved type with its data read back; null when the type is unknown or not of that block. */
    public static @Nullable BlockEntity loadStatic(BlockPos pos, BlockState state, ValueInput input) {
        BlockEntityType<?> type = input.getString("id").map(ResourceLocation::parse).map(BuiltInRegistries.BLOCK_ENTITY_TYPE::getValue).orElse(null);
        if (type == null || !type.isValid(state)) return null;
        BlockEntity be = type.create(pos, state);
        be.loadAdditional(input);
        return be;
    }
}
