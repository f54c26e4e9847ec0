/*
 * A common-quality brainrot mob that, on spawn, rolls one of three variants and applies that
 * variant's cost and quantity multipliers on top of a base cost of 750 and a money quantity of 30.
 * The variant is kept as an int in synched entity data and written to and read from saves under
 * "Variant". Values are masked to the low 8 bits when set through setVariant and when read through
 * getVariant.
 */
package net.renverio.steal_brainrot.entity;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.renverio.steal_brainrot.entity.behaviour.Quality;
import net.renverio.steal_brainrot.entity.render.TaTaTaTaSahurVariant;
import net.renverio.steal_brainrot.sounds.ModSounds;

import org.jetbrains.annotations.Nullable;

public class TaTaTaTaSahur extends BrainrotGeneric {
    /**
     * Synched int holding the variant id. It is registered with a default of 0 in
     * defineSynchedData, which runs before any get or set on it.
     */
    private static final EntityDataAccessor<Integer> VARIANT =
            SynchedEntityData.defineId(TaTaTaTaSahur.class, EntityDataSerializers.INT);

    public TaTaTaTaSahur(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);

        this.setQuality(Quality.COMMON);
    }

    @Override
    protected @Nullable SoundEvent getBrainrotSound() {
        return ModSounds.TATATATA_SAHUR.get();
    }

    @Override
    protected int costBase() { return 750; }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(VARIANT, 0);
    }

    @Override
    public @Nullable SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficultyInstance, EntitySpawnReason entitySpawnReason, @Nullable SpawnGroupData spawnGroupData) {
        // nextInt(0, 100) yields 0 to 99, so the split is 60% BASE (0–59), 30% CERAMIC (60–89) and
        // 10% DIAMOND (90–99). For example, a roll of 92 gives DIAMOND with cost ×2 and quantity
        // ×4.
        int randomValue = level.getRandom().nextInt(0, 100);

        if (randomValue >= 0 && randomValue<60) {
            this.setVariant(TaTaTaTaSahurVariant.BASE);
            setMultiplyCost(1f);
            setMultiplyQuantity(1f);
        } else if (randomValue>=60 && randomValue<90) {
            this.setVariant(TaTaTaTaSahurVariant.CERAMIC);
            setMultiplyCost(1.25f);
            setMultiplyQuantity(1.75f);
        } else {
            this.setVariant(TaTaTaTaSahurVariant.DIAMOND);
            setMultiplyCost(2f);
            setMultiplyQuantity(4f);
        }

        // Variant and multipliers are set before the superclass finishes the spawn.
        return super.finalizeSpawn(level, difficultyInstance, entitySpawnReason, spawnGroupData);
    }

    @Override
    protected int moneyQuantity() {
        return 30;
    }

    private int getTypeVariant() {
        return this.entityData.get(VARIANT);
    }

    public TaTaTaTaSahurVariant getVariant() {
        // Masks to 0–255 before the lookup, matching the mask applied in setVariant.
        return TaTaTaTaSahurVariant.byId(this.getTypeVariant() & 255);
    }

    private void setVariant(TaTaTaTaSahurVariant variant) {
        this.entityData.set(VARIANT, variant.getId() & 255);
    }

    @Override
    public void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putInt("Variant", this.getTypeVariant());
    }

    @Override
    public void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        // A save without "Variant" falls back to 0, the same as the synched default. The value is
        // stored unmasked here, and getVariant masks it when read.
        this.entityData.set(VARIANT, input.getIntOr("Variant", 0));
    }
}
