// Stand-in for the game's EntityRenderState, not the real code.
package net.minecraft.client.renderer.entity.state;

import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;

public class EntityRenderState {
    public float ageInTicks;
    public float boundingBoxHeight;
    @Nullable
    public Component nameTag;
}
