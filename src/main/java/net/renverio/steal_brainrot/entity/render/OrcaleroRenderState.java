/*
 * Per-frame rendering snapshot of an Orcalero, holding its idle animation progress and its texture
 * variant.
 */
package net.renverio.steal_brainrot.entity.render;

import net.minecraft.world.entity.AnimationState;

public class OrcaleroRenderState extends BrainrotGenericRenderState {
    public final AnimationState idleAnimationState = new AnimationState();

    public OrcaleroVariant variant;
}
