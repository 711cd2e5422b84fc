/*
 * Defines a falling animation for the jet plane as one static definition of length 2.7083 seconds,
 * built when the class loads. Each m_232279_ call binds a keyframe channel to a bone name, and
 * m_232282_ ends the chain. Seven channels cover six bone names, and bone7 gets two channels with
 * different targets. The bone4, bone8 and bone9 channels match those in the disappearance
 * definition.
 */
package solralor.overped.client.model.animations;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * Static holder only; the definition is read through the field below.
 */
public class jet_planeAnimationFall {
	/**
	 * bone2 and bone3 peak together at 1.0, reaching 15 and -5 on the third component, so they
	 * move opposite ways by different amounts before both return to zero at 2.0833. The f_232251_
	 * channel of bone7 starts at 87.5, 0, 0, comes back to that value at 1.4583 and 2.6667, and
	 * leaves it only at 0.75 and 2.125, so its sway ends where it began. The f_232250_ channel of
	 * bone7 likewise returns to zero at 2.6667. The bone8 and bone9 channels keep their last
	 * keyframe at 2.7083, the exact length passed to m_232275_, while bone4's single zero keyframe
	 * holds that channel fixed.
	 */
	public static final AnimationDefinition fall = AnimationDefinition.Builder.m_232275_(2.7083F).m_232274_()
			.m_232279_("bone2",
					new AnimationChannel(AnimationChannel.Targets.f_232251_,
							new Keyframe[] { new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F),
									AnimationChannel.Interpolations.f_232230_),
									new Keyframe(1.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 15.0F),
											AnimationChannel.Interpolations.f_232230_),
									new Keyframe(2.0833F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F),
											AnimationChannel.Interpolations.f_232230_) }))
			.m_232279_("bone3",
					new AnimationChannel(AnimationChannel.Targets.f_232251_,
							new Keyframe[] { new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F),
									AnimationChannel.Interpolations.f_232230_),
									new Keyframe(1.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, -5.0F),
											AnimationChannel.Interpolations.f_232230_),
									new Keyframe(2.0833F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F),
											AnimationChannel.Interpolations.f_232230_) }))
			.m_232279_("bone4",
					new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[] {
							new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F),
									AnimationChannel.Interpolations.f_232229_),
							

							}))
			.m_232279_("bone7",
					new AnimationChannel(AnimationChannel.Targets.f_232251_,
							new Keyframe[] { new Keyframe(0.0F, KeyframeAnimations.m_253186_(87.5F, 0.0F, 0.0F),
									AnimationChannel.Interpolations.f_232230_),
									new Keyframe(0.75F, KeyframeAnimations.m_253186_(81.8328F, -46.038F, 13.2898F),
											AnimationChannel.Interpolations.f_232230_),
									new Keyframe(1.4583F, KeyframeAnimations.m_253186_(87.5F, 0.0F, 0.0F),
											AnimationChannel.Interpolations.f_232230_),
									new Keyframe(2.125F, KeyframeAnimations.m_253186_(74.0371F, 15.5839F, 28.8864F),
											AnimationChannel.Interpolations.f_232230_),
									new Keyframe(2.6667F, KeyframeAnimations.m_253186_(87.5F, 0.0F, 0.0F),
											AnimationChannel.Interpolations.f_232230_) }))
			.m_232279_("bone7",
					new AnimationChannel(AnimationChannel.Targets.f_232250_,
							new Keyframe[] { new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F),
									AnimationChannel.Interpolations.f_232230_),
									new Keyframe(0.5F, KeyframeAnimations.m_253126_(0.77F, 0.0F, 0.0F),
											AnimationChannel.Interpolations.f_232230_),
									new Keyframe(1.5833F, KeyframeAnimations.m_253126_(-1.0F, 0.0F, 0.0F),
											AnimationChannel.Interpolations.f_232230_),
									new Keyframe(2.6667F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F),
											AnimationChannel.Interpolations.f_232230_) }))
			.m_232279_("bone8",
					new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[] {
							new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F),
									AnimationChannel.Interpolations.f_232229_),
							new Keyframe(2.7083F, KeyframeAnimations.m_253186_(0.0F, 0.0F, -2520.0F),
									AnimationChannel.Interpolations.f_232229_),
							 }))
			.m_232279_("bone9",
					new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[] {
							new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F),
									AnimationChannel.Interpolations.f_232229_),
							new Keyframe(2.7083F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 2520.0F),
									AnimationChannel.Interpolations.f_232229_),
								 }))
			.m_232282_();
}
