/*
 * A mythic brainrot with a cost base of 100000 and an income of 4000, plus a synced integer
 * variant. The variant starts at 0, is saved under Variant and read back with 0 as the default.
 * This class has no variant roll: only loading saved data changes the variant.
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
import net.renverio.steal_brainrot.entity.render.BallerinaVariant;
import net.renverio.steal_brainrot.sounds.ModSounds;

import org.jetbrains.annotations.Nullable;

public class Ballerina extends BrainrotGeneric {

    /**
     * Synced so clients can pick the matching texture variant; the id is bound to this class, not
     * to BrainrotGeneric.
     */
    private static final EntityDataAccessor<Integer> VARIANT = SynchedEntityData.defineId(Ballerina.class, EntityDataSerializers.INT);

    /**
     * This entity rolls no variant on spawn, so both multipliers are fixed at 1.0 here.
     */
    public Ballerina(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
        this.setQuality(Quality.MYTHIC);
        this.setMultiplyCost(1.0f);
        this.setMultiplyQuantity(1.0f);
    }

    @Override
    protected @Nullable SoundEvent getBrainrotSound() { return ModSounds.BALLERINA_CAPUCHINA.get(); }

    @Override
    protected int costBase() {
        return 100000;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // Every new ballerina starts with variant id 0.
        builder.define(VARIANT, 0);
    }

    @Override
    protected int moneyQuantity() { return 4000; }

    private int getTypeVariant() {
        return this.entityData.get(VARIANT);
    }

    public BallerinaVariant getVariant() {
        // The mask keeps only the low 8 bits, so byId always gets 0 to 255. For example, a stored
        // 258 becomes 2.
        return BallerinaVariant.byId(this.getTypeVariant() & 255);
    }

    @Override
    public void addAdditionalSaveData(ValueOutput view) {
        super.addAdditionalSaveData(view);
        // Saves the raw synced int, unmasked.
        view.putInt("Variant", this.getTypeVariant());
    }

    @Override
    public void readAdditionalSaveData(ValueInput view) {
        super.readAdditionalSaveData(view);
        // A save without Variant loads as id 0, the same as a new entity.
        this.entityData.set(VARIANT, view.getIntOr("Variant", 0));
    }
}
