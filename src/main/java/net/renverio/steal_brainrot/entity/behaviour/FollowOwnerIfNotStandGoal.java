/*
 * AI goal that walks a brainrot toward its owner once the owner is at least startDistance away. It
 * does not start or continue while unableToMoveToOwner is true. It ends when navigation finishes
 * or the brainrot comes within stopDistance. While running it sets the water pathfinding malus to
 * zero and restores the saved value in stop. Every few ticks it either teleports to the owner or
 * recomputes the path, depending on shouldTryTeleportToOwner.
 */
package net.renverio.steal_brainrot.entity.behaviour;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.pathfinder.PathType;
import net.renverio.steal_brainrot.entity.BrainrotGeneric;

public class FollowOwnerIfNotStandGoal extends Goal {
    private final BrainrotGeneric brainrot;
    private @Nullable LivingEntity owner;
    private final double speedModifier;
    private final PathNavigation navigation;
    private int timeToRecalcPath;
    private final float stopDistance;
    private final float startDistance;
    /**
     * Saved in start and restored in stop, so each start must be paired with a stop or the
     * brainrot keeps a zero water cost.
     */
    private float oldWaterCost;

    public FollowOwnerIfNotStandGoal(BrainrotGeneric brainrot, double speedModifier, float startDistance, float stopDistance) {
        this.brainrot = brainrot;
        this.speedModifier = speedModifier;
        this.navigation = brainrot.getNavigation();
        this.startDistance = startDistance;
        this.stopDistance = stopDistance;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    public boolean canUse() {
        LivingEntity ownerEntity = this.brainrot.getOwner();
        if (ownerEntity == null) {
            return false;
        } else if (this.brainrot.unableToMoveToOwner()) {
            return false;
        } else if (this.brainrot.distanceToSqr(ownerEntity) < this.startDistance * this.startDistance) {
            return false;
        } else {
            this.owner = ownerEntity;
            return true;
        }
    }

    public boolean canContinueToUse() {
        if (this.navigation.isDone()) {
            return false;
        } else if (this.brainrot.unableToMoveToOwner()) {
            return false;
        } else {
            // Being exactly at stopDistance counts as arrived and ends the goal.
            return !(this.brainrot.distanceToSqr(this.owner) <= this.stopDistance * this.stopDistance);
        }
    }

    public void start() {
        this.timeToRecalcPath = 0;
        this.oldWaterCost = this.brainrot.getPathfindingMalus(PathType.WATER);
        this.brainrot.setPathfindingMalus(PathType.WATER, 0.0F);
    }

    public void stop() {
        this.owner = null;
        this.navigation.stop();
        this.brainrot.setPathfindingMalus(PathType.WATER, this.oldWaterCost);
    }

    public void tick() {
        boolean teleport = this.brainrot.shouldTryTeleportToOwner();
        if (!teleport) {
            // Looking at the owner is skipped on ticks where a teleport is due.
            this.brainrot.getLookControl().setLookAt(this.owner, 10.0F, this.brainrot.getMaxHeadXRot());
        }

        // start sets the counter to 0, so the first tick drops it to -1 and moves or teleports at
        // once. After that it repeats every adjustedTickDelay(5) ticks.
        if (--this.timeToRecalcPath <= 0) {
            this.timeToRecalcPath = this.adjustedTickDelay(5);
            if (teleport) {
                this.brainrot.tryToTeleportToOwner();
            } else {
                this.navigation.moveTo(this.owner, this.speedModifier);
            }
        }
    }
}
