/*
 * Adds an idle AnimationState and a LiriliLarilaVariant to the shared brainrot state fields.
 */
package net.renverio.steal_brainrot.entity.render;

import net.minecraft.world.entity.AnimationState;

public class LiriliLarilaRenderState extends BrainrotGenericRenderState {
    public final AnimationState idleAnimationState = new AnimationState();
    public LiriliLarilaVariant variant;
}
