/*
 * A stand entity that never moves or gets pushed. It holds a synced optional owner reference and a
 * plain field for the brainrot assigned to it. canAcceptBrainrot lets a brainrot claim a free
 * stand or keep its own. Only the owner is saved, under Owner, and it is read back with the
 * old-owner conversion reader.
 */
package net.renverio.steal_brainrot.entity;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityReference;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

/**
 * Stationary seat a brainrot rides to earn money. The held brainrot is not saved: after a load the stand
 * holds it only as its passenger, which still keeps other brainrots off it.
 */
public class BrainrotStand extends LivingEntity {

    /**
     * Synced, so clients can resolve the owner as well as the server.
     */
    protected static final EntityDataAccessor<Optional<EntityReference<LivingEntity>>> DATA_OWNER_ID = SynchedEntityData.defineId(
            BrainrotStand.class, EntityDataSerializers.OPTIONAL_LIVING_ENTITY_REFERENCE
    );

    /**
     * A plain field, neither synced nor saved, so each side keeps its own value and a reloaded
     * stand starts with null.
     */
    private @Nullable BrainrotGeneric brainrot;

    public BrainrotStand(EntityType<? extends LivingEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_OWNER_ID, Optional.empty());
    }

    public @Nullable LivingEntity getOwner() {
        return EntityReference.get(entityData.get(DATA_OWNER_ID).orElse(null), this.level(), LivingEntity.class);
    }

    public void setOwner(@Nullable Player owner) {
        // Passing null clears the owner, because Optional.ofNullable(null).map gives an empty
        // Optional.
        entityData.set(DATA_OWNER_ID, Optional.ofNullable(owner).map(EntityReference::new));
    }

    public @Nullable BrainrotGeneric getBrainrot() {
        return brainrot;
    }

    public void setBrainrot(@Nullable BrainrotGeneric brainrot) {
        this.brainrot = brainrot;
    }

    /**
     * Owners are not compared: a bought brainrot loses its owner on each tick outside a stand.
     */
    public boolean canAcceptBrainrot(BrainrotGeneric candidate) {
        // A stand with no brainrot and no passenger accepts anyone. A stand holding A accepts only
        // A. A stand whose field is null but that still carries a passenger, as after a reload,
        // accepts no one.
        return (brainrot == null && !this.isVehicle()) || brainrot == candidate;
    }

    @Override
    public HumanoidArm getMainArm() {
        return HumanoidArm.RIGHT;
    }

    @Override
    public boolean isPushable() {
        return false;
    }

    /**
     * Left empty, so none of LivingEntity's movement is applied and the stand stays where it was
     * placed.
     */
    @Override
    public void travel(Vec3 travelVector) {
    }

    @Override
    protected void readAdditionalSaveData(ValueInput valueInput) {
        super.readAdditionalSaveData(valueInput);
        // Accepts both the current reference format and the older owner format under the Owner
        // key.
        EntityReference<LivingEntity> owner = EntityReference.readWithOldOwnerConversion(valueInput, "Owner", this.level());
        entityData.set(DATA_OWNER_ID, Optional.ofNullable(owner));
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput valueOutput) {
        super.addAdditionalSaveData(valueOutput);
        // Writes nothing to the key when no owner is set.
        EntityReference.store(entityData.get(DATA_OWNER_ID).orElse(null), valueOutput, "Owner");
    }
}
