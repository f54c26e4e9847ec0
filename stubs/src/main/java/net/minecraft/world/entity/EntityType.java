// Stand-in for Minecraft's EntityType (not the real game code).
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = Builder.<Player>createNothing(MobCategory.MISC).sized(0.6F, 1.8F)
            .build(ResourceKey.create(Registries.ENTITY_TYPE, ResourceLocation.withDefaultNamespace("player")));

    private final @Nullable EntityFactory<T> factory;
    private final float width, height;
    private final String descriptionId;

    private EntityType(@Nullable EntityFactory<T> factory, float width, float height, ResourceKey<EntityType<?>> key) {
        this.factory = factory;
        this.width = width;
        this.height = height;
        ResourceLocation id = key.location();
        this.descriptionId = "entity." + id.getNamespace() + "." + id.getPath().replace('/', '.');
    }

    /** A new entity of this type, not yet added to the level (null for a type that cannot be created this way). */
    public @Nullable T create(Level level, EntitySpawnReason reason) {
        return factory == null ? null : factory.create(this, level);
    }

    /** Creates the entity standing on the centre of {@code pos}, runs its finalizeSpawn (mobs) and adds it to the level. */
    public @Nullable T spawn(ServerLevel level, BlockPos pos, EntitySpawnReason reason) {
        T entity = create(level, reason);
        if (entity == null) return null;
        entity.snapTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, level.getRandom().nextFloat() * 360.0F, 0.0F);
        if (entity instanceof Mob mob) {
            mob.yHeadRot = mob.getYRot();
            mob.yBodyRot = mob.getYRot();
            mob.finalizeSpawn(level, level.getCurrentDifficultyAt(pos), reason, null);
        }
        level.addFreshEntity(entity);
        return entity;
    }

    /**
     * Loads an entity saved by {@link Entity#save} with its passengers, which ride it again, then adds it and them
     * to the level. Null when the saved id names no known type.
     */
    public static @Nullable Entity loadEntityRecursive(ValueInput input, Level level, EntitySpawnReason reason) {
        // The game leaves it to the caller to add or reject each loaded entity through a function
        // argument; this stub always adds them itself.
        Entity entity = loadWithPassengers(input, level, reason);
        if (entity != null) addWithPassengers(level, entity);
        return entity;
    }

    private static @Nullable Entity loadWithPassengers(ValueInput input, Level level, EntitySpawnReason reason) {
        EntityType<?> type = input.getString("id").map(ResourceLocation::parse).map(BuiltInRegistries.ENTITY_TYPE::getValue).orElse(null);
        Entity entity = type == null ? null : type.create(level, reason);
        if (entity == null) return null;
        entity.load(input);
        for (ValueInput child : input.childrenListOrEmpty("Passengers")) {
            Entity passenger = loadWithPassengers(child, level, reason);
            if (passenger != null) passenger.rideAfterLoad(entity);
        }
        return entity;
    }

    private static void addWithPassengers(Level level, Entity entity) {
        level.addFreshEntity(entity);
        entity.getPassengers().forEach(p -> addWithPassengers(level, p));
    }

    public float getWidth() { return width; }
    public float getHeight() { return height; }
    public Component getDescription() { return Component.translatable(descriptionId); }

    @Override public String toString() { return descriptionId; }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final @Nullable EntityFactory<T> factory;
        private float width = 0.6F, height = 1.8F;

        private Builder(@Nullable EntityFactory<T> factory) { this.factory = factory; }

        /**
         * The category is ignored here, while the game keeps it on the built type.
         */
        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }
        public static <T extends Entity> Builder<T> createNothing(MobCategory category) { return new Builder<>(null); }

        public Builder<T> sized(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public EntityType<T> build(ResourceKey<EntityType<?>> key) { return new EntityType<>(factory, width, height, key); }
    }
}
