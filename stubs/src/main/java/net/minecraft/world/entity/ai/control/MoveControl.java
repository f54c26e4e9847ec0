// Stand-in for Minecraft's MoveControl (not the real game code): walks the mob one tick toward a wanted position.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MoveControl {
    protected final Mob mob;
    protected double wantedX, wantedZ, speedModifier;
    private boolean hasWanted;

    public MoveControl(Mob mob) { this.mob = mob; }

    public void setWantedPosition(double x, double y, double z, double speed) {
        wantedX = x; wantedZ = z;
        speedModifier = speed;
        hasWanted = true;
    }

    /**
     * Faces the wanted position and sets the horizontal motion toward it: MOVEMENT_SPEED times the speed modifier,
     * at most the remaining distance. The wish lasts one tick (navigation renews it).
     */
    public void tick() {
        if (!hasWanted) return;
        hasWanted = false;
        double dx = wantedX - mob.getX(), dz = wantedZ - mob.getZ(), distance = Math.sqrt(dx * dx + dz * dz);
        if (distance < 1.0E-4) return;
        mob.setYRot(LookControl.rotateTowards(mob.getYRot(), (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F, 90.0F));
        double step = Math.min(mob.getAttributeValue(Attributes.MOVEMENT_SPEED) * speedModifier, distance);
        mob.setDeltaMovement(dx / distance * step, mob.getDeltaMovement().y, dz / distance * step);
    }
}
