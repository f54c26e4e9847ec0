// Stand-in for the game's Font, not the real code: a text line goes into the buffer as one record.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import java.util.stream.Collectors;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public class Font {
    /** The real method takes a Matrix4f and a display mode; the stand-in takes the pose. */
    public void drawInBatch(Component text, float x, float y, int color, boolean dropShadow, PoseStack.Pose pose,
                            MultiBufferSource buffer, int backgroundColor, int packedLight) {
        String formats = text instanceof MutableComponent m
                ? m.getStyle().stream().map(Enum::name).collect(Collectors.joining(" ")) : "";
        buffer.getBuffer(RenderType.text()).addText(text.getString(), formats, pose);
    }
}
