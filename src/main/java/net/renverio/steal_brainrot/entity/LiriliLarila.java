/*
 * Brainrot mob of VERY_RARE quality with a fixed sound, a base cost of 35000 and a money quantity
 * of 750, plus a synced variant picked at random when it spawns. finalizeSpawn sets the variant
 * and the cost and quantity multipliers before handing on to BrainrotGeneric. The variant id is
 * saved under "Variant" and mapped back to a LiriliLarilaVariant through a 0–255 mask.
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
import net.renverio.steal_brainrot.entity.render.LiriliLarilaVariant;
import net.renverio.steal_brainrot.sounds.ModSounds;

import org.jetbrains.annotations.Nullable;

public class LiriliLarila extends BrainrotGeneric {

    private static final EntityDataAccessor<Integer> VARIANT = SynchedEntityData.defineId(LiriliLarila.class, EntityDataSerializers.INT);

    public LiriliLarila(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
        this.setQuality(Quality.VERY_RARE);
    }

    @Override
    protected @Nullable SoundEvent getBrainrotSound() {
        return ModSounds.LIRILI_LARILA.get();
    }

    @Override
    protected int costBase() {
        return 35000;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(VARIANT, 0);
    }

    @Override
    public @Nullable SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason spawnReason, @Nullable SpawnGroupData spawnGroupData) {
        // nextInt(0, 100) yields 0 to 99, so BASE covers 85 values, INDIAN 10 and MAMMOTH the last
        // 5. A roll of 90 gives INDIAN with cost ×1.25 and quantity ×1.5; a roll of 97 gives
        // MAMMOTH with ×2 and ×5.
        int chance = level.getRandom().nextInt(0, 100);

        if (chance >= 0 && chance < 85) {
            this.setVariant(LiriliLarilaVariant.BASE);
            this.setMultiplyCost(1.0f);
            this.setMultiplyQuantity(1.0f);
        } else if (chance >= 85 && chance < 95) {
            this.setVariant(LiriliLarilaVariant.INDIAN);
            this.setMultiplyCost(1.25f);
            this.setMultiplyQuantity(1.5f);
        }
        else {
            this.setVariant(LiriliLarilaVariant.MAMMOTH);
            this.setMultiplyCost(2.0f);
            this.setMultiplyQuantity(5.0f);
        }

        // The variant and both multipliers are already set when the parent finalizeSpawn runs.
        return super.finalizeSpawn(level, difficulty, spawnReason, spawnGroupData);
    }

    @Override
    protected int moneyQuantity() {
        return 750;
    }

    private int getTypeVariant() {
        return this.entityData.get(VARIANT);
    }

    public LiriliLarilaVariant getVariant() {
        // Only the low 8 bits pick the variant, so a stored 257 resolves as id 1.
        return LiriliLarilaVariant.byId(this.getTypeVariant() & 255);
    }

    private void setVariant(LiriliLarilaVariant variant) {
        this.entityData.set(VARIANT, variant.getId() & 255);
    }

    public void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putInt("Variant", this.getTypeVariant());
    }

    public void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        // The saved int is stored unmasked, with 0 when absent; masking happens only when
        // getVariant reads it.
        this.entityData.set(VARIANT, input.getIntOr("Variant", 0));
    }
}
