// Stand-in for Minecraft's ServerLevel (not the real game code).
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.level.storage.TagValueOutput;

public class ServerLevel extends Level implements WorldGenLevel {
    public ServerLevel() { super(false); }

    @Override public ServerLevel getLevel() { return this; }

    /**
     * Always an empty DifficultyInstance in this stub, whereas the game works it out from the
     * world difficulty, time and the chunk's inhabited time.
     */
    @Override public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) { return new DifficultyInstance(); }

    /** One game tick: every entity that rides nothing (its passengers through it), then block entity tickers. */
    public void tick() {
        gameTime++;
        for (Entity e : getAllEntities()) if (!e.isRemoved() && !e.isPassenger()) e.levelTick();
        for (BlockEntity be : getBlockEntities()) tickBlockEntity(be);
        removeDiscarded();
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tickBlockEntity(T be) {
        BlockState state = getBlockState(be.getBlockPos());
        if (be.isRemoved() || !(state.getBlock() instanceof EntityBlock block)) return;
        BlockEntityTicker<T> ticker = block.getTicker(this, state, (BlockEntityType<T>) be.getType());
        if (ticker != null) ticker.tick(this, be.getBlockPos(), state, be);
    }

    /** Drops the removed entities from the level. */
    public void removeDiscarded() {
        for (Iterator<Entity> it = entities.values().iterator(); it.hasNext(); ) {
            Entity e = it.next();
            if (!e.isRemoved()) continue;
            it.remove();
            // The game discards entities silently; this stub prints each removal to standard
            // output.
            System.out.println("- #" + e.getId() + " " + typeId(e) + " removed");
        }
    }

    /**
     * Saves every entity and block entity, clears them and loads them back, as leaving and reopening the world does.
     * Players (and what rides them) stay.
     */
    public void reload() {
        List<Map<String, Object>> savedEntities = new ArrayList<>(), savedBlockEntities = new ArrayList<>();
        List<Entity> dropped = new ArrayList<>();
        for (Entity e : getAllEntities()) {
            TagValueOutput out = new TagValueOutput();
            if (e.save(out)) savedEntities.add(out.buildResult());
            Entity root = e;
            while (root.getVehicle() != null) root = root.getVehicle();
            if (!(root instanceof Player)) dropped.add(e);
        }
        for (BlockEntity be : getBlockEntities()) {
            TagValueOutput out = new TagValueOutput();
            be.saveWithFullMetadata(out);
            savedBlockEntities.add(out.buildResult());
        }
        dropped.forEach(Entity::discard);
        entities.values().removeAll(dropped);
        blockEntities.values().forEach(BlockEntity::setRemoved);
        blockEntities.clear();
        for (Map<String, Object> map : savedBlockEntities) {
            TagValueInput in = new TagValueInput(map);
            BlockPos pos = new BlockPos(in.getIntOr("x", 0), in.getIntOr("y", 0), in.getIntOr("z", 0));
            BlockEntity be = BlockEntity.loadStatic(pos, getBlockState(pos), in);
            if (be != null) setBlockEntity(be);
        }
        for (Map<String, Object> map : savedEntities) EntityType.loadEntityRecursive(new TagValueInput(map), this, EntitySpawnReason.LOAD);
    }
}
