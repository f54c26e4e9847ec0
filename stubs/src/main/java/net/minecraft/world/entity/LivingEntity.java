// Stand-in for Minecraft's LivingEntity (not the real game code).
package net.minecraft.world.entity;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    private final Map<Holder<Attribute>, AttributeInstance> attributes;
    private float health;
    private ItemStack mainHand = ItemStack.EMPTY, offHand = ItemStack.EMPTY;
    private ItemStack useItem = ItemStack.EMPTY;
    private @Nullable InteractionHand usedHand;
    private int useItemRemaining;
    public float yHeadRot;
    public float yBodyRot;
    public final WalkAnimationState walkAnimation = new WalkAnimationState();

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = DefaultAttributes.getSupplier(type).createInstances();
        this.health = getMaxHealth();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder()
                .add(Attributes.MAX_HEALTH)
                .add(Attributes.KNOCKBACK_RESISTANCE)
                .add(Attributes.MOVEMENT_SPEED)
                .add(Attributes.ARMOR)
                .add(Attributes.STEP_HEIGHT);
    }

    public abstract HumanoidArm getMainArm();


    public @Nullable AttributeInstance getAttribute(Holder<Attribute> attribute) { return attributes.get(attribute); }

    public double getAttributeValue(Holder<Attribute> attribute) { return attributes.get(attribute).getValue(); }

    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.max(0.0F, Math.min(health, getMaxHealth())); }

    @Override
    public boolean isAlive() { return super.isAlive() && health > 0.0F; }

    @Override
    public float maxUpStep() { return attributes.containsKey(Attributes.STEP_HEIGHT) ? (float) getAttributeValue(Attributes.STEP_HEIGHT) : 0.0F; }

    /** Takes the damage (no armour in the stand-in); at 0 health the entity dies and is removed. */
    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (!isAlive() || amount <= 0.0F) return false;
        setHealth(health - amount);
        hurtMarked = true;
        if (health <= 0.0F) discard();
        return true;
    }

    public boolean attackable() { return true; }


    public ItemStack getItemInHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? mainHand : offHand; }
    public ItemStack getMainHandItem() { return mainHand; }
    public ItemStack getOffhandItem() { return offHand; }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) mainHand = stack;
        else offHand = stack;
    }

    /** Starts holding use of the item in {@code hand}: its onUseTick runs every tick until the time is up or use stops. */
    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        if (stack.isEmpty() || isUsingItem()) return;
        useItem = stack;
        usedHand = hand;
        useItemRemaining = stack.getItem().getUseDuration(stack, this);
    }

    public boolean isUsingItem() { return usedHand != null; }

    public void stopUsingItem() {
        useItem = ItemStack.EMPTY;
        usedHand = null;
        useItemRemaining = 0;
    }

    private void updateUsingItem() {
        if (!isUsingItem()) return;
        if (getItemInHand(usedHand) != useItem || useItem.isEmpty()) { stopUsingItem(); return; }
        useItem.getItem().onUseTick(level(), this, useItem, useItemRemaining);
        // When the time runs out this stub only stops, unlike Minecraft, which first completes the
        // use so the item's finishUsingItem takes effect, as when food is eaten.
        if (--useItemRemaining <= 0) stopUsingItem();
    }


    public void setYBodyRot(float yBodyRot) { this.yBodyRot = yBodyRot; }
    public float getYHeadRot() { return yHeadRot; }


    @Override
    public void tick() {
        super.tick();
        updateUsingItem();
        aiStep();
    }

    public void aiStep() {
        if (isEffectiveAi()) serverAiStep();
        double x = getX(), z = getZ();
        if (!isPassenger()) travel(Vec3.ZERO);
        double walked = Math.sqrt((getX() - x) * (getX() - x) + (getZ() - z) * (getZ() - z));
        if (walked > 1.0E-3) yBodyRot = getYRot();
        walkAnimation.update((float) Math.min(walked * 4.0, 1.0), 0.4F);
    }

    protected void serverAiStep() {}

    public boolean isEffectiveAi() { return !level().isClientSide(); }

    /** Moves by the current motion, then applies gravity and friction to it. */
    public void travel(Vec3 input) {
        // The input argument is ignored, unlike Minecraft, where it becomes acceleration scaled by
        // movement speed; here only the existing motion moves the entity.
        move(getDeltaMovement());
        Vec3 m = getDeltaMovement();
        // On the ground the friction is a fixed 0.6, while Minecraft uses the friction of the
        // block below times 0.91 (0.546 on most blocks).
        double friction = onGround() ? 0.6 : 0.91;
        setDeltaMovement(m.x * friction, (m.y - 0.08) * 0.98, m.z * friction);
    }

    protected void doPush(Entity entity) { entity.push(this); }

    @Override
    public boolean isPushable() { return isAlive(); }


    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putFloat("Health", health);
        ValueOutput saved = output.child("attributes");
        attributes.forEach((attribute, instance) -> saved.putDouble(attribute.value().getId(), instance.getBaseValue()));
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        input.child("attributes").ifPresent(saved -> attributes.forEach((attribute, instance) ->
                instance.setBaseValue(saved.getDoubleOr(attribute.value().getId(), instance.getBaseValue()))));
        setHealth(input.getFloatOr("Health", getMaxHealth()));
    }
}
