/*
 * Defines a mob with brainrot-god quality, with cost and quantity multipliers of 1.0 and fixed
 * base cost, money quantity and sound. It also runs a looping idle animation driven by a countdown
 * field, and keeps an integer variant in synced entity data that is persisted under the "Variant"
 * key.
 */
package net.renverio.steal_brainrot.entity;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.renverio.steal_brainrot.entity.behaviour.Quality;
import net.renverio.steal_brainrot.entity.render.SahurVariant;
import net.renverio.steal_brainrot.sounds.ModSounds;

import org.jetbrains.annotations.Nullable;

public class Sahur extends BrainrotGeneric {

    /**
     * Synced integer holding this mob's variant id.
     */
    private static final EntityDataAccessor<Integer> VARIANT = SynchedEntityData.defineId(Sahur.class, EntityDataSerializers.INT);

    public Sahur(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
        this.setQuality(Quality.BRAINROT_GOD);
        this.setMultiplyQuantity(1.0f);
        this.setMultiplyCost(1.0f);
    }

    @Override
    protected @Nullable SoundEvent getBrainrotSound() { return ModSounds.SAHUR.get(); }

    @Override
    protected int costBase() {
        return 2500000;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // Registered after the parent's synced fields, starting at 0.
        builder.define(VARIANT, 0);
    }

    @Override
    protected int moneyQuantity() { return 200000; }

    /**
     * Each call counts the timeout down by one; once it reaches 0 or below, it resets to 160 and
     * restarts the idle animation at the current tick count. Starting from 0, one call restarts
     * the animation, the next 160 calls count down, and the call after that restarts it again, so
     * there are 161 calls between starts.
     */
    @Override
    public void setupAnimationStates() {
        if (this.idleAnimationTimeout <= 0) {
            this.idleAnimationTimeout = 160;
            this.idleAnimationState.start(this.tickCount);
        } else {
            --this.idleAnimationTimeout;
        }
    }

    private int getTypeVariant() {
        return this.entityData.get(VARIANT);
    }

    public SahurVariant getVariant() {
        // Only the low 8 bits are passed to the lookup, so the id stays within 0 to 255.
        return SahurVariant.byId(this.getTypeVariant() & 255);
    }

    private void setVariant(SahurVariant variant) {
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
        // Missing data gives variant 0; the stored value is not masked until it is read back
        // through getVariant.
        this.entityData.set(VARIANT, view.getIntOr("Variant", 0));
    }

}
