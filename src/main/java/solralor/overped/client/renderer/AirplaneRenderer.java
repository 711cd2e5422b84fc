/*
 * Draws the airplane mob with the shared jet model and one fixed texture, and plays its keyframe
 * animations from the entity's four animation states. The renderer wraps the baked jet layer in an
 * AnimatedModel. On each animation update that model first lets an inner hierarchical animator
 * reset every part and apply the four animations, then passes the same arguments to the jet
 * model's own update.
 */
package solralor.overped.client.renderer;

import solralor.overped.client.model.Modeljet_plane;
import solralor.overped.client.model.animations.jet_planeAnimationAppearence;
import solralor.overped.client.model.animations.jet_planeAnimationCrashair;
import solralor.overped.client.model.animations.jet_planeAnimationDisappearence;
import solralor.overped.client.model.animations.jet_planeAnimationFall;
import solralor.overped.entity.AirplaneEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class AirplaneRenderer extends MobRenderer<AirplaneEntity, Modeljet_plane<AirplaneEntity>> {
	public AirplaneRenderer(EntityRendererProvider.Context context) {
		// The 0.5f is the shadow radius that MobRenderer takes. The model parts come from the jet
		// model's registered layer.
		super(context, new AnimatedModel(context.m_174023_(Modeljet_plane.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(AirplaneEntity entity) {
		// Every airplane gets the same texture, whatever animation state it is in.
		return new ResourceLocation("overped:textures/entities/airplane.png");
	}

	/**
	 * Extends the jet model and borrows HierarchicalModel's animation helpers through the
	 * anonymous animator. Both share one root part, so poses the animator writes land on the parts
	 * this model renders.
	 */
	private static final class AnimatedModel extends Modeljet_plane<AirplaneEntity> {
		private final ModelPart root;
		/**
		 * The animator is created before the constructor assigns root. It works only because it
		 * reads root when it is called, not when it is built.
		 */
		private final HierarchicalModel<AirplaneEntity> animator = new HierarchicalModel<AirplaneEntity>() {
			@Override
			public ModelPart m_142109_() {
				return root;
			}

			@Override
			public void m_6973_(AirplaneEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
				// Resets every part to its default pose first. Animations add offsets, so without
				// this reset the previous frame's offsets would pile up.
				this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
				// Each of the four states plays its animation only while the entity has started
				// it, at speed 1. Because the entity sets the states independently, more than one
				// can be applied in the same frame.
				this.m_233385_(entity.animationState0, jet_planeAnimationAppearence.appearence, ageInTicks, 1f);
				this.m_233385_(entity.animationState1, jet_planeAnimationFall.fall, ageInTicks, 1f);
				this.m_233385_(entity.animationState2, jet_planeAnimationCrashair.crashair, ageInTicks, 1f);
				this.m_233385_(entity.animationState3, jet_planeAnimationDisappearence.disappearence, ageInTicks, 1f);
			}
		};

		public AnimatedModel(ModelPart root) {
			super(root);
			this.root = root;
		}

		@Override
		public void m_6973_(AirplaneEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// The animator runs before the base model's update, so the base update sees the
			// already animated pose.
			animator.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		}
	}
}
