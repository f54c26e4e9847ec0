/*
 * Defines a melee item built on diamond sword stats that knocks back whatever it hits, unless the
 * target is a BrainrotGeneric. The constructor passes the given damage and speed into the sword
 * properties. Each hit first runs the base Item logic, then measures the attacker-to-target
 * direction on the ground plane. If the target can be pushed, that direction becomes a shove plus
 * a lift; otherwise a player attacker gets a translated message.
 */
package net.renverio.steal_brainrot.item;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ToolMaterial;
import net.renverio.steal_brainrot.entity.BrainrotGeneric;

public class SahurBat extends Item {
    public SahurBat(float attackDamage ,float attackSpeed,Properties properties) {
        super(properties.sword(ToolMaterial.DIAMOND, attackDamage,attackSpeed));
    }

    @Override
    public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        super.hurtEnemy(stack, target, attacker);
        // Calcula la dirección del ataque
        double dx = target.getX() - attacker.getX();
        double dz = target.getZ() - attacker.getZ();
        double magnitude = Math.sqrt(dx * dx + dz * dz);
        // If attacker and target share the same X and Z, the magnitude is zero and the division
        // below would fail, so this case drops to the message branch even for ordinary mobs.
        if (!(target instanceof BrainrotGeneric) && magnitude > 0) {
            // The unit vector is scaled by this value; for example dx=3, dz=4 gives magnitude 5,
            // adding 1.5 to X velocity and 2.0 to Z velocity.
            double strength = 2.5; // Ajusta para más o menos alcance
            target.setDeltaMovement(
                    target.getDeltaMovement().x + (dx / magnitude) * strength,
                    target.getDeltaMovement().y + 0.75, // Un pequeño impulso hacia arriba
                    target.getDeltaMovement().z + (dz / magnitude) * strength
            );
            // Importante para que el motor de Minecraft procese el movimiento
            target.hurtMarked = true;
        } else {
            if (attacker instanceof Player player) {
                Component message = Component
                        .translatable("steal_brainrot.component.not_bat").
                        withStyle(ChatFormatting.UNDERLINE);
                // The true flag shows the text on the action bar instead of in chat.
                player.displayClientMessage(message,true);
            }

        }

    }
}
