/*
 * Per-frame rendering snapshot of a StevinoZapattoni, holding its idle animation progress and
 * which texture variant to draw.
 */
package net.renverio.steal_brainrot.entity.render;

import net.minecraft.world.entity.AnimationState;

public class StevinoZapattoniRenderState extends BrainrotGenericRenderState {
    public final AnimationState idleAnimationState = new AnimationState();

    public StevinoZapattoniVariant variant;
}
