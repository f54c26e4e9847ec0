// Stand-in for the game's LivingEntityRenderState, not the real code.
package net.minecraft.client.renderer.entity.state;

public class LivingEntityRenderState extends EntityRenderState {
    public float walkAnimationPos;
    public float walkAnimationSpeed;
    /** Head yaw relative to the body, and pitch, in degrees. */
    public float yRot;
    public float xRot;
}
