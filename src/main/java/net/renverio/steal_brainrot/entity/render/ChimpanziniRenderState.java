/*
 * Holds the idle animation snapshot and the variant that set the Chimpanzini model's pose and
 * texture.
 */
package net.renverio.steal_brainrot.entity.render;

import net.minecraft.world.entity.AnimationState;

public class ChimpanziniRenderState extends BrainrotGenericRenderState {
    public final AnimationState idleAnimationState = new AnimationState();
    public ChimpanziniVariant variant;
}
