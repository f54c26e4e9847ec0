/*
 * Per-frame rendering snapshot of a TaTaTaTaSahur, holding its idle animation progress and its
 * texture variant.
 */
package net.renverio.steal_brainrot.entity.render;

import net.minecraft.world.entity.AnimationState;

public class TaTaTaTaSahurRenderState extends BrainrotGenericRenderState {
    public final AnimationState idleAnimationState = new AnimationState();

    public TaTaTaTaSahurVariant variant;
}
