/*
 * Draws the concentrator block entity with a looping keyframe animation. Client mod-bus
 * registration hands the constructor to the game. Each frame, the render method refreshes the
 * entity's animation state from the level's game time. It then sets the pose from the block's
 * facing and asks the model to animate and draw. The nested animator shares the outer model's root
 * part, so the keyframes it applies are exactly what the outer model renders.
 */
package solralor.overped.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import solralor.overped.block.ConcentratorBlock;
import solralor.overped.block.entity.ConcentratorBlockEntity;
import solralor.overped.client.model.ModelConcentrator;
import solralor.overped.client.model.animations.ConcentratorAnimationLoop;
import solralor.overped.init.OverpedModBlockEntities;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ConcentratorRenderer implements BlockEntityRenderer<ConcentratorBlockEntity> {
	private final CustomHierarchicalModel model;
	private final ResourceLocation texture;

	ConcentratorRenderer(BlockEntityRendererProvider.Context context) {
		model = new CustomHierarchicalModel(context.m_173582_(ModelConcentrator.LAYER_LOCATION));
		texture = new ResourceLocation("overped:textures/block/concentrator.png");
	}

	private void updateRenderState(ConcentratorBlockEntity entity) {
		// Game time is a long; casting it to int wraps once the value passes the int range.
		int tickCount = (int) entity.m_58904_().m_46467_();
		entity.animationState0.m_246184_(true, tickCount);

	}

	@Override
	public void m_6922_(ConcentratorBlockEntity tile, float partialTicks, PoseStack poseStack,
			MultiBufferSource bufferIn, int combinedLightIn, int combinedOverlayIn) {
		updateRenderState(tile);
		poseStack.m_85836_();
		poseStack.m_85841_(-1f, -1f, 1f);
		poseStack.m_85837_(-0.5, -0.5, 0.5);
		BlockState blockState = tile.m_58900_();
		Direction direction = blockState.m_61143_(ConcentratorBlock.FACING);
		// Only EAST, WEST and SOUTH rotate, by 90, -90 and 180 degrees about the same axis. NORTH,
		// UP and DOWN keep the model's base orientation.
		switch (direction) {
			case EAST:
				poseStack.m_252781_(Axis.f_252436_.m_252977_(90));
				break;
			case WEST:
				poseStack.m_252781_(Axis.f_252436_.m_252977_(-90));
				break;
			case SOUTH:
				poseStack.m_252781_(Axis.f_252436_.m_252977_(180));
				break;
		}

		poseStack.m_252880_(0, -1, 0);
		final VertexConsumer vb = bufferIn.m_6299_(RenderType.m_110452_(texture));
		// The animation age is game time plus the partial tick, so the loop position moves
		// smoothly between ticks and not only once per tick.
		model.setupBlockEntityAnim(tile, tile.m_58904_().m_46467_() + partialTicks);
		model.m_7695_(poseStack, vb, combinedLightIn, combinedOverlayIn, 1, 1, 1, 1);
		poseStack.m_85849_();
	}

	private static final class CustomHierarchicalModel extends ModelConcentrator {
		private final ModelPart root;
		private final BlockEntityHierarchicalModel animator = new BlockEntityHierarchicalModel();

		public CustomHierarchicalModel(ModelPart root) {
			super(root);
			this.root = root;
		}

		public void setupBlockEntityAnim(ConcentratorBlockEntity entity, float ageInTicks) {
			animator.setupBlockEntityAnim(entity, ageInTicks);
			// The animator's keyframes are applied before the parent's setup, which receives a
			// null entity and only the age.
			super.m_6973_(null, 0, 0, ageInTicks, 0, 0);
		}

		/**
		 * A non-static inner class, so its root accessor can return the outer model's part tree.
		 * Animations then act on the parts that are drawn.
		 */
		private class BlockEntityHierarchicalModel extends HierarchicalModel<Entity> {
			public ModelPart m_142109_() {
				return root;
			}

			@Override
			public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
					float netHeadYaw, float headPitch) {
			}

			public void setupBlockEntityAnim(ConcentratorBlockEntity entity, float ageInTicks) {
				// The field animator here is this same instance. Every descendant of the root is
				// visited before the keyframes are applied each frame.
				animator.m_142109_().m_171331_().forEach(modelRenderer -> modelRenderer.m_233569_());

				// The loop plays at speed 1, driven by the entity's own animation state.
				this.m_233385_(
						entity.animationState0,
						ConcentratorAnimationLoop.loop,
						ageInTicks,
						1f);
			}
		}
	}

	@SubscribeEvent
	public static void registerBlockEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerBlockEntityRenderer((BlockEntityType<ConcentratorBlockEntity>) OverpedModBlockEntities.CONCENTRATOR.get(), ConcentratorRenderer::new);
	}
}
