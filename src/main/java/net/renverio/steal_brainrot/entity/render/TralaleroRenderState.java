/*
 * Per-frame rendering snapshot of a Tralalero, holding its idle animation progress, texture
 * variant, total cost and quality, all filled in by TralaleroRenderer.
 */
package net.renverio.steal_brainrot.entity.render;

import net.minecraft.world.entity.AnimationState;
import net.renverio.steal_brainrot.entity.behaviour.Quality;

public class TralaleroRenderState extends BrainrotGenericRenderState {
    public final AnimationState idleAnimationState = new AnimationState();

    public TralaleroVariant variant;
    public float totalCost;
    public Quality quality;
}
