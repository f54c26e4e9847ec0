// Stand-in for the game's Font, not the real code: a text line goes into the buffer as one record.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import java.util.stream.Collectors;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import org.joml.Matrix4f;

public class Font {
    public void drawInBatch(Component text, float x, float y, int color, boolean dropShadow, Matrix4f pose,
                            MultiBufferSource buffer, DisplayMode displayMode, int backgroundColor, int packedLight) {
        String formats = text instanceof MutableComponent m
                ? m.getStyle().stream().map(Enum::name).collect(Collectors.joining(" ")) : "";
        buffer.getBuffer(RenderType.text()).addText(text.getString(), formats, pose);
    }

    public enum DisplayMode {
        NORMAL
    }
}
