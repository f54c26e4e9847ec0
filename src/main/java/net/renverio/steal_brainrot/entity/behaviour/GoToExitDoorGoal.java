/*
 * AI goal for a buyable brainrot that is not in a stand. When it stands near an input door that
 * has a linked door, it walks to that linked door. It keeps re-pathing until it is within reach of
 * the door's centre, then removes itself from the world. The goal ends if the brainrot is bought,
 * dies, or the target is cleared.
 */
package net.renverio.steal_brainrot.entity.behaviour;

import java.util.EnumSet;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.renverio.steal_brainrot.entity.BrainrotGeneric;
import net.renverio.steal_brainrot.entity.BrainrotsDoor;

public class GoToExitDoorGoal extends Goal {
    private final BrainrotGeneric brainrot;
    private final double speed;
    private LivingEntity targetDoor;

    public GoToExitDoorGoal(BrainrotGeneric brainrot, double speed) {
        this.brainrot = brainrot;
        this.speed = speed;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean isInterruptable() { return !brainrot.canBeBought(); }

    @Override
    public boolean canUse() {
        if (!brainrot.canBeBought() || brainrot.isInStand()) return false;
        // Searches the block under the brainrot's feet inflated by 2 on every axis, a 5×5×5 block
        // box. The first matching door is used.
        Optional<BrainrotsDoor> optionalDoor = brainrot.level().getEntitiesOfClass(
                BrainrotsDoor.class,
                new AABB(brainrot.getOnPos()).inflate(2, 2, 2)
        ).stream().filter(d -> d.getLinkedDoor() != null && d.isInput()).findFirst();

        if (optionalDoor.isEmpty()) return false;
        targetDoor = optionalDoor.get().getLinkedDoor();
        return true;
    }

    @Override
    public void start() {
        if (targetDoor == null) return;
        BlockPos pos = targetDoor.blockPosition();
        brainrot.getNavigation().moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, speed);
    }

    @Override
    public void tick() {
        if (targetDoor == null) return;
        BlockPos doorPos = targetDoor.blockPosition();
        Vec3 doorCenter = Vec3.atCenterOf(doorPos);
        // Reach is half the hitbox width plus 0.6. For example, a width of 0.6 gives 0.9, so the
        // brainrot must be within a squared distance of 0.81 of the door centre.
        double reachDist = brainrot.getBbWidth() / 2.0 + 0.6;
        if (brainrot.position().distanceToSqr(doorCenter) <= reachDist * reachDist) {
            brainrot.discard();
        } else if (brainrot.getNavigation().isDone()) {
            // Navigation can finish short of the door, so the path is re-issued toward the door
            // centre.
            brainrot.getNavigation().moveTo(doorCenter.x, doorCenter.y, doorCenter.z, speed);
        }
    }

    @Override
    public boolean canContinueToUse() {
        return brainrot.canBeBought() && targetDoor != null && brainrot.isAlive();
    }

    @Override
    public void stop() {
        targetDoor = null;
    }
}
