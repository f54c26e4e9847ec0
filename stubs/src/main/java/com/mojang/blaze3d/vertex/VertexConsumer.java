// Stand-in for the game's VertexConsumer (Blaze3D), not the real code: takes whole boxes and text lines, not vertices.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

public interface VertexConsumer {
    void addCube(PoseStack.Pose pose);

    /** formats: the text's ChatFormatting names, space-separated, or empty. */
    void addText(String text, String formats, Matrix4f pose);
}
