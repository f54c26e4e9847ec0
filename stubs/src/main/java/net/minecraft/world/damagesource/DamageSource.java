// Stand-in for Minecraft's DamageSource (not the real game code).
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class DamageSource {
    private final @Nullable Entity entity;
    private final @Nullable ItemStack weapon;

    /** A hit caused by {@code entity} (null: no cause) with {@code weapon} (null: none, as for a fall or fire). */
    public DamageSource(@Nullable Entity entity, @Nullable ItemStack weapon) {
        this.entity = entity;
        this.weapon = weapon;
    }

    public @Nullable ItemStack getWeaponItem() { return weapon; }
    public boolean isCreativePlayer() { return entity instanceof Player player && player.isCreative(); }
}
