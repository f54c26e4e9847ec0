/*
 * AI goal that sends a bought brainrot (not buyable and not yet in a stand) to the first stand
 * that accepts it and mounts it there. If a base with the same owner is found within a large box,
 * the stand is looked for around that base. Otherwise it is looked for around the brainrot itself.
 * The goal records the stand position on the brainrot as soon as a stand is picked, then steers
 * toward it each tick. It rides the stand once close, and ends once in a stand, dead, or no longer
 * accepted. It cannot be interrupted by other goals.
 */
package net.renverio.steal_brainrot.entity.behaviour;

import java.util.EnumSet;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.renverio.steal_brainrot.entity.BrainrotGeneric;
import net.renverio.steal_brainrot.entity.BrainrotStand;
import net.renverio.steal_brainrot.entity.BrainrotsBase;

public class JustBoughtGoal extends Goal {
    private final BrainrotGeneric brainrot;
    private final double speed;
    private BrainrotStand stand;

    public JustBoughtGoal(BrainrotGeneric brainrot, double speed) {
        this.brainrot = brainrot;
        this.speed = speed;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean isInterruptable() { return false; }

    @Override
    public boolean canUse() {
        if (brainrot.canBeBought() || brainrot.isInStand()) return false;

        // Owners are compared by reference with ==. The search box is 100 blocks horizontally and
        // 20 vertically around the block under the brainrot.
        Optional<BrainrotsBase> optionalBase = brainrot.level().getEntitiesOfClass(
                BrainrotsBase.class,
                new AABB(brainrot.getOnPos()).inflate(100, 20, 100)
        ).stream().filter(b -> b.getOwner() == brainrot.getOwner()).findFirst();

        if (optionalBase.isPresent()) {
            BrainrotsBase base = optionalBase.get();

            // When a base is found but none of its stands accepts the brainrot, canUse returns
            // false and does not fall back to a search around the brainrot.
            Optional<BrainrotStand> optionalStand = brainrot.level().getEntitiesOfClass(
                    BrainrotStand.class,
                    new AABB(base.getOnPos()).inflate(80, 15, 80)
            ).stream().filter(d -> d.canAcceptBrainrot(brainrot)).findFirst();

            if (optionalStand.isEmpty()) return false;
            stand = optionalStand.get();
            // The stand position is stored at selection time, before the brainrot reaches it, and
            // stored again on mounting.
            brainrot.setStandPos(stand.getOnPos());

            return true;
        } else {
            Optional<BrainrotStand> optionalStand = brainrot.level().getEntitiesOfClass(
                    BrainrotStand.class,
                    new AABB(brainrot.getOnPos()).inflate(80, 20, 80)
            ).stream().filter(d -> d.canAcceptBrainrot(brainrot)).findFirst();

            if (optionalStand.isEmpty()) return false;
            stand = optionalStand.get();
            brainrot.setStandPos(stand.getOnPos());

            return true;
        }
    }

    @Override
    public void start() {
        if (stand == null) return;
        BlockPos pos = stand.blockPosition();
        // The first path aims at the block corner. Each tick then retargets the block centre, 0.1
        // above the floor.
        brainrot.getNavigation().moveTo(pos.getX(), pos.getY(), pos.getZ(), speed);
    }

    @Override
    public void tick() {
        if (stand == null) return;
        // If the stand stops accepting, ticks do nothing and the goal ends. It also ends once the
        // brainrot is in a stand.
        // A brainrot carried by a player is not put back on a stand until it is dropped.
        if (!stand.canAcceptBrainrot(brainrot) || brainrot.getVehicle() instanceof Player) return;

        BlockPos standPos = stand.blockPosition();
        // Compared against the block corner as a squared distance, so a value under 12 means
        // closer than about 3.46 blocks.
        if (brainrot.position().distanceToSqr(standPos.getX(), standPos.getY(), standPos.getZ()) < 12.0) {
            brainrot.getNavigation().moveTo(standPos.getX() + 0.5, standPos.getY() + 0.1, standPos.getZ() + 0.5, speed);
            // Mounting and then setting isInStand makes canContinueToUse false on its next check,
            // which ends the goal.
            brainrot.startRiding(stand);
            brainrot.setIsInStand(true);
            brainrot.setStandPos(stand.getOnPos());
        } else {
            brainrot.getNavigation().moveTo(standPos.getX() + 0.5, standPos.getY() + 0.1, standPos.getZ() + 0.5, speed);
        }
    }

    @Override
    public boolean canContinueToUse() {
        return stand != null && brainrot.isAlive() && !brainrot.isInStand() && stand.canAcceptBrainrot(brainrot);
    }

    @Override
    public void stop() {
        stand = null;
    }
}
