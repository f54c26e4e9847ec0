/*
 * Draws the laser entity with no shadow and no name tag, cycling among three textures.
 * getTextureLocation keeps the chosen texture and the tick of the last change in renderer fields
 * rather than in the render state. That choice is therefore shared by every laser this renderer
 * instance draws.
 */
package net.renverio.steal_brainrot.entity.render;

import java.util.Random;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.ResourceLocation;
import net.renverio.steal_brainrot.entity.Laser;

public class LaserRenderer<T extends Laser> extends LivingEntityRenderer<T, LivingEntityRenderState, LaserModel<LivingEntityRenderState >> {

    /**
     * Starts at TEXTURE_0 and is replaced only after a 20-tick window has passed.
     */
    private ResourceLocation currentTexture = TEXTURE_0;
    /**
     * Starting at -20 makes the first call at age 0 pass the check, since 0 - (-20) = 20.
     */
    private int lastChangeTick = -20;

    public static final ResourceLocation TEXTURE_0 = ResourceLocation.fromNamespaceAndPath("steal_brainrot", "textures/entity/laser/laser_0.png");
    public static final ResourceLocation TEXTURE_1 = ResourceLocation.fromNamespaceAndPath("steal_brainrot", "textures/entity/laser/laser_1.png");
    public static final ResourceLocation TEXTURE_2 = ResourceLocation.fromNamespaceAndPath("steal_brainrot", "textures/entity/laser/laser_2.png");

    public LaserRenderer(EntityRendererProvider.Context context) {
        super(context, new  LaserModel<> (context.bakeLayer( LaserModel.LAYER_LOCATION)), 0);
    }

    @Override
    protected boolean shouldShowName(T entity, double distanceToCamera) {
        return false;
    }

    // Sorteia uma nova textura a cada 20 ticks
    @Override
    public ResourceLocation getTextureLocation(LivingEntityRenderState renderState) {
        int tick = (int) renderState.ageInTicks;

        // For example, a change at tick 40 holds the texture until tick 60; ticks 41 to 59 return
        // the stored one.
        if (tick - lastChangeTick >= 20) {
            lastChangeTick = tick;
            Random random = new Random();
            // nextInt(3) returns 0, 1 or 2, so every value matches a case below.
            int value = random.nextInt(3);

            switch (value) {
                case 0:
                    currentTexture = TEXTURE_0;
                    break;
                case 1:
                    currentTexture = TEXTURE_1;
                    break;
                case 2:
                    currentTexture = TEXTURE_2;
                    break;
            }
        }

        return currentTexture;
    }

    @Override
    public LivingEntityRenderState createRenderState() {
        return new LivingEntityRenderState();
    }
}
