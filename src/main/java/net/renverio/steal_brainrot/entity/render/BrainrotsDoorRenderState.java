/*
 * Door render state with an idle AnimationState and the linked door entity; whether that entity is
 * present decides if the glow layer draws.
 */
package net.renverio.steal_brainrot.entity.render;

import javax.annotation.Nullable;

import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.LivingEntity;

public class BrainrotsDoorRenderState extends BrainrotGenericRenderState  {
    public final AnimationState idleAnimationState = new AnimationState();
    @Nullable
    public LivingEntity linkedDoor;
}
