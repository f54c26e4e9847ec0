// Stand-in for Minecraft's Player (not the real game code).
package net.minecraft.world.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final String name;
    private boolean creative;

    protected Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
        setUUID(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return LivingEntity.createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1.0).add(Attributes.MOVEMENT_SPEED, 0.1);
    }

    @Override
    public Component getName() { return Component.literal(name); }

    @Override
    public HumanoidArm getMainArm() { return HumanoidArm.RIGHT; }

    public boolean isCreative() { return creative; }
    public void setCreative(boolean creative) { this.creative = creative; }

    /** Prints the message as the client would show it: {@code [actionbar] text} (overlay) or {@code [chat] text}. */
    public void displayClientMessage(Component message, boolean overlay) {
        System.out.println((overlay ? "[actionbar] " : "[chat] ") + message.getString());
    }

    /** Right-click on an entity: its own interaction first; if that passes, the held item's interactLivingEntity. */
    public InteractionResult interactOn(Entity entity, InteractionHand hand) {
        InteractionResult result = entity.interact(this, hand);
        ItemStack stack = getItemInHand(hand);
        if (result == InteractionResult.PASS && entity instanceof LivingEntity living && !stack.isEmpty()) {
            result = stack.getItem().interactLivingEntity(stack, this, living, hand);
        }
        return result;
    }

    /** Left-click on an entity with the main-hand item; when the hit lands, the item's hurtEnemy runs. */
    public void attack(Entity target) {
        ItemStack weapon = getMainHandItem();
        AttributeInstance damage = getAttribute(Attributes.ATTACK_DAMAGE);
        float amount = damage == null ? 1.0F : (float) damage.getValue();
        if (target.hurtServer((ServerLevel) level(), new DamageSource(this, weapon), amount) && target instanceof LivingEntity living) {
            weapon.getItem().hurtEnemy(weapon, living, this);
        }
    }
}
