/*
 * Builds and draws a fixed model on a 64 by 64 texture, with every part nested under body. Under
 * body sit a group of flat face planes under emotions, a propeller plane, and two sets of angled
 * fins under sigmentone and sigmenttwo. The constructor reads those parts back out of the baked
 * root, following the same nesting. Rendering draws only body, which carries the whole tree. No
 * pose changes per frame, so what shows is fixed by the mesh and by each part's visibility.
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

public class Modeldroneped<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("overped", "modeldroneped"), "main");
	public final ModelPart body;
	/**
	 * emotions is an empty grouping part, and the nine planes after it are its children and share
	 * its pose.
	 */
	public final ModelPart emotions;
	public final ModelPart angry;
	public final ModelPart im;
	public final ModelPart secsys;
	public final ModelPart load;
	public final ModelPart anfira;
	public final ModelPart onezero;
	public final ModelPart zeroone;
	public final ModelPart vhs;
	public final ModelPart vhstwo;
	public final ModelPart propeller;
	public final ModelPart sigmentone;
	public final ModelPart sigmenttwo;

	public Modeldroneped(ModelPart root) {
		// Lookups must follow the nesting in createBodyLayer: the emotion planes are read from
		// emotions and the rest from body. A name asked of the wrong parent is not found.
		this.body = root.m_171324_("body");
		this.emotions = this.body.m_171324_("emotions");
		this.angry = this.emotions.m_171324_("angry");
		this.im = this.emotions.m_171324_("im");
		this.secsys = this.emotions.m_171324_("secsys");
		this.load = this.emotions.m_171324_("load");
		this.anfira = this.emotions.m_171324_("anfira");
		this.onezero = this.emotions.m_171324_("onezero");
		this.zeroone = this.emotions.m_171324_("zeroone");
		this.vhs = this.emotions.m_171324_("vhs");
		this.vhstwo = this.emotions.m_171324_("vhstwo");
		this.propeller = this.body.m_171324_("propeller");
		this.sigmentone = this.body.m_171324_("sigmentone");
		this.sigmenttwo = this.body.m_171324_("sigmenttwo");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Body's pivot z of 1.5493 cancels the -3.5493 box start, so the main 4x4x4 cube spans z
		// -2 to 2 and y 19.5 to 23.5. The 3x3x4 box rises one unit above that cube. Two zero-width
		// planes at x -1 and 1 run from the cube's back face to z 2.4507 in body space. Twin 6x6
		// planes at x -0.2 and 0.2 reach from there back to z 8.4507.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(12, 12).m_171488_(-2.0F, -2.0F, -3.5493F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(12, 20).m_171488_(-1.5F, -3.0F, -1.5493F, 3.0F, 3.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(20, 27).m_171488_(1.0F, 0.0F, 0.4507F, 0.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(20, 31).m_171488_(-1.0F, 0.0F, 0.4507F, 0.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 12).m_171488_(-0.2F, -3.5F, 2.4507F, 0.0F, 6.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(12, 0).m_171488_(0.2F, -3.5F, 2.4507F, 0.0F, 6.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 21.5F, 1.5493F));

		// This part has a zero offset and no boxes, and only groups the face planes so they share
		// body's pose.
		PartDefinition emotions = body.m_171599_("emotions", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Every emotion plane lands at z -2.6493 in body space. angry and im sit there directly,
		// and the others get there through pose z plus box z, for example load -3.6493 + 1.0 and
		// onezero -4.6493 + 2.0.
		emotions.m_171599_("angry", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-2.0F, -2.0F, -2.6493F, 4.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		emotions.m_171599_("im", CubeListBuilder.m_171558_().m_171514_(8, 0).m_171488_(-2.0F, -2.0F, -2.6493F, 4.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// secsys is shifted 0.2 toward +x and 0.2 toward -y compared with angry and im. load and
		// the planes after it reach the same x -1.8 to 2.2 and y -2.2 to 1.8 through pose offset
		// (0.3, -0.3) plus box start (-2.1, -1.9).
		emotions.m_171599_("secsys", CubeListBuilder.m_171558_().m_171514_(20, 0).m_171488_(-1.8F, -2.2F, -2.6493F, 4.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		emotions.m_171599_("load", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-2.1F, -1.9F, 1.0F, 4.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.3F, -0.3F, -3.6493F));

		emotions.m_171599_("anfira", CubeListBuilder.m_171558_().m_171514_(42, 0).m_171488_(-2.1F, -1.9F, 1.0F, 4.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.3F, -0.3F, -3.6493F));

		// onezero reaches the same footprint by a different split, pose (-2.8, -0.2) plus box
		// start (1.0, -2.0). It also reads the same texture cell (48, 5) as zeroone.
		emotions.m_171599_("onezero", CubeListBuilder.m_171558_().m_171514_(48, 5).m_171488_(1.0F, -2.0F, 2.0F, 4.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-2.8F, -0.2F, -4.6493F));

		emotions.m_171599_("zeroone", CubeListBuilder.m_171558_().m_171514_(48, 5).m_171488_(-2.1F, -1.9F, 1.0F, 4.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.3F, -0.3F, -3.6493F));

		emotions.m_171599_("vhs", CubeListBuilder.m_171558_().m_171514_(41, 11).m_171488_(-2.1F, -1.9F, 1.0F, 4.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.3F, -0.3F, -3.6493F));

		emotions.m_171599_("vhstwo", CubeListBuilder.m_171558_().m_171514_(41, 18).m_171488_(-2.1F, -1.9F, 1.0F, 4.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.3F, -0.3F, -3.6493F));

		// A zero-width 6x6 plane at x 0, centred on its pivot at body z 5.4507 and offset -0.5 in
		// y.
		body.m_171599_("propeller", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(0.0F, -3.0F, -3.0F, 0.0F, 6.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -0.5F, 5.4507F));

		// sigmentone holds four 3x4x1 fins, each tilted 0.6981 rad (about 40 degrees) about x, one
		// way or the other. Two of them are also turned 1.5708 rad (90 degrees) about z, so the
		// two pairs sit at right angles to each other.
		PartDefinition sigmentone = body.m_171599_("sigmentone", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// cube_r1 and cube_r2 mirror each other: opposite x tilt and pivots at y -0.5 and 0.5.
		sigmentone.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(0, 30).m_171488_(-2.0F, -1.5334F, -4.6111F, 3.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -0.5F, 0.0F, 0.6981F, 0.0F, -1.5708F));

		sigmentone.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(1, 30).m_171488_(-1.0F, -2.4666F, -4.6111F, 3.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.5F, 0.0F, -0.6981F, 0.0F, -1.5708F));

		sigmentone.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(0, 30).m_171488_(-2.0F, -1.6619F, -4.7643F, 3.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, 0.0F, 0.0F, 0.6981F, 0.0F, 0.0F));

		sigmentone.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(0, 30).m_171488_(-2.0F, -2.3381F, -4.7643F, 3.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, 0.0F, 0.0F, -0.6981F, 0.0F, 0.0F));

		// sigmenttwo holds four 4x5x1 fins pivoted at body z 0.8. Pairs tilted ±0.6981 rad about x
		// are turned either 0.8727 rad (50 degrees) or 2.4435 rad (140 degrees) about z, which
		// puts the two pairs 90 degrees apart.
		PartDefinition sigmenttwo = body.m_171599_("sigmenttwo", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		sigmenttwo.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(0, 24).m_171488_(-2.0F, -3.1094F, -3.845F, 4.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.8F, -0.6981F, 0.0F, -0.8727F));

		sigmenttwo.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(0, 24).m_171488_(-2.0F, -1.8906F, -3.845F, 4.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.8F, 0.6981F, 0.0F, -0.8727F));

		sigmenttwo.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(0, 24).m_171488_(-2.0F, -3.238F, -3.6918F, 4.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.8F, -0.6981F, 0.0F, -2.4435F));

		sigmenttwo.m_171599_("cube_r8", CubeListBuilder.m_171558_().m_171514_(0, 24).m_171488_(-2.0F, -1.762F, -3.6918F, 4.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.8F, 0.6981F, 0.0F, -2.4435F));

		// The texture offsets above, up to (48, 5) and (41, 18), are pixel positions on this 64 by
		// 64 sheet.
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	/**
	 * Left empty, so the emotion planes, propeller and fins keep the poses built in
	 * createBodyLayer.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// static model, no animation
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Drawing body draws its whole subtree, so every emotion plane left visible appears at the
		// same face position, together with the propeller and both fin sets.
		body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
