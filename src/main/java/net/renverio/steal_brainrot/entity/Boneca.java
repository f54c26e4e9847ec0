/*
 * A rare brainrot with a cost base of 5000 and an income of 150. In finalizeSpawn it rolls its
 * variant and both multipliers together, then lets the superclass finish the spawn. The variant is
 * a synced int, masked to 8 bits, saved under Variant and read back with 0 as the default.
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
import net.renverio.steal_brainrot.entity.render.BonecaVariant;
import net.renverio.steal_brainrot.sounds.ModSounds;

import org.jetbrains.annotations.Nullable;

public class Boneca extends BrainrotGeneric {

    private static final EntityDataAccessor<Integer> VARIANT = SynchedEntityData.defineId(Boneca.class, EntityDataSerializers.INT);

    /**
     * Only quality is fixed here. The multipliers are chosen together with the variant in
     * finalizeSpawn.
     */
    public Boneca(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
        this.setQuality(Quality.RARE);
    }

    @Override
    protected @Nullable SoundEvent getBrainrotSound() { return ModSounds.BONECA.get(); }

    @Override
    protected int costBase() {
        return 5000;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(VARIANT, 0);
    }

    @Override
    public @javax.annotation.Nullable SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficultyInstance, EntitySpawnReason entitySpawnReason, @javax.annotation.Nullable SpawnGroupData spawnGroupData) {
        // 60% BASE (0 to 59), 30% GOLD (60 to 89) and 10% DIAMOND (90 to 99).
        int randomValue = level.getRandom().nextInt(0,100);

        // For example, a roll of 75 is not below 60 but is below 90, so the result is GOLD with a
        // cost multiplier of 1.25 and a quantity multiplier of 1.5.
        if(randomValue < 60) {
            this.setVariant(BonecaVariant.BASE);
            this.setMultiplyCost(1.0f);
            this.setMultiplyQuantity(1.0f);
        }
        else if (randomValue < 90){
            this.setVariant(BonecaVariant.GOLD);
            this.setMultiplyCost(1.25f);
            this.setMultiplyQuantity(1.5f);
        }
        else {
            // Rolls of 90 to 99 reach this branch, which has the largest multipliers: cost doubled
            // and quantity five times.
            this.setVariant(BonecaVariant.DIAMOND);
            this.setMultiplyCost(2.0f);
            this.setMultiplyQuantity(5.0f);
        }

        // Runs after the variant and multipliers are set, so the superclass spawn logic already
        // sees the rolled values.
        return super.finalizeSpawn(level, difficultyInstance, entitySpawnReason, spawnGroupData);
    }

    @Override
    protected int moneyQuantity() { return 150; }

    private int getTypeVariant() {
        return this.entityData.get(VARIANT);
    }

    public BonecaVariant getVariant() {
        return BonecaVariant.byId(this.getTypeVariant() & 255);
    }

    private void setVariant(BonecaVariant variant) {
        // Masked to 0 to 255 the same way getVariant masks, so both reads and writes stay in
        // byId's range.
        this.entityData.set(VARIANT, variant.getId() & 255);
    }

    @Override
    public void addAdditionalSaveData(ValueOutput view) {
        super.addAdditionalSaveData(view);
        view.putInt("Variant", this.getTypeVariant());
    }

    @Override
    public void readAdditionalSaveData(ValueInput view) {
        super.readAdditionalSaveData(view);
        // A save without Variant loads as id 0. This method itself restores no multipliers.
        this.entityData.set(VARIANT, view.getIntOr("Variant", 0));
    }
}
