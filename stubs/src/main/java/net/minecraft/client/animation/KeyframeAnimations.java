// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.client.animation;

import net.minecraft.client.model.HierarchicalModel;
import org.joml.Vector3f;

public class KeyframeAnimations {
    /** animate: set each named part's channels to their value at elapsedMillis */
    public static void m_232319_(HierarchicalModel<?> model, AnimationDefinition def, long elapsedMillis, float scale, Vector3f cache) {
        float s = elapsedMillis / 1000.0F;
        float time = def.looping() ? s % def.lengthInSeconds() : s;
        def.boneAnimations().forEach((bone, channels) -> model.m_142109_().m_171331_().filter(p -> p.m_233562_(bone)).findFirst()
            .map(p -> p.m_171324_(bone)).ifPresent(part -> channels.forEach(channel -> {
                Keyframe[] k = channel.keyframes();
                int a = 0;
                while (a + 1 < k.length && k[a + 1].timestamp() < time) a++;
                int b = Math.min(k.length - 1, a + 1);
                float t = b == a ? 0 : Math.min(1, Math.max(0, (time - k[a].timestamp()) / (k[b].timestamp() - k[a].timestamp())));
                k[b].interpolation().apply(cache, t, k, a, b, scale);
                channel.target().apply(part, cache);
            })));
    }

    /** posVec: a position key (y is flipped, as model space points down) */
    public static Vector3f m_253126_(float x, float y, float z) { return new Vector3f(x, -y, z); }

    /** degreeVec: a rotation key in degrees, kept in radians */
    public static Vector3f m_253186_(float x, float y, float z) { return new Vector3f((float) Math.toRadians(x), (float) Math.toRadians(y), (float) Math.toRadians(z)); }

    /** scaleVec: a scale key, kept as the offset from 1 */
    public static Vector3f m_253004_(double x, double y, double z) { return new Vector3f((float) (x - 1), (float) (y - 1), (float) (z - 1)); }
}
