/*
 * Builds, once when the class loads, a single static animation definition of length 3.5 seconds
 * for a jet plane model. The builder chain attaches five keyframe channels across four bone names,
 * with bone7 receiving two. The chain closes with m_232282_ to produce the definition that other
 * code reads through the field.
 */
package solralor.overped.client.model.animations;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * Only a holder for the static field below; it has no instance state.
 */
public class jet_planeAnimationDisappearence {
	/**
	 * Every keyframe time lies within the 3.5F length passed to m_232275_, and the last bone7
	 * keyframes fall exactly on 3.5. bone7 gets two channels with different targets, f_232251_ and
	 * f_232250_, so both drive it at once. bone8 and bone9 reach mirrored values, -2520 and 2520
	 * on the third component at 2.7083, so they move opposite ways at the same rate. bone4 has a
	 * single all-zero keyframe, which holds that channel at one fixed value.
	 */
	public static final AnimationDefinition disappearence = AnimationDefinition.Builder.m_232275_(3.5F).m_232274_()
			.m_232279_("bone4",
					new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[] { new Keyframe(0.0F,
							KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_) }))
			.m_232279_("bone7",
					new AnimationChannel(AnimationChannel.Targets.f_232251_,
							new Keyframe[] { new Keyframe(0.0F, KeyframeAnimations.m_253186_(7.5F, 0.0F, 0.0F),
									AnimationChannel.Interpolations.f_232230_),
									new Keyframe(2.7083F, KeyframeAnimations.m_253186_(-168.79F, 1.26F, -183.47F),
											AnimationChannel.Interpolations.f_232230_),
									new Keyframe(3.5F, KeyframeAnimations.m_253186_(-221.29F, 1.26F, -183.47F),
											AnimationChannel.Interpolations.f_232230_) }))
			.m_232279_("bone7",
					new AnimationChannel(AnimationChannel.Targets.f_232250_,
							new Keyframe[] { new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F),
									AnimationChannel.Interpolations.f_232230_),
									new Keyframe(1.25F, KeyframeAnimations.m_253126_(-10.0F, 0.0F, -13.0F),
											AnimationChannel.Interpolations.f_232229_),
									new Keyframe(2.7083F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F),
											AnimationChannel.Interpolations.f_232229_),
									new Keyframe(3.5F, KeyframeAnimations.m_253126_(0.0F, 190.0F, 390.0F),
											AnimationChannel.Interpolations.f_232230_) }))
			.m_232279_("bone8",
					new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[] {
							new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F),
									AnimationChannel.Interpolations.f_232229_),
							new Keyframe(2.7083F, KeyframeAnimations.m_253186_(0.0F, 0.0F, -2520.0F),
									AnimationChannel.Interpolations.f_232229_) }))
			.m_232279_("bone9",
					new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[] {
							new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F),
									AnimationChannel.Interpolations.f_232229_),
							new Keyframe(2.7083F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 2520.0F),
									AnimationChannel.Interpolations.f_232229_) }))
			.m_232282_();
}
