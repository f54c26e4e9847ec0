/*
 * Defines a common-quality mob that rolls one of three variants at spawn. Each variant sets its
 * own cost and quantity multipliers, which apply on top of a base cost of 2000 and a money
 * quantity of 80. The variant id sits in synced entity data and is saved and restored under the
 * "Variant" key, while the multipliers are assigned only in finalizeSpawn.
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
import net.renverio.steal_brainrot.entity.render.TrulimeroVariant;
import net.renverio.steal_brainrot.sounds.ModSounds;

import org.jetbrains.annotations.Nullable;

public class Trulimero extends BrainrotGeneric {

    /**
     * Synced integer for the variant id, registered against this class.
     */
    private static final EntityDataAccessor<Integer> VARIANT = SynchedEntityData.defineId(Trulimero.class, EntityDataSerializers.INT);


    public Trulimero(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
        this.setQuality(Quality.COMMON);
    }

    @Override
    protected @Nullable SoundEvent getBrainrotSound() { return ModSounds.TRULIMERO_TRULICHINA.get(); }



    @Override
    protected int costBase() {
        return 2000;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // Defined after the parent's synced fields, with 0 as the starting id.
        builder.define(VARIANT, 0);
    }

    @Override
    public @javax.annotation.Nullable SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficultyInstance, EntitySpawnReason entitySpawnReason, @javax.annotation.Nullable SpawnGroupData spawnGroupData) {
        // The roll is uniform over 0 to 99. Values below 60 give BASE, 60 to 89 give BLACK and 90
        // to 99 give DIAMOND, so the odds are 60%, 30% and 10%.
        int randomValue = level.getRandom().nextInt(0,100);

        if(randomValue >= 0 && randomValue <60) {
            this.setVariant(TrulimeroVariant.BASE);
            this.setMultiplyCost(1.0f);
            this.setMultiplyQuantity(1.0f);
        }
        else if (randomValue >= 60 && randomValue < 90){
            this.setVariant(TrulimeroVariant.BLACK);
            this.setMultiplyCost(1.25f);
            this.setMultiplyQuantity(1.5f);
        }
        else {
            this.setVariant(TrulimeroVariant.DIAMOND);
            this.setMultiplyCost(2.0f);
            this.setMultiplyQuantity(5.0f);
        }

        // The parent's finalizeSpawn runs after the variant and multipliers are chosen, and its
        // return value is passed straight through.
        return super.finalizeSpawn(level, difficultyInstance, entitySpawnReason, spawnGroupData);
    }

    /* -- Variant Implementation -- */

    @Override
    protected int moneyQuantity() { return 80; }

    private int getTypeVariant() {
        return this.entityData.get(VARIANT);
    }

    public TrulimeroVariant getVariant() {
        // Looks up the variant from the low byte of the stored id.
        return TrulimeroVariant.byId(this.getTypeVariant() & 255);
    }

    private void setVariant(TrulimeroVariant variant) {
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
        // Loads the saved id, or 0 when the key is absent; only the variant is restored here.
        this.entityData.set(VARIANT, view.getIntOr("Variant", 0));
    }


}
