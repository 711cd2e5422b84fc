/*
 * Builds one keyframe animation in a static initializer for model parts named pipe, machine,
 * fireone, firetwo and base, and shares it through a single static final field. Every channel's
 * keyframe times fall within the 2.0 passed to the builder first.
 */
package solralor.overped.client.model.animations;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationChannel.Interpolations;
import net.minecraft.client.animation.AnimationChannel.Targets;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

public class ConcentratorAnimationLoop {

    /**
     * Assigned once when the class initializes, so every reader gets the same definition object.
     */
    public static final AnimationDefinition loop;

    static {
        // Channels whose first and last keyframes match end where they start. For example, machine
        // rises to 0.4 at 1.1667 and is back at zero by 2.0. Single-keyframe channels hold one
        // fixed value: pipe's second channel at (0, -0.5, 0) and the fire parts at (0, 0, 2).
        loop = AnimationDefinition.Builder.m_232275_(2.0F).m_232274_().m_232279_("pipe", new AnimationChannel(Targets.f_232251_, new Keyframe[]{new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), Interpolations.f_232230_), new Keyframe(0.75F, KeyframeAnimations.m_253186_(0.0F, 0.0F, -5.0F), Interpolations.f_232230_), new Keyframe(1.25F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 2.5F), Interpolations.f_232230_), new Keyframe(2.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), Interpolations.f_232230_)})).m_232279_("pipe", new AnimationChannel(Targets.f_232250_, new Keyframe[]{new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, -0.5F, 0.0F), Interpolations.f_232229_)})).m_232279_("machine", new AnimationChannel(Targets.f_232250_, new Keyframe[]{new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), Interpolations.f_232230_), new Keyframe(1.1667F, KeyframeAnimations.m_253126_(0.0F, 0.4F, 0.0F), Interpolations.f_232230_), new Keyframe(2.0F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), Interpolations.f_232230_)})).m_232279_("fireone", new AnimationChannel(Targets.f_232250_, new Keyframe[]{new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 2.0F), Interpolations.f_232229_)})).m_232279_("firetwo", new AnimationChannel(Targets.f_232250_, new Keyframe[]{new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 2.0F), Interpolations.f_232229_)})).m_232279_("base", new AnimationChannel(Targets.f_232250_, new Keyframe[]{new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), Interpolations.f_232230_), new Keyframe(0.625F, KeyframeAnimations.m_253126_(0.0F, 0.5F, 0.0F), Interpolations.f_232230_), new Keyframe(2.0F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), Interpolations.f_232230_)})).m_232282_();
    }
}
