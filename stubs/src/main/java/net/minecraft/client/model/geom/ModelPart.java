// Stand-in for the game's ModelPart, not the real code: a baked tree of boxes with a pose.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class ModelPart {
    public float x, y, z, xRot, yRot;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;
    private final PartPose initialPose;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children, PartPose initialPose) {
        this.cubes = cubes;
        this.children = children;
        this.initialPose = initialPose;
        resetPose();
    }

    public ModelPart getChild(String name) {
        ModelPart part = children.get(name);
        if (part == null) throw new NoSuchElementException("Can't find part " + name);
        return part;
    }

    /** This part and all its descendants, parents first. */
    public List<ModelPart> getAllParts() {
        List<ModelPart> parts = new ArrayList<>();
        parts.add(this);
        children.values().forEach(c -> parts.addAll(c.getAllParts()));
        return parts;
    }

    public void resetPose() {
        x = initialPose.x(); y = initialPose.y(); z = initialPose.z();
        xRot = initialPose.xRot(); yRot = initialPose.yRot();
    }

    /** Draws every box of this part and its children, offset by the part's position (1/16 block a unit). */
    public void render(PoseStack pose, VertexConsumer buffer, int packedLight, int packedOverlay) {
        pose.pushPose();
        pose.translate(x / 16.0F, y / 16.0F, z / 16.0F);
        for (Cube cube : cubes) buffer.addCube(pose.last());
        for (ModelPart child : children.values()) child.render(pose, buffer, packedLight, packedOverlay);
        pose.popPose();
    }

    /** A box; the stand-in draws boxes without their sizes. */
    public record Cube() {
    }
}
