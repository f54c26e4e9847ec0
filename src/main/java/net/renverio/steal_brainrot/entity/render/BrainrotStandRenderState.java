/*
 * Adds one flag, set during extraction, that selects the stand's owner texture.
 */
package net.renverio.steal_brainrot.entity.render;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

public class BrainrotStandRenderState extends LivingEntityRenderState {
    public boolean hasOwner;
}
