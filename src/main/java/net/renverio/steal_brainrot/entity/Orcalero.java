/*
 * Brainrot mob of LEGEND quality with its own sound, a base cost of 800000 and a money quantity of
 * 30000, carrying a synced variant id saved under "Variant". No spawn hook in this class picks a
 * variant, so the id is 0 unless a save supplies another value.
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
import net.renverio.steal_brainrot.entity.render.OrcaleroVariant;
import net.renverio.steal_brainrot.sounds.ModSounds;

import org.jetbrains.annotations.Nullable;

public class Orcalero extends BrainrotGeneric {

    private static final EntityDataAccessor<Integer> VARIANT = SynchedEntityData.defineId(Orcalero.class, EntityDataSerializers.INT);

    public Orcalero(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
        this.setQuality(Quality.LEGEND);
    }

    @Override
    protected @Nullable SoundEvent getBrainrotSound() {
        return ModSounds.ORCALERO_ORCALA.get();
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(VARIANT, 0);
    }

    @Override
    protected int moneyQuantity() {
        return 30000;
    }

    @Override
    protected int costBase() {
        return 800000;
    }

    private int getTypeVariant() {
        return this.entityData.get(VARIANT);
    }

    public OrcaleroVariant getVariant() {
        // Masks to the low 8 bits, so a saved 256 maps to id 0 before OrcaleroVariant.byId looks
        // it up.
        return OrcaleroVariant.byId(this.getTypeVariant() & 255);
    }

    private void setVariant(OrcaleroVariant variant) {
        // The id is masked on write too, keeping the synced value within 0 to 255.
        this.entityData.set(VARIANT, variant.getId() & 255);
    }

    public void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putInt("Variant", this.getTypeVariant());
    }

    public void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        // Stores the saved int as is, with 0 when absent; only getVariant applies the mask.
        this.entityData.set(VARIANT, input.getIntOr("Variant", 0));
    }
}
