/*
 * Per-frame snapshot for the ballerina renderer: its idle animation timeline and texture variant.
 */
package net.renverio.steal_brainrot.entity.render;

import net.minecraft.world.entity.AnimationState;

public class BallerinaRenderState extends BrainrotGenericRenderState {
    public final AnimationState idleAnimationState = new AnimationState();
    public BallerinaVariant variant;
}
