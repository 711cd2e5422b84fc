/*
 * Builds and draws a fixed model made of three root parts: base, machine and pipe. createBodyLayer
 * lays out the boxes on a 128 by 128 texture. The constructor fetches the same parts from the
 * baked root by name. Rendering draws the three root parts in order. The two flame planes hang
 * under machine, so they are drawn as part of it. Part names must match between createBodyLayer
 * and the constructor.
 */
package solralor.overped.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class ModelConcentrator<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("overped", "model_concentrator"), "main");
	public final ModelPart base;
	public final ModelPart machine;
	/**
	 * fireone and firetwo are children of machine, not of the root, so rendering machine also
	 * draws them.
	 */
	public final ModelPart fireone;
	public final ModelPart firetwo;
	public final ModelPart pipe;

	public ModelConcentrator(ModelPart root) {
		// Each lookup name must match a part added in createBodyLayer, and a name that is not
		// there makes the lookup fail while the model is built.
		this.base = root.m_171324_("base");
		this.machine = root.m_171324_("machine");
		this.fireone = this.machine.m_171324_("fireone");
		this.firetwo = this.machine.m_171324_("firetwo");
		this.pipe = root.m_171324_("pipe");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Base is a 15x6x7 block with a 16x1x9 slab above and below it. At pivot (5, 23, 0) the
		// block spans y 17 to 23, the top slab 16 to 17 and the bottom slab 23 to 24. Each slab
		// overhangs the block by one unit on every side except +x.
		partdefinition.m_171599_("base", CubeListBuilder.m_171558_().m_171514_(0, 20).m_171488_(-12.0F, -6.0F, -4.0F, 15.0F, 6.0F, 7.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 10).m_171488_(-13.0F, -7.0F, -5.0F, 16.0F, 1.0F, 9.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(-13.0F, 0.0F, -5.0F, 16.0F, 1.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(5.0F, 23.0F, 0.0F));

		PartDefinition machine = partdefinition.m_171599_("machine", CubeListBuilder.m_171558_().m_171514_(38, 33).m_171488_(-5.0F, 2.0F, -5.0F, 9.0F, 6.0F, 9.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 50).m_171488_(-5.0F, 0.0F, -4.0F, 5.0F, 2.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(13.0F, 16.0F, 0.0F));

		// This box is rotated 1.0908 rad (about 62.5 degrees) about y, around a pivot at (-3, 0,
		// -2) inside machine.
		machine.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(0, 33).m_171488_(-5.0F, -6.0F, -6.0F, 8.0F, 6.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, 0.0F, -2.0F, 0.0F, 1.0908F, 0.0F));

		// fireone and firetwo use the same zero-depth 5x2 plane and the same pose, and differ only
		// in texture row (v 50 versus 52).
		machine.m_171599_("fireone", CubeListBuilder.m_171558_().m_171514_(0, 50).m_171488_(-5.0F, -4.0F, -5.1F, 5.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(2.0F, 8.0F, 0.0F));

		machine.m_171599_("firetwo", CubeListBuilder.m_171558_().m_171514_(0, 52).m_171488_(-5.0F, -4.0F, -5.1F, 5.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(2.0F, 8.0F, 0.0F));

		// Pipe is a 7x9x7 column capped by a 9x3x9 collar. With pivot y 16.5 the column spans y 7
		// to 16 and the collar spans y 4 to 7, sitting directly on top.
		partdefinition.m_171599_("pipe", CubeListBuilder.m_171558_().m_171514_(38, 49).m_171488_(-3.5F, -9.5F, -3.5F, 7.0F, 9.0F, 7.0F, new CubeDeformation(0.0F))
		.m_171514_(44, 20).m_171488_(-4.5F, -12.5F, -4.5F, 9.0F, 3.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-2.5F, 16.5F, -0.5F));

		// The texture offsets above are pixel positions on this 128 by 128 sheet.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	/**
	 * Left empty, so every part keeps the pose built in createBodyLayer on each frame.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// static model, no animation
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only the three root parts are drawn here, and their children, cube_r1 and both flame
		// planes, come through machine.
		base.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		machine.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		pipe.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
