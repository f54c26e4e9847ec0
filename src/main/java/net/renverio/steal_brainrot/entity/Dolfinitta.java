/*
 * Sets up a mob with mythic quality, with both its cost and quantity multipliers at 1.0. It
 * supplies a fixed sound, base cost and money quantity to the inherited logic through overrides.
 * An integer variant lives in synced entity data and is written to and read from the "Variant"
 * save key, so client and saved state carry the same id.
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
import net.renverio.steal_brainrot.entity.render.DolfinittaVariant;
import net.renverio.steal_brainrot.sounds.ModSounds;

import org.jetbrains.annotations.Nullable;

public class Dolfinitta extends BrainrotGeneric {

    /**
     * Synced integer accessor for the variant id, tied to this class.
     */
    private static final EntityDataAccessor<Integer> VARIANT = SynchedEntityData.defineId(Dolfinitta.class, EntityDataSerializers.INT);


    public Dolfinitta(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
        this.setQuality(Quality.MYTHIC);
        this.setMultiplyCost(1.0f);
        this.setMultiplyQuantity(1.0f);
    }

    @Override
    protected @Nullable SoundEvent getBrainrotSound() { return ModSounds.DOLFINITA_BANANITA.get(); }

    @Override
    protected int costBase() {
        return 250000;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        // Defining the parent's fields first keeps every inherited synced value available before
        // this class adds its own slot, which defaults to 0.
        super.defineSynchedData(builder);
        builder.define(VARIANT, 0);
    }

    @Override
    protected int moneyQuantity() { return 10000; }

    private int getTypeVariant() {
        return this.entityData.get(VARIANT);
    }

    public DolfinittaVariant getVariant() {
        // Masks to the low byte before lookup, so any stored int maps into the range 0 to 255.
        return DolfinittaVariant.byId(this.getTypeVariant() & 255);
    }

    private void setVariant(DolfinittaVariant variant) {
        this.entityData.set(VARIANT, variant.getId() & 255);
    }

    @Override
    public void addAdditionalSaveData(ValueOutput view) {
        super.addAdditionalSaveData(view);
        // Writes the unmasked stored value; readAdditionalSaveData uses the same key to restore
        // it.
        view.putInt("Variant", this.getTypeVariant());
    }

    @Override
    public void readAdditionalSaveData(ValueInput view) {
        super.readAdditionalSaveData(view);
        // Falls back to 0 when the key is absent, such as for data saved before a variant existed.
        this.entityData.set(VARIANT, view.getIntOr("Variant", 0));
    }
}
