// Stand-in for Minecraft's PathNavigation (not the real game code): walks straight to a target, no path search.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public abstract class PathNavigation {
    protected final Mob mob;
    protected @Nullable Vec3 target;
    protected double speedModifier;

    protected PathNavigation(Mob mob) {
        this.mob = mob;
    }

    public boolean moveTo(double x, double y, double z, double speed) {
        target = new Vec3(x, y, z);
        speedModifier = speed;
        return true;
    }

    /** Heads for where the entity is now. */
    public boolean moveTo(Entity entity, double speed) { return moveTo(entity.getX(), entity.getY(), entity.getZ(), speed); }

    public boolean isDone() { return target == null; }
    public boolean isInProgress() { return target != null; }
    public void stop() { target = null; }

    /** Done once within 0.5 blocks horizontally; otherwise asks the move control to walk on toward the target. */
    public void tick() {
        if (target == null) return;
        double dx = target.x - mob.getX(), dz = target.z - mob.getZ();
        if (dx * dx + dz * dz < 0.25) target = null;
        else mob.getMoveControl().setWantedPosition(target.x, target.y, target.z, speedModifier);
    }
}
