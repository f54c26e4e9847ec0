/*
 * A fixed, unpushable door entity that pairs with one other door. Using an unlinked door links it
 * as the input to the nearest other unlinked door, which becomes the exit. Each door stores the
 * other in a synced reference with an input flag, and both are saved. On the server, a linked
 * input door spawns a random brainrot type every 200 ticks at its own position, finalizes its
 * spawn and marks it buyable before adding it.
 */
package net.renverio.steal_brainrot.entity;

import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityReference;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;
import net.renverio.steal_brainrot.entity.behaviour.BrainrotsBaseBehaviour;

/**
 * One end of a brainrot walkway. A linked input door sends a brainrot for sale every 200 ticks,
 * which GoToExitDoorGoal walks to the linked exit door.
 */
public class BrainrotsDoor extends LivingEntity {

    /**
     * True only on the input side of a pair. It is false on exits and on unlinked doors.
     */
    private static final EntityDataAccessor<Boolean> INPUT = SynchedEntityData.defineId(BrainrotsDoor.class, EntityDataSerializers.BOOLEAN);
    /**
     * Holds the other door of the pair. Both doors of a pair point at each other.
     */
    protected static final EntityDataAccessor<Optional<EntityReference<LivingEntity>>> DATA_LINKED_DOOR = SynchedEntityData.defineId(
            BrainrotsDoor.class, EntityDataSerializers.OPTIONAL_LIVING_ENTITY_REFERENCE
    );

    public BrainrotsDoor(EntityType<? extends LivingEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(INPUT, false);
        builder.define(DATA_LINKED_DOOR, Optional.empty());
    }

    public boolean isInput() {
        return entityData.get(INPUT);
    }

    public @Nullable LivingEntity getLinkedDoor() {
        return EntityReference.get(entityData.get(DATA_LINKED_DOOR).orElse(null), this.level(), LivingEntity.class);
    }

    /**
     * This door becomes the input and the other the exit, each linked to the other.
     */
    public void linkWith(BrainrotsDoor exit) {
        // Both doors are written in one call, so the two sides of a link are never left half set.
        this.entityData.set(DATA_LINKED_DOOR, Optional.of(new EntityReference<>(exit)));
        this.entityData.set(INPUT, true);
        exit.entityData.set(DATA_LINKED_DOOR, Optional.of(new EntityReference<>(this)));
        exit.entityData.set(INPUT, false);
    }

    /**
     * An unlinked door links with the nearest other unlinked door within 100 blocks.
     */
    @Override
    public InteractionResult interact(Player player, InteractionHand hand) {
        if (!this.level().isClientSide() && this.getLinkedDoor() == null) {
            // The search box grows the door's box by 100 in each direction, so it is a cube, not a
            // sphere. A door 100 blocks away on both X and Z, about 141 blocks, still counts.
            Optional<BrainrotsDoor> exit = level().getEntitiesOfClass(BrainrotsDoor.class, this.getBoundingBox().inflate(100, 100, 100)).stream()
                    .filter(door -> door != this && door.getLinkedDoor() == null)
                    .min(Comparator.comparingDouble(this::distanceToSqr));
            // With no free door in range, nothing changes and the door stays unlinked.
            if (exit.isPresent()) {
                this.linkWith(exit.get());
                return InteractionResult.SUCCESS;
            }
        }
        return InteractionResult.PASS;
    }

    @Override
    public void tick() {
        super.tick();
        // Every 200 ticks of this door's life (tickCount), a linked input door sends a random
        // brainrot for sale.
        if (this.tickCount % 200 == 0 && this.level() instanceof ServerLevel serverLevel && this.isInput() && this.getLinkedDoor() != null) {
            // Each spawn picks one entry from the shared type list with equal weight.
            List<EntityType<? extends BrainrotGeneric>> types = BrainrotsBaseBehaviour.BRAINROT_TYPES;
            // The upper bound of nextInt is exclusive. For example, with 3 types the index is 0, 1
            // or 2.
            BrainrotGeneric brainrot = types.get(this.random.nextInt(0, types.size())).create(serverLevel, EntitySpawnReason.TRIGGERED);
            // When create returns null, this cycle spawns nothing and the next try comes 200 ticks
            // later.
            if (brainrot != null) {
                // Placed at the door with the door's yaw and zero pitch, so it faces the way the
                // door faces.
                brainrot.snapTo(this.getX(), this.getY(), this.getZ(), this.getYRot(), 0.0F);
                // Called by hand because this path does not finalize the spawn itself. This is
                // where types such as Boneca roll their variant, using the difficulty at the
                // door's position.
                brainrot.finalizeSpawn(serverLevel, serverLevel.getCurrentDifficultyAt(this.blockPosition()), EntitySpawnReason.TRIGGERED, null);
                // Marked buyable before it is added, so it enters the world already for sale.
                brainrot.setCanBuy(true);
                serverLevel.addFreshEntity(brainrot);
            }
        }
    }

    @Override
    public HumanoidArm getMainArm() {
        return HumanoidArm.RIGHT;
    }

    /**
     * Not pushable, so a stream of spawned brainrots cannot shove the door off its spot.
     */
    @Override
    public boolean isPushable() {
        return false;
    }

    /**
     * Empty, so the door applies none of LivingEntity's movement and stays where it was placed.
     */
    @Override
    public void travel(Vec3 travelVector) {
    }

    @Override
    protected void readAdditionalSaveData(ValueInput valueInput) {
        super.readAdditionalSaveData(valueInput);
        // A save without Input loads the door as an exit or as unlinked.
        this.entityData.set(INPUT, valueInput.getBooleanOr("Input", false));
        // A door loaded without a LinkedDoor reference counts as unlinked and can pair again.
        EntityReference<LivingEntity> linkedDoor = EntityReference.readWithOldOwnerConversion(valueInput, "LinkedDoor", this.level());
        this.entityData.set(DATA_LINKED_DOOR, Optional.ofNullable(linkedDoor));
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput valueOutput) {
        super.addAdditionalSaveData(valueOutput);
        valueOutput.putBoolean("Input", this.isInput());
        EntityReference.store(entityData.get(DATA_LINKED_DOOR).orElse(null), valueOutput, "LinkedDoor");
    }
}
