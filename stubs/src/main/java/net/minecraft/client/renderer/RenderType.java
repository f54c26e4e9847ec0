// Stand-in for the game's RenderType, not the real code: a kind and a texture.
package net.minecraft.client.renderer;

import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;

public final class RenderType {
    private static final RenderType TEXT = new RenderType("text", null);
    private final String kind;
    @Nullable
    private final ResourceLocation texture;

    private RenderType(String kind, @Nullable ResourceLocation texture) {
        this.kind = kind;
        this.texture = texture;
    }

    public static RenderType eyes(ResourceLocation texture) {
        // Each call gives a new object with no equals override, whereas the game caches one type
        // per texture.
        return new RenderType("eyes", texture);
    }

    public static RenderType entityTranslucent(ResourceLocation texture) {
        return new RenderType("entityTranslucent", texture);
    }

    public static RenderType entityCutoutNoCull(ResourceLocation texture) {
        return new RenderType("entityCutoutNoCull", texture);
    }

    /** Glyphs; the real one takes the font atlas. */
    public static RenderType text() {
        return TEXT;
    }

    public String kind() {
        return kind;
    }

    @Nullable
    public ResourceLocation texture() {
        return texture;
    }

    @Override
    public String toString() {
        return kind + (texture == null ? "" : "(" + texture + ")");
    }
}
