// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.client.animation;

import net.minecraft.client.model.geom.ModelPart;
import org.joml.Vector3f;

public record AnimationChannel(AnimationChannel.Target target, Keyframe... keyframes) {
    public interface Target {
        void apply(ModelPart part, Vector3f value);
    }

    public interface Interpolation {
        /** writes into dest the value at t (0..1) between keyframes a and b, times scale */
        Vector3f apply(Vector3f dest, float t, Keyframe[] keyframes, int a, int b, float scale);
    }

    public static class Targets {
        /** POSITION */
        public static final Target f_232250_ = ModelPart::m_252854_;
        /** ROTATION */
        public static final Target f_232251_ = ModelPart::m_253123_;
        /** SCALE */
        public static final Target f_232252_ = ModelPart::m_252899_;
    }

    public static class Interpolations {
        /** LINEAR */
        public static final Interpolation f_232229_ = (dest, t, k, a, b, scale) -> k[a].target().lerp(k[b].target(), t, dest).mul(scale);
        /** CATMULLROM: linear in the stand-in too, nothing is drawn */
        public static final Interpolation f_232230_ = f_232229_;
    }
}
