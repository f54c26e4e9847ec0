// Stand-in for Minecraft's Entity (not the real game code).
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    /** A name is kept as the component itself, so a reload gives back the same text and style. */
    private static final Codec<Component> NAME_CODEC = Codec.of(c -> c, o -> (Component) o);

    private final EntityType<?> type;
    private final Level level;
    private final int id;
    private UUID uuid;
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 deltaMovement = Vec3.ZERO;
    private boolean onGround, removed, shiftKeyDown, customNameVisible;
    private @Nullable Component customName;
    private @Nullable Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();
    protected final RandomSource random;
    protected final SynchedEntityData entityData;
    public int tickCount;
    public boolean hurtMarked;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        // Ids come from the level here, so each level counts on its own; the game draws them from
        // one static counter shared by all entities.
        this.id = level.nextEntityId();
        // The game gives each entity an unseeded random source, but this stub seeds it from the
        // level's random, so the UUID and later rolls repeat for the same level seed.
        this.random = RandomSource.create(level.getRandom().nextLong());
        this.uuid = new UUID(random.nextLong(), random.nextLong());
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
        defineSynchedData(builder);
        this.entityData = builder.build();
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {}

    public int getId() { return id; }
    public UUID getUUID() { return uuid; }
    public void setUUID(UUID uuid) { this.uuid = uuid; }
    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public RandomSource getRandom() { return random; }

    /**
     * Empty in this stub, while the game's Entity.tick runs its base tick (fire, air, portals and
     * the like).
     */
    public void tick() {}

    /** Stand-in: the level's tick of an entity that rides nothing; its passengers tick after it and are moved onto it. */
    public void levelTick() {
        tickCount++;
        tick();
        tickPassengers();
    }

    private void tickPassengers() {
        for (Entity passenger : List.copyOf(passengers)) {
            if (passenger.removed || passenger.vehicle != this) continue;
            passenger.setDeltaMovement(Vec3.ZERO);
            passenger.tickCount++;
            passenger.tick();
            if (passenger.vehicle == this) positionRider(passenger);
            passenger.tickPassengers();
        }
    }


    public Vec3 position() { return new Vec3(x, y, z); }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public double getEyeY() { return y + getBbHeight() * 0.85; }
    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }
    public BlockPos getOnPos() { return BlockPos.containing(x, y - 0.2, z); }
    public boolean onGround() { return onGround; }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public void snapTo(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        setYRot(yRot);
        setXRot(xRot);
    }

    public float getYRot() { return yRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public float getXRot() { return xRot; }
    /**
     * This stub clamps the pitch, so 120 is stored as 90, whereas the game's setXRot keeps any
     * finite value as given.
     */
    public void setXRot(float xRot) { this.xRot = Math.max(-90.0F, Math.min(90.0F, xRot)); }

    /** The unit vector the entity faces (yaw 0 = +z, pitch 90 = down). */
    public Vec3 getLookAngle() {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public float getBbWidth() { return type.getWidth(); }
    public float getBbHeight() { return type.getHeight(); }

    public AABB getBoundingBox() {
        double w = getBbWidth() / 2.0;
        return new AABB(x - w, y, z - w, x + w, y + getBbHeight(), z + w);
    }

    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 motion) { this.deltaMovement = motion; }
    public void setDeltaMovement(double dx, double dy, double dz) { setDeltaMovement(new Vec3(dx, dy, dz)); }

    /** The block height the entity walks up (only whole blocks exist here). */
    public float maxUpStep() { return 0.0F; }

    private boolean solid(double px, double py, double pz) { return !level.getBlockState(BlockPos.containing(px, py, pz)).isAir(); }

    /**
     * Moves by {@code motion}: a block at the feet stops the horizontal part unless the entity can step up onto it;
     * a fall stops on top of the first block below, which zeroes the vertical motion.
     */
    public void move(Vec3 motion) {
        double nx = x + motion.x, ny = y, nz = z + motion.z;
        if (solid(nx, ny, nz)) {
            if (maxUpStep() >= 1.0F && !solid(nx, ny + 1, nz)) ny = Math.floor(ny) + 1;
            else { nx = x; nz = z; }
        }
        double target = ny + motion.y;
        onGround = false;
        // Only blocks under the entity's centre point are checked, not across its width as the
        // game's box collision does.
        for (int by = (int) Math.floor(ny - 1.0E-7); motion.y <= 0 && by >= Math.floor(target); by--) {
            if (!solid(nx, by, nz)) continue;
            target = by + 1;
            onGround = true;
            deltaMovement = new Vec3(deltaMovement.x, 0, deltaMovement.z);
            break;
        }
        setPos(nx, target, nz);
    }

    public double distanceToSqr(Entity other) { return position().distanceToSqr(other.position()); }
    public boolean is(Entity other) { return this == other; }

    public boolean isPushable() { return false; }

    /** Pushes this entity a little away from {@code other}. */
    public void push(Entity other) {
        // Only this entity is moved here, always by 0.05 straight away from the other (other 1
        // block west: +0.05 x); the game pushes both entities if they are pushable.
        double dx = x - other.x, dz = z - other.z, d = Math.max(Math.sqrt(dx * dx + dz * dz), 0.01);
        setDeltaMovement(deltaMovement.add(dx / d * 0.05, 0, dz / d * 0.05));
    }

    protected MovementEmission getMovementEmission() { return MovementEmission.ALL; }

    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }

    public boolean isAlive() { return !removed; }
    public boolean isRemoved() { return removed; }

    /** Removes the entity: it leaves its vehicle, its passengers dismount, and the level drops it after its tick. */
    public void discard() {
        if (removed) return;
        for (Entity passenger : List.copyOf(passengers)) passenger.stopRiding();
        stopRiding();
        removed = true;
    }


    public @Nullable Entity getVehicle() { return vehicle; }
    public boolean isPassenger() { return vehicle != null; }
    public boolean isVehicle() { return !passengers.isEmpty(); }
    public List<Entity> getPassengers() { return List.copyOf(passengers); }

    protected boolean canAddPassenger(Entity passenger) { return passengers.isEmpty(); }

    public boolean startRiding(Entity newVehicle) { return startRiding(newVehicle, false); }

    /** Stand-in: no boarding cooldown is kept, so force changes nothing here. */
    public boolean startRiding(Entity newVehicle, boolean force) {
        if (newVehicle == vehicle || removed || newVehicle.removed || !newVehicle.canAddPassenger(this)) return false;
        for (Entity e = newVehicle; e != null; e = e.vehicle) if (e == this) return false;
        stopRiding();
        vehicle = newVehicle;
        newVehicle.passengers.add(this);
        newVehicle.positionRider(this);
        return true;
    }

    /** Stand-in: a loaded passenger is put back on its vehicle as saved, without re-running the riding hooks. */
    void rideAfterLoad(Entity newVehicle) {
        vehicle = newVehicle;
        newVehicle.passengers.add(this);
        newVehicle.positionRider(this);
    }

    public void stopRiding() {
        if (vehicle == null) return;
        vehicle.passengers.remove(this);
        vehicle = null;
    }

    protected void positionRider(Entity passenger) { passenger.setPos(x, y + getBbHeight(), z); }


    public void setCustomName(@Nullable Component name) { this.customName = name; }
    public @Nullable Component getCustomName() { return customName; }
    public void setCustomNameVisible(boolean visible) { this.customNameVisible = visible; }
    public boolean isCustomNameVisible() { return customNameVisible; }
    public Component getName() { return customName != null ? customName : type.getDescription(); }
    public Component getDisplayName() { return getName(); }

    /**
     * The game plays the sound at the entity unless it is silent; this stub only prints the sound
     * id.
     */
    public void playSound(SoundEvent sound) { System.out.println("[sound] " + sound.location()); }

    public InteractionResult interact(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) { return false; }


    /** Writes the entity with its type id and its passengers; false (nothing written) for a passenger or a player. */
    public boolean save(ValueOutput output) {
        if (isPassenger() || removed || this instanceof Player) return false;
        saveWithId(output);
        return true;
    }

    private void saveWithId(ValueOutput output) {
        output.putString("id", String.valueOf(BuiltInRegistries.ENTITY_TYPE.getKey(type)));
        saveWithoutId(output);
    }

    public void saveWithoutId(ValueOutput output) {
        // Rotation is stored as separate yRot and xRot and the UUID as text, where the game writes
        // a "Rotation" pair and the UUID as four ints, along with fields such as OnGround and Fire
        // that are not saved here.
        output.store("Pos", Vec3.CODEC, position());
        output.store("Motion", Vec3.CODEC, deltaMovement);
        output.putFloat("yRot", yRot);
        output.putFloat("xRot", xRot);
        output.putString("UUID", uuid.toString());
        output.storeNullable("CustomName", NAME_CODEC, customName);
        output.putBoolean("CustomNameVisible", customNameVisible);
        addAdditionalSaveData(output);
        if (passengers.isEmpty()) return;
        ValueOutput.ValueOutputList list = output.childrenList("Passengers");
        for (Entity passenger : passengers) if (!(passenger instanceof Player)) passenger.saveWithId(list.addChild());
    }

    /** Reads what saveWithoutId wrote (the passengers are EntityType.loadEntityRecursive's job). */
    public void load(ValueInput input) {
        input.read("Pos", Vec3.CODEC).ifPresent(p -> setPos(p.x, p.y, p.z));
        input.read("Motion", Vec3.CODEC).ifPresent(this::setDeltaMovement);
        setYRot(input.getFloatOr("yRot", 0));
        setXRot(input.getFloatOr("xRot", 0));
        input.getString("UUID").ifPresent(s -> uuid = UUID.fromString(s));
        input.read("CustomName", NAME_CODEC).ifPresent(this::setCustomName);
        setCustomNameVisible(input.getBooleanOr("CustomNameVisible", false));
        readAdditionalSaveData(input);
    }

    protected void addAdditionalSaveData(ValueOutput output) {}

    protected void readAdditionalSaveData(ValueInput input) {}

    public enum MovementEmission { NONE, ALL }
}
