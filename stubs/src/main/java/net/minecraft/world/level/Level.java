// Stand-in for Minecraft's Level (not the real game code): a flat world of entities, blocks and block entities.
package net.minecraft.world.level;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public abstract class Level {
    public final boolean isClientSide;
    public final RandomSource random = RandomSource.create();
    protected final Map<Integer, Entity> entities = new LinkedHashMap<>();
    protected final Map<BlockPos, BlockState> blocks = new LinkedHashMap<>();
    protected final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    protected long gameTime;
    private int lastEntityId;

    protected Level(boolean isClientSide) { this.isClientSide = isClientSide; }

    public boolean isClientSide() { return isClientSide; }
    public RandomSource getRandom() { return random; }
    public long getGameTime() { return gameTime; }
    public int nextEntityId() { return ++lastEntityId; }

    // ---- entities ----

    public boolean addFreshEntity(Entity entity) {
        // In this stub duplicates are found by numeric id and each added entity is printed;
        // Minecraft rejects an entity whose UUID is already in the level.
        if (entity.isRemoved() || entities.containsKey(entity.getId())) return false;
        entities.put(entity.getId(), entity);
        System.out.println("+ #" + entity.getId() + " " + typeId(entity) + " at " + Util.fmt(entity.getX()) + " " + Util.fmt(entity.getY()) + " " + Util.fmt(entity.getZ()));
        return true;
    }

    public static String typeId(Entity entity) { return String.valueOf(BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType())); }

    /** Every entity in the level that has not been removed, in the order they joined. */
    public List<Entity> getAllEntities() { return entities.values().stream().filter(e -> !e.isRemoved()).toList(); }

    public @Nullable Entity getEntity(int id) {
        Entity e = entities.get(id);
        return e == null || e.isRemoved() ? null : e;
    }

    public @Nullable Entity getEntity(UUID uuid) {
        for (Entity e : getAllEntities()) if (e.getUUID().equals(uuid)) return e;
        return null;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return getAllEntities().stream().filter(e -> type.isInstance(e) && e.getBoundingBox().intersects(box)).map(type::cast).toList();
    }

    public List<Entity> getEntities(@Nullable Entity except, AABB box, Predicate<? super Entity> filter) {
        return getEntitiesOfClass(Entity.class, box).stream().filter(e -> e != except && filter.test(e)).toList();
    }

    // ---- blocks: a flat world, stone at y = -1 and air elsewhere, unless set ----

    public BlockState getBlockState(BlockPos pos) {
        BlockState state = blocks.get(pos);
        return state != null ? state : (pos.getY() == -1 ? Blocks.STONE : Blocks.AIR).defaultBlockState();
    }

    /** Sets the block; a block entity of the old block is dropped and an EntityBlock gets its new one. */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        // The flags are ignored in this stub, so no neighbour updates or client sync follow;
        // Minecraft performs both for UPDATE_ALL.
        if (getBlockState(pos) == state) return false;
        blocks.put(pos, state);
        BlockEntity old = blockEntities.remove(pos);
        if (old != null) old.setRemoved();
        if (state.getBlock() instanceof EntityBlock entityBlock) {
            BlockEntity created = entityBlock.newBlockEntity(pos, state);
            if (created != null) setBlockEntity(created);
        }
        return true;
    }

    public void setBlockEntity(BlockEntity blockEntity) {
        blockEntities.put(blockEntity.getBlockPos(), blockEntity);
    }

    public @Nullable BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    public Collection<BlockEntity> getBlockEntities() { return List.copyOf(blockEntities.values()); }

    /** True unless a solid block overlaps the box. */
    public boolean noCollision(@Nullable Entity entity, AABB box) {
        // In this stub any non-air block counts as a full cube; Minecraft uses each block's
        // collision shape and also checks entity and world-border collisions.
        for (int x = (int) Math.floor(box.minX); x < box.maxX; x++)
            for (int y = (int) Math.floor(box.minY); y < box.maxY; y++)
                for (int z = (int) Math.floor(box.minZ); z < box.maxZ; z++)
                    if (getBlockState(new BlockPos(x, y, z)).isSolid()) return false;
        return true;
    }

    /** The lowest y above every non-air block of the column (the world surface there; every heightmap type alike). */
    public int getHeight(Heightmap.Types type, int x, int z) {
        // In this stub the scan runs over the fixed range 319 down to -64; Minecraft reads the
        // chunk heightmap within the dimension's build limits.
        for (int y = 319; y >= -64; y--) if (!getBlockState(new BlockPos(x, y, z)).isAir()) return y + 1;
        return -64;
    }
}
