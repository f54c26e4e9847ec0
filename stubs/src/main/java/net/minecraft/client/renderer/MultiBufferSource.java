// Stand-in for the game's MultiBufferSource, not the real code; its Recording form writes down what was drawn.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import org.joml.Matrix4f;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType type);

    /**
     * Records each buffer asked for, in order, as lines: {@code texture <id> (<kind>) ok|missing}
     * (missing when the PNG is not on the classpath at assets/ns/path), {@code scale x y z} (the
     * pose's scale when its boxes were drawn), {@code cubes n} and, for text,
     * {@code text "..." [FORMATTING...]}.
     */
    final class Recording implements MultiBufferSource {
        private final List<String> lines = new ArrayList<>();
        private Draw open;

        @Override
        public VertexConsumer getBuffer(RenderType type) {
            flush();
            if (type.kind().equals("text")) return new Draw(null);
            ResourceLocation texture = type.texture();
            lines.add("texture " + texture + " (" + type.kind() + ") " + (exists(texture) ? "ok" : "missing"));
            return open = new Draw(type);
        }

        public List<String> lines() {
            flush();
            return List.copyOf(lines);
        }

        private void flush() {
            if (open != null) {
                if (open.scale != null) lines.add("scale " + open.scale);
                lines.add("cubes " + open.cubes);
                open = null;
            }
        }

        private static boolean exists(ResourceLocation texture) {
            if (texture == null) return false;
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            if (loader == null) loader = Recording.class.getClassLoader();
            return loader.getResource("assets/" + texture.getNamespace() + "/" + texture.getPath()) != null;
        }

        private static String num(float f) {
            return f == (int) f ? Integer.toString((int) f) : Float.toString(f);
        }

        private final class Draw implements VertexConsumer {
            private final RenderType type;
            private int cubes;
            private String scale;

            Draw(RenderType type) {
                this.type = type;
            }

            @Override
            public void addCube(PoseStack.Pose pose) {
                if (open != this) throw new IllegalStateException("Buffer for " + type + " is no longer open");
                cubes++;
                scale = num(pose.pose().m00()) + " " + num(pose.pose().m11()) + " " + num(pose.pose().m22());
            }

            @Override
            public void addText(String text, String formats, Matrix4f pose) {
                flush();
                lines.add("text \"" + text + "\"" + (formats.isEmpty() ? "" : " " + formats));
            }
        }
    }
}
