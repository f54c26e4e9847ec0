/*
 * Defines the base mob for brainrot creatures, which can be bought, carried by a player, placed on
 * a stand entity and made to earn money there. Its flags, quality, owner, stand position, money
 * and cost and quantity multipliers live in synced entity data, so clients see the same values,
 * and they are written to and read back from the save data. Each server and client tick updates
 * the walking flag and expires unbought mobs past their lifetime. It then walks back to a recorded
 * stand, mounts a nearby stand with the same owner, keeps the owner in step with the stand and
 * adds money while in the stand. The in-stand flag also pauses navigation, look and move control
 * and the idle AI goals, while player interaction handles pickup, sending it to a stand and
 * selling.
 */
package net.renverio.steal_brainrot.entity;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityReference;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.renverio.steal_brainrot.Config;
import net.renverio.steal_brainrot.entity.behaviour.FollowOwnerIfNotStandGoal;
import net.renverio.steal_brainrot.entity.behaviour.GoToExitDoorGoal;
import net.renverio.steal_brainrot.entity.behaviour.JustBoughtGoal;
import net.renverio.steal_brainrot.entity.behaviour.Quality;
import net.renverio.steal_brainrot.item.ModDataComponents;
import net.renverio.steal_brainrot.item.ModItems;

/**
 * Subclasses supply the spawn sound, the base money earned per second and the base cost; the
 * multipliers held here scale both.
 */
public abstract class BrainrotGeneric extends PathfinderMob {

    /**
     * True while the mob is still for sale; only such mobs expire, and they can't be picked up by
     * hand.
     */
    private static final EntityDataAccessor<Boolean> CAN_BUY = SynchedEntityData.defineId(BrainrotGeneric.class,EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Boolean> IN_STAND = SynchedEntityData.defineId(BrainrotGeneric.class,EntityDataSerializers.BOOLEAN);
    /**
     * Cleared when a player picks the mob up and set again when the carrier sneaks to drop it, so
     * a carried mob can't be grabbed twice.
     */
    private static final EntityDataAccessor<Boolean> CAN_BE_TOOK = SynchedEntityData.defineId(BrainrotGeneric.class,EntityDataSerializers.BOOLEAN);
    /**
     * Quality as an integer id, written and read through a mask of 255, so only the low 8 bits
     * matter.
     */
    private static final EntityDataAccessor<Integer> QUALITY = SynchedEntityData.defineId(BrainrotGeneric.class,EntityDataSerializers.INT);
    /**
     * Money gathered while in a stand; it is reset to zero whenever the mob is not in a stand.
     */
    private static final EntityDataAccessor<Float> MONEY_TO_COLLECT = SynchedEntityData.defineId(BrainrotGeneric.class,EntityDataSerializers.FLOAT);

    /**
     * Owner is held as a reference, not an entity, so it survives the owner being unloaded;
     * getOwner resolves it when needed.
     */
    protected static final EntityDataAccessor<Optional<EntityReference<LivingEntity>>> DATA_OWNERUUID_ID = SynchedEntityData.defineId(BrainrotGeneric.class,EntityDataSerializers.OPTIONAL_LIVING_ENTITY_REFERENCE);
    /**
     * Recorded on mounting a stand as the block above the stand, and used later to walk back and
     * to place the mob on load.
     */
    protected static final EntityDataAccessor<Optional<BlockPos>> DATA_STAND_POS = SynchedEntityData.defineId(BrainrotGeneric.class, EntityDataSerializers.OPTIONAL_BLOCK_POS);

    /**
     * Both multipliers default to 1, so totals equal the subclass base values until set.
     */
    private static final EntityDataAccessor<Float> MULTIPLY_COST = SynchedEntityData.defineId(BrainrotGeneric.class, EntityDataSerializers.FLOAT);
    private static final EntityDataAccessor<Float> MULTIPLY_QUANTITY = SynchedEntityData.defineId(BrainrotGeneric.class, EntityDataSerializers.FLOAT);

    public final AnimationState idleAnimationState = new AnimationState();
    /**
     * Client-side countdown; the idle animation restarts when it reaches zero or below.
     */
    int idleAnimationTimeout = 0;

    /**
     * Game time, in ticks, at which the lifetime starts; with maxLifetimeTicks it decides expiry,
     * and neither value is synced to clients.
     */
    private long spawnTime;
    private long maxLifetimeTicks;
    /**
     * Recomputed every tick from horizontal motion, on both sides.
     */
    private boolean isWalking;

    /**
     * Builds the underlined, always-visible name from the display name at construction, and
     * installs the look and move controls that freeze while in a stand.
     */
    public BrainrotGeneric(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
        setCustomName(getDisplayName().copy().withStyle(ChatFormatting.UNDERLINE));
        setCustomNameVisible(true);
        this.lookControl = new BrainrotLookControl();
        this.moveControl = new BrainrotMoveControl();

    }

    /**
     * Base attributes; the 50 max health is replaced in finalizeSpawn, knockback resistance 1.0
     * cancels knockback, and step height 1 lets it walk up full blocks.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.ATTACK_DAMAGE, 4D)
                .add(Attributes.FOLLOW_RANGE, 46D)
                .add(Attributes.ARMOR, 2D)
                .add(Attributes.MAX_HEALTH, 50D)
                .add(Attributes.MOVEMENT_SPEED, 0.175D)
                .add(Attributes.KNOCKBACK_RESISTANCE, 1.0)
                .add(Attributes.ATTACK_KNOCKBACK, 2.5)
                .add(Attributes.STEP_HEIGHT, 1.0D);
    }


    /**
     * Played once at spawn; returning null spawns the mob silently.
     */
    protected abstract @Nullable SoundEvent getBrainrotSound();


    /**
     * Does nothing if the owner is unset or can't be found in this level.
     */
    public void tryToTeleportToOwner() {
        LivingEntity owner = this.getOwner();
        if (owner != null) {
            this.teleportToAroundBlockPos(owner.blockPosition());
        }
    }

    /**
     * 144 is 12 squared, so this is true once the owner is at least 12 blocks away.
     */
    public boolean shouldTryTeleportToOwner() {
        LivingEntity owner = this.getOwner();
        return owner != null && this.distanceToSqr(owner) >= 144.0;
    }

    // Tries up to 10 random spots around the position, skipping the inner 3x3 area
    private void teleportToAroundBlockPos(BlockPos blockPos) {
        // A draw with both offsets in -1..1 is skipped yet uses up one of the ten tries; for
        // example dx=1, dz=-1 is skipped, while dx=2, dz=0 is tried at a random height of -1..1.
        // If all ten fail the mob stays where it is.
        for (int i = 0; i < 10; i++) {
            int dx = this.random.nextIntBetweenInclusive(-3, 3);
            int dz = this.random.nextIntBetweenInclusive(-3, 3);
            if (Math.abs(dx) >= 2 || Math.abs(dz) >= 2) {
                int dy = this.random.nextIntBetweenInclusive(-1, 1);
                if (this.maybeTeleportTo(blockPos.getX() + dx, blockPos.getY() + dy, blockPos.getZ() + dz)) {
                    return;
                }
            }
        }
    }


    /**
     * spawnTime is a game time in ticks; a maxLifetimeTicks of 0 or less turns expiry off.
     */
    public void setSpawnInfo(long spawnTime, long maxLifetimeTicks) {
        this.spawnTime = spawnTime;
        this.maxLifetimeTicks = maxLifetimeTicks;
    }

    /**
     * The age must be strictly greater than the lifetime; with spawnTime 1000 and lifetime 40,
     * tick 1040 keeps the mob and tick 1041 expires it.
     */
    public boolean shouldExpire(long currentTick) {
        return canBeBought() && maxLifetimeTicks > 0 && (currentTick - spawnTime) > maxLifetimeTicks;
    }


    /**
     * Places the mob at the block centre, x+0.5 and z+0.5, keeping its rotation, and stops
     * navigation so the old path isn't followed from the new spot.
     */
    private boolean maybeTeleportTo(int cx, int cy, int cz) {
        if (!this.canTeleportTo(new BlockPos(cx, cy, cz))) {
            return false;
        } else {
            this.snapTo(cx + 0.5, cy, cz + 0.5, this.getYRot(), this.getXRot());
            this.navigation.stop();
            return true;
        }
    }

    /**
     * The target must be walkable, must not stand on leaves, and the current bounding box moved to
     * it must be free; from block (10,64,10) to (13,64,9) the box is shifted by (3,0,-1) before
     * the collision check.
     */
    private boolean canTeleportTo(BlockPos pos) {
        PathType pathType = WalkNodeEvaluator.getPathTypeStatic(this, pos);
        if (pathType != PathType.WALKABLE) {
            return false;
        } else {
            BlockState blockState = this.level().getBlockState(pos.below());
            if (blockState.getBlock() instanceof LeavesBlock) {
                return false;
            } else {
                BlockPos offset = pos.subtract(this.blockPosition());
                return this.level().noCollision(this, this.getBoundingBox().move(offset));
            }
        }
    }



    /**
     * True when the mob is fixed in a stand, riding something, or mayBeLeashed reports true.
     */
    public final boolean unableToMoveToOwner() {
        return isInStand() || this.isPassenger() || this.mayBeLeashed();
    }

    /**
     * Lower numbers run first; exit door and just-bought goals share priority 0, and following the
     * owner and floating share 1.
     */
    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new GoToExitDoorGoal(this, 1.2D));
        this.goalSelector.addGoal(0, new JustBoughtGoal(this, 1.2));
        this.goalSelector.addGoal(1, new FollowOwnerIfNotStandGoal(this, 1.2D, 6.0F, 1.0F));
        this.goalSelector.addGoal(1, new FloatGoal(this));

        // The stroll, look-at-player and look-around goals below are wrapped so that none of them
        // starts or continues while the mob is in a stand.
        this.goalSelector.addGoal(2, new WaterAvoidingRandomStrollGoal(this, 1.0D) {
            @Override public boolean canUse() { return super.canUse() && !BrainrotGeneric.this.isInStand();
            }
            @Override public boolean canContinueToUse() { return super.canContinueToUse() && !BrainrotGeneric.this.isInStand(); }
        });

        this.goalSelector.addGoal(3, new LookAtPlayerGoal(this, Player.class, 6.0F) {
            @Override public boolean canUse() { return super.canUse() && !BrainrotGeneric.this.isInStand(); }
            @Override public boolean canContinueToUse() { return super.canContinueToUse() && !BrainrotGeneric.this.isInStand(); }
        });

        this.goalSelector.addGoal(4, new RandomLookAroundGoal(this) {
            @Override public boolean canUse() { return super.canUse() && !BrainrotGeneric.this.isInStand(); }
            @Override public boolean canContinueToUse() { return super.canContinueToUse() && !BrainrotGeneric.this.isInStand(); }
        });
    }

    /**
     * A mob in a stand or riding anything, such as a carrying player, is never despawned for
     * distance.
     */
    @Override
    public boolean removeWhenFarAway(double distanceToClosestPlayer) {
        return !isInStand() && !isPassenger();
    }

    /**
     * Defaults for a new mob: not for sale, takeable, not in a stand, quality 0, no money, no
     * owner, no stand, and multipliers of 1.
     */
    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(CAN_BUY, false);
        builder.define(CAN_BE_TOOK, true);
        builder.define(IN_STAND, false);
        builder.define(QUALITY, 0);
        builder.define(MONEY_TO_COLLECT, 0.0F);
        builder.define(DATA_OWNERUUID_ID, Optional.empty());
        builder.define(DATA_STAND_POS, Optional.empty());
        builder.define(MULTIPLY_COST, 1F);
        builder.define(MULTIPLY_QUANTITY, 1F);
    }

    public float getMoneyForCollect(){
        return entityData.get(MONEY_TO_COLLECT);
    }

    public void setMoneyToCollect(float money) {
        entityData.set(MONEY_TO_COLLECT, money);
    }

    protected abstract int moneyQuantity();

    /**
     * Money added each second in a stand; a base of 5 with multiplier 1.5 gives 7.5.
     */
    public float totalQuantity(){
        return this.moneyQuantity() * getMultiplyQuantity();
    }

    protected abstract int costBase();

    /**
     * Scaled price; a base of 100 with multiplier 2 gives 200, and selling returns half of it.
     */
    public float totalCost(){
        return this.costBase() * getMultiplyCost();
    }

    public float getMultiplyCost() {
        return entityData.get(MULTIPLY_COST);
    }

    public void setMultiplyCost(float cost) {
        entityData.set(MULTIPLY_COST, cost);
    }

    public float getMultiplyQuantity() {
        return entityData.get(MULTIPLY_QUANTITY);
    }

    public void setMultiplyQuantity(float mult) {
        entityData.set(MULTIPLY_QUANTITY, mult);
    }

    private int getQualityId() {
        return this.entityData.get(QUALITY);
    }

    /**
     * The stored id is masked to 0..255 before lookup; a stored 257 maps to id 1.
     */
    public Quality getQuality() {
        return Quality.byId(this.getQualityId() & 255);
    }

    public void setQuality(Quality quality) {
        this.entityData.set(QUALITY, quality.getId() & 255);
    }

    public boolean canBeBought() {
        return this.entityData.get(CAN_BUY);
    }

    public void setCanBuy(boolean can){
        this.entityData.set(CAN_BUY, can);
    }

    public boolean canBeTook() {
        return this.entityData.get(CAN_BE_TOOK);
    }

    public void setCanBeTook(boolean can){
        this.entityData.set(CAN_BE_TOOK, can);
    }

    public boolean isInStand() {
        return this.entityData.get(IN_STAND);
    }

    public void setIsInStand(boolean is){
        this.entityData.set(IN_STAND, is);
    }

    /**
     * Returns null when no stand has been recorded.
     */
    public @Nullable BlockPos getStandPos(){
        return this.entityData.get(DATA_STAND_POS).orElse(null);
    }

    public void setStandPos(@Nullable BlockPos pos){
        this.entityData.set(DATA_STAND_POS, Optional.ofNullable(pos));
    }

    /**
     * Lifetime fields, flags, raw quality id, multipliers, money, owner reference and the optional
     * stand position are all written; readAdditionalSaveData reads the same keys.
     */
    @Override
    public void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putLong("spawnTime", spawnTime);
        output.putLong("maxLifetimeTicks", maxLifetimeTicks);
        output.putBoolean("canBeBought", this.canBeBought());
        output.putBoolean("canBeTook", this.canBeTook());
        output.putBoolean("isInStand", this.isInStand());
        output.putInt("quality", this.getQualityId());
        output.putFloat("multiplyCost", this.getMultiplyCost());
        output.putFloat("multiplyQuantity", this.getMultiplyQuantity());
        output.putFloat("moneyToCollect", this.getMoneyForCollect());
        EntityReference<LivingEntity> owner = this.getOwnerReference();
        EntityReference.store(owner, output, "Owner");
        output.storeNullable("standPos", BlockPos.CODEC, this.getStandPos());
    }

    @Override
    public void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        // A missing spawn time falls back to the current game time, so a loaded mob's age restarts
        // from now.
        this.spawnTime = input.getLongOr("spawnTime", level().getGameTime());
        this.maxLifetimeTicks = input.getLongOr("maxLifetimeTicks", 40);
        this.setCanBuy(input.getBooleanOr("canBeBought", false));
        this.setCanBeTook(input.getBooleanOr("canBeTook", true));
        this.setIsInStand(input.getBooleanOr("isInStand", false));
        // Quality is restored raw, without the 255 mask that setQuality applies.
        this.entityData.set(QUALITY, input.getIntOr("quality", 0));
        this.setMultiplyCost(input.getFloatOr("multiplyCost", 1F));
        this.setMultiplyQuantity(input.getFloatOr("multiplyQuantity", 1F));
        this.setMoneyToCollect(input.getFloatOr("moneyToCollect", 1F));
        // The owner key can also be read from the older owner format; a missing owner clears the
        // reference.
        EntityReference<LivingEntity> entityreference = EntityReference.readWithOldOwnerConversion(input, "Owner", this.level());
        if (entityreference != null) {
            try {
                this.entityData.set(DATA_OWNERUUID_ID, Optional.of(entityreference));
            } catch (Throwable throwable) {
            }
        } else {
            this.entityData.set(DATA_OWNERUUID_ID, Optional.empty());
        }
        // With a stored stand, the mob is moved to the stand block's integer coordinates, so it
        // loads at the stand instead of where it was saved.
        this.setStandPos(input.read("standPos", BlockPos.CODEC).orElse(null));
        if (getStandPos() != null) {
            setPos(getStandPos().getX(), getStandPos().getY(), getStandPos().getZ());
        }

        // A for-sale mob saved with no lifetime gets 40 ticks, so it still expires after loading.
        if (canBeBought() && maxLifetimeTicks == 0) {
            maxLifetimeTicks = 40;
        }
    }

    @Override
    public @Nullable SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason spawnReason, @Nullable SpawnGroupData spawnGroupData) {
        // Subclass sound, if any, plays before the health and base spawn setup.
        if(getBrainrotSound() != null){
            this.playSound(getBrainrotSound());
        }
        // The configured health replaces the base value of 50 from createAttributes on every
        // spawn, and the brainrot spawns with full health.
        this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Config.BRAINROT_HEALTH.getAsDouble());
        this.setHealth(this.getMaxHealth());

        return super.finalizeSpawn(level, difficulty, spawnReason, spawnGroupData);
    }

    public @Nullable EntityReference<LivingEntity> getOwnerReference() {
        return this.entityData.get(DATA_OWNERUUID_ID).orElse(null);
    }

    /**
     * Null when no reference is stored or it can't be resolved in this level; callers compare the
     * result with == against stand owners.
     */
    public @Nullable LivingEntity getOwner() {
        return EntityReference.get(this.getOwnerReference(), this.level(), LivingEntity.class);
    }

    public void setOwner(@Nullable LivingEntity owner) {
        this.entityData.set(DATA_OWNERUUID_ID, Optional.ofNullable(owner).map(EntityReference::new));
    }

    public void setOwnerReference(@Nullable EntityReference<LivingEntity> owner) {
        this.entityData.set(DATA_OWNERUUID_ID, Optional.ofNullable(owner));
    }

    @Override
    public HumanoidArm getMainArm() {
        return HumanoidArm.RIGHT;
    }

    /**
     * Client only; the timeout counts 80 down to 0 and restarts on the next tick, so the idle
     * animation restarts every 81 ticks.
     */
    public void setupAnimationStates(){
        if(this.idleAnimationTimeout <= 0){
            this.idleAnimationTimeout = 80;
            this.idleAnimationState.start(this.tickCount);
        } else {
            --this.idleAnimationTimeout;
        }
    }

    /**
     * In a stand no damage is applied at all, and the result is true only for a creative player's
     * source; hits from the bat or the money bag are always refused.
     */
    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if(this.getVehicle() instanceof BrainrotStand){
            return source.isCreativePlayer();
        } else if(source.getWeaponItem() != null && (source.getWeaponItem().is(ModItems.SAHUR_BAT.get()) || source.getWeaponItem().is(ModItems.MONEY_BAG.get()))) {
            return false;
        }
        return super.hurtServer(level, source, amount);
    }

    public boolean shouldRiderSit() {
        return true;
    }

    /**
     * Only a successful ride onto a stand links the stand to this mob and records the block above
     * the stand as the stand position.
     */
    @Override
    public boolean startRiding(Entity vehicle) {
        boolean riding = super.startRiding(vehicle);
        if (riding) {
            if (vehicle instanceof BrainrotStand stand) {
                stand.setBrainrot(this);
                this.setStandPos(stand.getOnPos().above());
            }
        }
        return riding;
    }

    /**
     * The stand link is cleared first because getVehicle no longer returns the stand once
     * super.stopRiding runs.
     */
    @Override
    public void stopRiding() {
        if (this.getVehicle() instanceof BrainrotStand stand) {
            stand.setBrainrot(null);
        }
        super.stopRiding();
    }



    /**
     * The owner holding a money bag sends the mob to the first stand, within 100 blocks
     * horizontally and 15 vertically, with the same owner; with the sell item in the offhand the
     * bag's money grows by half the total cost, for example 200 gives 100, and the mob is removed.
     */
    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {

        if(this.getOwner() == player && player.getItemInHand(hand).is(ModItems.MONEY_BAG.get())) {
            Optional<BrainrotStand> optionalStand = level().getEntitiesOfClass(BrainrotStand.class, new AABB(this.getOnPos()).inflate(100, 15,100)).stream().filter(p-> p.getOwner() == this.getOwner()).findFirst();
            if(!optionalStand.isEmpty()){
                BlockPos pos = optionalStand.get().blockPosition();
                this.getNavigation().moveTo(pos.getX(), pos.getY(), pos.getZ(),1.2);
            }
            if(player.getOffhandItem().is(ModItems.SELL_ITEM.get())){
                ItemStack stack = player.getItemInHand(hand);
                stack.set(ModDataComponents.MONEY, stack.get(ModDataComponents.MONEY) + (this.totalCost()/2));
                Component sellMessage = Component.translatable("steal_brainrot.component.brainrot_sell", this.getDisplayName(), this.totalCost()/2).withStyle(ChatFormatting.DARK_GREEN);
                player.displayClientMessage(sellMessage, true);
                this.discard();
            }
        }

        // Pickup needs an empty main hand, a takeable mob and one not for sale; leaving any stand,
        // clearing the flags and then riding the player keeps the mob from being taken twice.
        if(player.getMainHandItem().isEmpty() && this.canBeTook() && !this.canBeBought()){
            this.stopRiding();
            this.setIsInStand(false);
            this.setCanBeTook(false);
            // Forced, as the game refuses a new ride for a while after leaving the stand.
            this.startRiding(player, true);
            return InteractionResult.SUCCESS;
        }

        return super.mobInteract(player, hand);
    }

    /**
     * Other entities can't push it, which keeps it in place on a stand.
     */
    @Override
    public boolean isPushable() {
        return false;
    }

    public boolean isWalking() {
        return isWalking;
    }


    @Override
    public void tick() {
        super.tick();

        // Any horizontal motion above a very small threshold counts as walking.
        if(this.getDeltaMovement().horizontalDistanceSqr() > 1.6E-18D){
            isWalking = true;
        } else {
            isWalking = false;
        }

        // Expiry is checked only on the server and only for mobs still for sale.
        if (!this.level().isClientSide
                && this.canBeBought()) {

            long now = this.level().getGameTime();
            if (this.shouldExpire(now)) {
                this.discard();
            }
        }

        // An idle mob that has a stand position, is not in a stand and isn't for sale walks back
        // to that position, provided some matching stand lies within 100 blocks horizontally and
        // 1.1 vertically.
        if(!this.isInStand() && !this.canBeBought() && this.getStandPos() != null && !this.getNavigation().isInProgress()){

            Optional<BrainrotStand> optionalStand = level().getEntitiesOfClass(BrainrotStand.class, new AABB(this.getOnPos()).inflate(100, 1.1,100)).stream().filter(p-> p.getOwner() == this.getOwner() && (p.getBrainrot() == this || p.getBrainrot() == null)).findFirst();
            if(!optionalStand.isEmpty()){
                this.getNavigation().moveTo(this.getStandPos().getX(), this.getStandPos().getY(), this.getStandPos().getZ(),1.2);
            }
        }

        // The brainrot mounts any stand within 2 blocks horizontally that has the same owner and
        // is empty or already holds this brainrot, and is then in the stand.
        if(!this.isInStand() && this.getOwner() != null && !this.isPassenger()){

            // Only the first matching stand is used, and riding plus the in-stand flag stop
            // further searches on later ticks.
            Optional<BrainrotStand> optionalStand = level().getEntitiesOfClass(BrainrotStand.class, new AABB(this.getOnPos()).inflate(2, 1.1,2)).stream().filter(p-> p.getOwner() == this.getOwner() && (p.getBrainrot() == this || p.getBrainrot() == null)).findFirst();
            if(!optionalStand.isEmpty()){
                this.startRiding(optionalStand.get());
                this.setIsInStand(true);
            }
        }

        // Whichever side lacks an owner takes the other's; the stand's owner is set through a
        // Player cast, so the mob's owner must be a player there.
        if(this.getVehicle() instanceof BrainrotStand stand){
            if(this.getOwner() != stand.getOwner()) {
                if (this.getOwner() == null && stand.getOwner() != null) {
                    this.setOwner(stand.getOwner());
                } else if (this.getOwner() != null && stand.getOwner() == null) {
                    stand.setOwner((Player) this.getOwner());
                }
            }

            // Copying the stand's rotations keeps the seated mob facing the way the stand faces.
            this.setYRot(stand.getYRot());
            this.setYBodyRot(stand.getYRot());
            this.yHeadRot = stand.yHeadRot;
            this.yBodyRot = stand.yBodyRot;
        }

        // Money accumulates once per second while standing; otherwise money is cleared, and the owner
        // too while a player carries it, so the stand it is put on gives it a new owner.
        if(isInStand() && this.getStandPos() != null && this.isAlive()) {
            // Money rises every 20 ticks; at 7.5 per step it reaches 22.5 after 60 ticks in the
            // stand.
            if (tickCount % 20 == 0) {
                this.setMoneyToCollect(this.getMoneyForCollect() + this.totalQuantity());
            }
        } else {
            if (this.getVehicle() instanceof Player) this.setOwner(null);
            this.setMoneyToCollect(0F);
        }

        // A carrying player who sneaks drops the mob, which becomes takeable again and free to
        // mount a stand.
        if(this.getVehicle() instanceof Player player && player.isShiftKeyDown()){

            this.stopRiding();
            this.setIsInStand(false);
            this.setCanBeTook(true);

        }

        // Animation timing runs only on the client.
        if(this.level().isClientSide()) this.setupAnimationStates();
    }


    /**
     * Swaps in navigation that stops following its path while the mob is in a stand.
     */
    protected PathNavigation createNavigation(Level level) {
        return new BrainrotPathNavigation(this, level);
    }

    /**
     * While in a stand the path is not advanced at all, so the mob does not walk off its stand.
     */
    public class BrainrotPathNavigation extends GroundPathNavigation {

        public BrainrotPathNavigation(BrainrotGeneric brainrot, Level level) {
            super(brainrot, level);
        }

        @Override
        public void tick() {
            if (!BrainrotGeneric.this.isInStand()) {
                super.tick();
            }
        }
    }

    /**
     * Head turning is frozen while in a stand, so the copied stand rotation stays.
     */
    public class BrainrotLookControl extends LookControl {
        public BrainrotLookControl() { super(BrainrotGeneric.this); }
        @Override public void tick() { if (!BrainrotGeneric.this.isInStand()) super.tick(); }
    }

    /**
     * While in a stand, new move targets are ignored and the control doesn't tick, so no goal can
     * move the mob.
     */
    public class BrainrotMoveControl extends MoveControl {
        public BrainrotMoveControl() { super(BrainrotGeneric.this); }
        @Override public void setWantedPosition(double x, double y, double z, double speed) {
            if (!BrainrotGeneric.this.isInStand()) super.setWantedPosition(x, y, z, speed);
        }
        @Override public void tick() { if (!BrainrotGeneric.this.isInStand()) super.tick(); }
    }
}
