// Stand-in for Mojang blaze3d, not the real class: only what overped calls.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>(java.util.List.of(new Pose(new Matrix4f())));

    public static final class Pose {
        private final Matrix4f pose;
        Pose(Matrix4f pose) { this.pose = pose; }
        /** pose: the position matrix */
        public Matrix4f m_252922_() { return pose; }
    }

    /** pushPose */
    public void m_85836_() { poses.push(new Pose(new Matrix4f(poses.peek().pose))); }
    /** popPose */
    public void m_85849_() { poses.pop(); }
    /** last */
    public Pose m_85850_() { return poses.peek(); }
    /** translate */
    public void m_85837_(double x, double y, double z) { m_252880_((float) x, (float) y, (float) z); }
    /** translate */
    public void m_252880_(float x, float y, float z) { poses.peek().pose.translate(x, y, z); }
    /** scale */
    public void m_85841_(float x, float y, float z) { poses.peek().pose.scale(x, y, z); }
    /** mulPose */
    public void m_252781_(Quaternionf q) { poses.peek().pose.rotate(q); }
}
