/*
 * Holds per-frame fields common to the brainrot render states; of the renderers here, only the
 * Boneca renderer assigns totalCost and totalQuantity directly.
 */
package net.renverio.steal_brainrot.entity.render;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.renverio.steal_brainrot.entity.behaviour.Quality;

public class BrainrotGenericRenderState extends LivingEntityRenderState {
    public float totalCost;
    public float moneyToRecollect;
    public float totalQuantity;
    public Quality quality;
    public boolean isWalking;
}
