// Stand-in for the game's PoseStack (Blaze3D), not the real code: tracks scale and translation only.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new Pose());
    }

    public void pushPose() {
        Pose p = last(), copy = new Pose();
        copy.scaleX = p.scaleX; copy.scaleY = p.scaleY; copy.scaleZ = p.scaleZ;
        copy.x = p.x; copy.y = p.y; copy.z = p.z;
        poses.push(copy);
    }

    public void popPose() {
        if (poses.size() == 1) throw new IllegalStateException("Pose stack underflow");
        poses.pop();
    }

    public Pose last() {
        return poses.peek();
    }

    public void scale(float x, float y, float z) {
        Pose p = last();
        p.scaleX *= x; p.scaleY *= y; p.scaleZ *= z;
    }

    public void translate(double x, double y, double z) {
        Pose p = last();
        p.x += x * p.scaleX; p.y += y * p.scaleY; p.z += z * p.scaleZ;
    }

    /** Rotations are not tracked by the stand-in. */
    public static final class Pose {
        public float scaleX = 1, scaleY = 1, scaleZ = 1;
        public double x, y, z;
    }
}
