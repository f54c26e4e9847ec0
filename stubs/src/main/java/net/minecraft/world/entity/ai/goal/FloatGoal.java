// Stand-in for Minecraft's FloatGoal (not the real game code).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
    public FloatGoal(Mob mob) {
        setFlags(EnumSet.of(Flag.JUMP));
    }

    /** Swimming up needs water; the stand-in's world has no fluids. */
    @Override
    public boolean canUse() { return false; }
}
