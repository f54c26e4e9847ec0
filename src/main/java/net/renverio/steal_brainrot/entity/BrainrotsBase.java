/*
 * A plain entity that takes no damage and holds one synced owner reference. The first player who
 * interacts with it claims it. The owner is saved under Owner and read back through the old-owner
 * conversion reader.
 */
package net.renverio.steal_brainrot.entity;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityReference;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * Invisible marker of a player's base. Its owner's bought brainrots pick stands around it.
 */
public class BrainrotsBase extends Entity {

    protected static final EntityDataAccessor<Optional<EntityReference<LivingEntity>>> DATA_OWNER_ID = SynchedEntityData.defineId(
            BrainrotsBase.class, EntityDataSerializers.OPTIONAL_LIVING_ENTITY_REFERENCE
    );

    public BrainrotsBase(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        // The owner slot starts empty, which is what lets the first interaction claim the base.
        builder.define(DATA_OWNER_ID, Optional.empty());
    }

    public @Nullable LivingEntity getOwner() {
        return EntityReference.get(entityData.get(DATA_OWNER_ID).orElse(null), this.level(), LivingEntity.class);
    }

    /**
     * The first player to use an unowned base becomes its owner. An owned base never changes
     * hands.
     */
    @Override
    public InteractionResult interact(Player player, InteractionHand hand) {
        // Only an empty slot is filled. Once it is set, every later interaction, including one by
        // the owner, falls through to PASS.
        if (entityData.get(DATA_OWNER_ID).isEmpty()) {
            entityData.set(DATA_OWNER_ID, Optional.of(new EntityReference<>(player)));
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource damageSource, float amount) {
        // Returning false refuses all damage, so the base cannot be killed or knocked away by
        // attacks.
        return false;
    }

    @Override
    protected void readAdditionalSaveData(ValueInput valueInput) {
        // Reads the owner from Owner and accepts the older owner format. A missing owner leaves
        // the base claimable again.
        EntityReference<LivingEntity> owner = EntityReference.readWithOldOwnerConversion(valueInput, "Owner", this.level());
        entityData.set(DATA_OWNER_ID, Optional.ofNullable(owner));
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput valueOutput) {
        // An unclaimed base writes no owner, so it reloads as unclaimed.
        EntityReference.store(entityData.get(DATA_OWNER_ID).orElse(null), valueOutput, "Owner");
    }
}
