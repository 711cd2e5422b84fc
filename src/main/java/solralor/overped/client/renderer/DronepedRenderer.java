/*
 * Draws the base droneped mob with the shared droneped model and a fixed texture, and plays the
 * angry animation. The renderer wraps the baked droneped layer in an AnimatedModel. On each
 * animation update an inner hierarchical animator resets every part and applies that animation
 * from the entity's single state, and then the droneped model's own update runs.
 */
package solralor.overped.client.renderer;

import solralor.overped.client.model.Modeldroneped;
import solralor.overped.client.model.animations.dronepedAnimationAngry;
import solralor.overped.entity.DronepedEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class DronepedRenderer extends MobRenderer<DronepedEntity, Modeldroneped<DronepedEntity>> {
	public DronepedRenderer(EntityRendererProvider.Context context) {
		// The 0.5f is the shadow radius. The layer is the same one the other droneped renderers
		// bake.
		super(context, new AnimatedModel(context.m_174023_(Modeldroneped.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(DronepedEntity entity) {
		// One texture is used for every DronepedEntity.
		return new ResourceLocation("overped:textures/entities/droneped.png");
	}

	/**
	 * A wrapper that lets HierarchicalModel's keyframe code pose the parts this droneped model
	 * renders, through the shared root.
	 */
	private static final class AnimatedModel extends Modeldroneped<DronepedEntity> {
		private final ModelPart root;
		/**
		 * root is read when the animator is called, not when it is created. It is assigned only
		 * after field initialisers have run.
		 */
		private final HierarchicalModel<DronepedEntity> animator = new HierarchicalModel<DronepedEntity>() {
			@Override
			public ModelPart m_142109_() {
				return root;
			}

			@Override
			public void m_6973_(DronepedEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
				// Resets the pose each frame, because the keyframe animation adds offsets rather
				// than setting them.
				this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
				// The angry animation follows animationState0. It plays only while the entity has
				// that state started, and its time is measured from the tick it started.
				this.m_233385_(entity.animationState0, dronepedAnimationAngry.angry, ageInTicks, 1f);
			}
		};

		public AnimatedModel(ModelPart root) {
			super(root);
			this.root = root;
		}

		@Override
		public void m_6973_(DronepedEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// The animation is applied before the droneped model's update, which receives the same
			// arguments.
			animator.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		}
	}
}
