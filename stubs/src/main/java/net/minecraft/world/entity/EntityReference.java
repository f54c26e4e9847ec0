// Stand-in for Minecraft's EntityReference (not the real game code): an entity known by UUID, resolved in a level.
package net.minecraft.world.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public final class EntityReference<T extends Entity> {
    private final UUID uuid;
    private @Nullable T entity;

    public EntityReference(T entity) {
        this.entity = entity;
        this.uuid = entity.getUUID();
    }

    public EntityReference(UUID uuid) { this.uuid = uuid; }

    public @Nullable T getEntity(Level level, Class<T> type) {
        if (entity != null && !entity.isRemoved()) return entity;
        Entity found = level.getEntity(uuid);
        if (!type.isInstance(found)) return null;
        entity = type.cast(found);
        return entity;
    }

    public static void store(@Nullable EntityReference<?> reference, ValueOutput output, String key) {
        if (reference != null) output.putString(key, reference.uuid.toString());
    }

    @Nullable
    public static <T extends Entity> EntityReference<T> readWithOldOwnerConversion(ValueInput input, String key, Level level) {
        // This stub reads only a UUID string; the game's version also turns an old owner name into
        // a UUID.
        return input.getString(key).map(s -> new EntityReference<T>(UUID.fromString(s))).orElse(null);
    }

    @Nullable
    public static <T extends Entity> T get(@Nullable EntityReference<T> reference, Level level, Class<T> type) {
        return reference == null ? null : reference.getEntity(level, type);
    }
}
