package solralor.overped.client.model.animations;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * Holds a single prebuilt, immutable animation for the model's bones "bone4", "bone7", "bone8" and
 * "bone9", built once when the class loads.
 */
public class jet_planeAnimationAppearence {
  /**
   * The final keyframes of bone7, bone8 and bone9 sit at 2.7083, the same value passed to the
   * builder's first call, so those channels finish at the definition's end. bone4 has one all-zero
   * keyframe and stays fixed. bone7 gets two channels, each aiming at a different target. bone8
   * and bone9 move from zero to -6520 and 6520 on the third component, equal and opposite, so they
   * mirror each other. Every keyframe uses the same interpolation kind.
   */
  public static final AnimationDefinition appearence = AnimationDefinition.Builder.m_232275_(2.7083F).m_232279_("bone4", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[] { new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_) })).m_232279_("bone7", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[] { new Keyframe(0.0F, KeyframeAnimations.m_253186_(112.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_), new Keyframe(0.8333F, KeyframeAnimations.m_253186_(-4.81F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_), new Keyframe(2.7083F, KeyframeAnimations.m_253186_(7.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_) })).m_232279_("bone7", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[] { new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 125.0F, 193.0F), AnimationChannel.Interpolations.f_232229_), new Keyframe(1.5833F, KeyframeAnimations.m_253126_(0.77F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_), new Keyframe(2.7083F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_) })).m_232279_("bone8", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[] { new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_), new Keyframe(2.7083F, KeyframeAnimations.m_253186_(0.0F, 0.0F, -6520.0F), AnimationChannel.Interpolations.f_232229_) })).m_232279_("bone9", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[] { new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_), new Keyframe(2.7083F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 6520.0F), AnimationChannel.Interpolations.f_232229_) })).m_232282_();
}
