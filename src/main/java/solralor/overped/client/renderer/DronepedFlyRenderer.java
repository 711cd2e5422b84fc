/*
 * Renders the fly droneped variant using the shared droneped model, a dedicated texture and a
 * single looping animation. The renderer builds an AnimatedModel around the baked droneped layer.
 * Each animation update resets all parts, lets an inner hierarchical animator apply the fly
 * animation from the entity's one state, and then calls the droneped model's own update.
 */
package solralor.overped.client.renderer;

import solralor.overped.client.model.Modeldroneped;
import solralor.overped.client.model.animations.dronepedAnimationFly;
import solralor.overped.entity.DronepedFlyEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class DronepedFlyRenderer extends MobRenderer<DronepedFlyEntity, Modeldroneped<DronepedFlyEntity>> {
	public DronepedFlyRenderer(EntityRendererProvider.Context context) {
		// The 0.5f is the shadow radius. The model layer is the common droneped layer.
		super(context, new AnimatedModel(context.m_174023_(Modeldroneped.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(DronepedFlyEntity entity) {
		// The same texture is used for every entity of this variant.
		return new ResourceLocation("overped:textures/entities/droneped_fly.png");
	}

	/**
	 * Wrapper whose only job is to hand the shared root part to a HierarchicalModel, so that
	 * keyframe animation can pose it.
	 */
	private static final class AnimatedModel extends Modeldroneped<DronepedFlyEntity> {
		private final ModelPart root;
		/**
		 * The anonymous animator looks up root lazily, when it is called. That avoids the field
		 * still being null during construction.
		 */
		private final HierarchicalModel<DronepedFlyEntity> animator = new HierarchicalModel<DronepedFlyEntity>() {
			@Override
			public ModelPart m_142109_() {
				return root;
			}

			@Override
			public void m_6973_(DronepedFlyEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
				// Every part goes back to its rest pose before animating. Otherwise the additive
				// keyframe offsets would accumulate from frame to frame.
				this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
				// The animation time comes from ageInTicks and the tick at which animationState0
				// was started; the speed is 1.
				this.m_233385_(entity.animationState0, dronepedAnimationFly.fly, ageInTicks, 1f);
			}
		};

		public AnimatedModel(ModelPart root) {
			super(root);
			this.root = root;
		}

		@Override
		public void m_6973_(DronepedFlyEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// The animation is applied before the base model's update, and the same arguments go
			// to both.
			animator.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		}
	}
}
