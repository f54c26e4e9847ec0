/*
 * Living entity that stays in place, cannot be damaged, pushed or attacked, and counts a synced
 * life value down once per tick, discarding itself once it reaches zero. While it lives, the
 * server side collects living entities in a box around it and flings each one outward with a
 * horizontal push and a small upward boost, then sets it just outside that box. The owner is kept
 * as an optional synced entity reference and is excluded from the push, along with BrainrotGeneric
 * mobs and other lasers. Life and owner persist under "lifeTime" and "Owner".
 */
package net.renverio.steal_brainrot.entity;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityReference;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Laser extends LivingEntity{

    /**
     * Synced so client and server hold the same countdown; it is read and written only through
     * getLifeTime and setLifeTime.
     */
    private static final EntityDataAccessor<Integer> LIFE_TIME = SynchedEntityData.defineId(Laser.class, EntityDataSerializers.INT);
    protected static final EntityDataAccessor<Optional<EntityReference<LivingEntity>>> DATA_OWNER_ID = SynchedEntityData.defineId(
            Laser.class, EntityDataSerializers.OPTIONAL_LIVING_ENTITY_REFERENCE
    );

    protected Laser(EntityType<? extends LivingEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // 160 ticks is the starting life. readAdditionalSaveData uses the same value when a save
        // has no "lifeTime".
        builder.define(LIFE_TIME, 160);
        builder.define(DATA_OWNER_ID, Optional.empty());
    }

    public int getLifeTime() {
        return entityData.get(LIFE_TIME);
    }

    public void setLifeTime(int time) {
        entityData.set(LIFE_TIME, time);
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource damageSource, float amount) {
        // Returning false rejects every damage source on the server side.
        return false;
    }

    @Override
    public HumanoidArm getMainArm() {
        return HumanoidArm.RIGHT;
    }

    /**
     * Both push hooks do nothing and isPushable is false, so collisions neither move the laser nor
     * let it shove others.
     */
    @Override
    protected void doPush(Entity entity) {
    }

    @Override
    public void push(Entity entity) {
    }

    @Override
    public boolean isPushable() {
        return false;
    }



    public Optional<EntityReference<LivingEntity>> ownerReference() {
        return entityData.get(DATA_OWNER_ID);
    }

    /**
     * Returns null when no reference is stored, or when EntityReference.get finds no LivingEntity
     * with that identity in this level.
     */
    public @Nullable LivingEntity getOwner() {
        if (ownerReference().isPresent()) {
            return EntityReference.get(this.ownerReference().get(), this.level(), LivingEntity.class);
        } else {
            return null;
        }
    }

    public void setOwner(Player owner) {
        entityData.set(DATA_OWNER_ID, Optional.of(new EntityReference<>(owner)));
    }

    @Override
    protected void readAdditionalSaveData(ValueInput valueInput) {
        super.readAdditionalSaveData(valueInput);
        this.setLifeTime(valueInput.getIntOr("lifeTime", 160));
        // When no owner can be read this returns null, and that case clears the owner instead of
        // keeping the previously synced one.
        EntityReference<LivingEntity> lastKnownOwnerReference = EntityReference.readWithOldOwnerConversion(valueInput, "Owner", this.level());
        if (lastKnownOwnerReference != null) {
            try {
                entityData.set(DATA_OWNER_ID, Optional.of(lastKnownOwnerReference));
            } catch (Throwable ignored) {}
        }
        else {
            entityData.set(DATA_OWNER_ID, Optional.empty());
        }
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput valueOutput) {
        super.addAdditionalSaveData(valueOutput);
        valueOutput.putInt("lifeTime", this.getLifeTime());
        EntityReference<LivingEntity> lastKnownOwnerReference = entityData.get(DATA_OWNER_ID).orElse(null);
        EntityReference.store(lastKnownOwnerReference, valueOutput, "Owner");
    }

    /**
     * With travel ignored and isEffectiveAi false, no movement or gravity step is applied to the
     * laser.
     */
    @Override
    public void travel(Vec3 travelVector) {
    }

    @Override
    public boolean attackable() {
        return false;
    }

    @Override
    public boolean isEffectiveAi() {
        return false;
    }

    @Override
    protected MovementEmission getMovementEmission() {
        return MovementEmission.NONE;
    }

    @Override
    public void tick() {
        super.tick();
        // The countdown runs before the side check, so both sides decrement. Starting from 160,
        // ticks 1 to 160 each push and tick 161, seeing 0, discards.
        if(this.getLifeTime() > 0){
            this.setLifeTime(this.getLifeTime() - 1);
            if(!level().isClientSide()){
                var size = 1.0;
                    // With the 0.99 by 1.0 hitbox registered in ModEntities, this box is 2.99
                    // blocks wide on x and z and 2.0 tall.
                    var laserBox = this.getBoundingBox().inflate(size, 0.5, size);
                    // Skips itself, every BrainrotGeneric, other lasers and the owner. getOwner is
                    // resolved again for each candidate.
                    level().getEntities(this, laserBox, entity -> entity instanceof LivingEntity && !entity.is(this) && !(entity instanceof BrainrotGeneric) && !(entity instanceof Laser) && this.getOwner() != entity)
                            .forEach(entity -> {
                                Vec3 center = laserBox.getCenter();
                                Vec3 toEntity = entity.position().subtract(center);
                                // Apenas para calcular direção horizontal
                                Vec3 horizontal = new Vec3(toEntity.x, 0, toEntity.z);
                                // An entity within 0.01 blocks of the center horizontally gives no
                                // usable direction, so the laser's facing, flattened to x and z,
                                // is used instead.
                                if (horizontal.lengthSqr() < 0.0001) {
                                    horizontal = this.getLookAngle().multiply(1, 0, 1);
                                }
                                // For an entity 2 blocks east of the center, (2,0,0) normalizes to
                                // (1,0,0) and becomes a velocity of 1.5 east, plus the 0.3 upward
                                // set next.
                                horizontal = horizontal.normalize().scale(1.5); // força do empurrão

                                entity.setDeltaMovement(horizontal.x, 0.3, horizontal.z);

                                // Reposiciona a entidade a partir do centro do laser
                                Vec3 pos = entity.position();
                                // Each axis is placed 1.1 blocks from the center on the entity's
                                // side: an offset of (0.3, -0.7) moves it to center plus (1.1,
                                // -1.1). A zero offset gives signum 0 and puts that coordinate at
                                // the center.
                                double overlapX = Math.signum(toEntity.x) * (size + 0.1);
                                double overlapZ = Math.signum(toEntity.z) * (size + 0.1);
                                entity.setPos(center.x + overlapX, pos.y, center.z + overlapZ);

                                // Flags the entity so the server sends its changed velocity to
                                // clients.
                                entity.hurtMarked = true;
                            });

            }
        }
        else {
            this.discard();
        }
    }
}
