/*
 * Defines the geometry of a jet plane entity model and draws it. createBodyLayer builds a named
 * tree of parts and boxes on a 64 by 64 texture, and the game bakes that definition into the
 * ModelPart root passed to the constructor. The constructor walks that root by name to keep a
 * handle on each bone. Any rotation or visibility set on a stored bone before rendering carries
 * down to its children.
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

/**
 * Jet plane model whose parts all hang under bone7. The two wing halves are built as mirror pairs,
 * and the class itself animates nothing; AirplaneRenderer's subclass plays the animations.
 */
public class Modeljet_plane<T extends Entity> extends EntityModel<T> {
	/**
	 * Layer key built from namespace overped, path modeljet_plane and layer name main. The layer
	 * registered under it must come from createBodyLayer so the baked root holds the names the
	 * constructor looks up.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("overped", "modeljet_plane"), "main");
	/**
	 * Bone fields are public and final, so a renderer or subclass can set their pose each frame.
	 * The cube_r parts have no field here and move only with their parent bone.
	 */
	public final ModelPart bone7;
	public final ModelPart bone;
	public final ModelPart bone10;
	public final ModelPart bone11;
	public final ModelPart bone12;
	public final ModelPart sigment1;
	public final ModelPart sigment2;
	public final ModelPart sigment3;
	public final ModelPart sigment4;
	public final ModelPart bone2;
	public final ModelPart bone5;
	public final ModelPart bone9;
	public final ModelPart bone3;
	public final ModelPart bone4;
	public final ModelPart bone8;
	public final ModelPart bone6;

	/**
	 * Walks the baked tree with the same names and parent chain as createBodyLayer: bone10 is
	 * looked up on bone, bone11 and bone12 on bone10, and so on. A name or parent that differs
	 * from the definition will not find the part, so a rename in one place needs the same change
	 * in the other.
	 */
	public Modeljet_plane(ModelPart root) {
		this.bone7 = root.m_171324_("bone7");
		this.bone = this.bone7.m_171324_("bone");
		this.bone10 = this.bone.m_171324_("bone10");
		this.bone11 = this.bone10.m_171324_("bone11");
		this.bone12 = this.bone10.m_171324_("bone12");
		this.sigment1 = this.bone.m_171324_("sigment1");
		this.sigment2 = this.bone.m_171324_("sigment2");
		this.sigment3 = this.bone.m_171324_("sigment3");
		this.sigment4 = this.bone.m_171324_("sigment4");
		this.bone2 = this.bone7.m_171324_("bone2");
		this.bone5 = this.bone2.m_171324_("bone5");
		// bone9 and bone8 sit three levels under bone7, at the negative-z ends of bone5 and bone4,
		// so turning them moves only their own two small boxes.
		this.bone9 = this.bone5.m_171324_("bone9");
		this.bone3 = this.bone7.m_171324_("bone3");
		this.bone4 = this.bone3.m_171324_("bone4");
		this.bone8 = this.bone4.m_171324_("bone8");
		this.bone6 = this.bone7.m_171324_("bone6");
	}

	/**
	 * Builds the tree with PartPose offsets in model units and rotations in radians. Each box is a
	 * texOffs followed by addBox with origin x, y, z and size w, h, d. bone5, bone9, bone4 and
	 * bone8 carry boxes directly, while the other bones are empty pivots whose boxes live on
	 * cube_r children so each box can have its own rotation.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// bone7 pitches the whole plane by -0.1745 rad, about -10 degrees. bone below adds another
		// -0.1745, so the parts under bone start at about -20 degrees.
		PartDefinition bone7 = partdefinition.m_171599_("bone7", CubeListBuilder.m_171558_(), PartPose.m_171423_(1.0F, 21.2202F, -2.7031F, -0.1745F, 0.0F, 0.0F));

		PartDefinition bone = bone7.m_171599_("bone", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.1745F, 0.0F, 0.0F));

		// cube_r1 rotates back by +0.1745, so this 7 by 0 by 2 box ends up tilted only by bone7's
		// -10 degrees. A zero size on an axis gives a flat sheet of faces.
		bone.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(40, 14).m_171488_(-4.0F, -2.0F, -3.0F, 7.0F, 0.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.4659F, -1.6713F, 15.5985F, 0.1745F, 0.0F, 0.0F));

		bone.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(36, 26).m_171488_(-2.0F, -5.0F, -1.0F, 4.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -0.3279F, 3.7266F, -1.0472F, 0.0F, 0.0F));

		// bone10 is an empty pivot holding the mirrored pair bone11 and bone12.
		PartDefinition bone10 = bone.m_171599_("bone10", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.0F, 0.2702F, 6.7266F));

		PartDefinition bone11 = bone10.m_171599_("bone11", CubeListBuilder.m_171558_(), PartPose.m_171419_(-2.0F, 0.0F, 0.0F));

		bone11.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(6, 47).m_171488_(-0.0171F, -2.701F, -0.0165F, 2.0F, 5.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -1.0538F, -0.0869F, 0.1515F));

		// bone12's offset (2.0292, 0.0333, 0.2513) is cancelled by cube_r4's offset (-0.0292,
		// -0.0333, -0.2513), which puts the cube's pivot at x = 2 under bone10, the mirror of
		// bone11 at x = -2. The box x range -1.9829 to 0.0171 mirrors cube_r3's -0.0171 to 1.9829,
		// and the y and z rotations are negated.
		PartDefinition bone12 = bone10.m_171599_("bone12", CubeListBuilder.m_171558_(), PartPose.m_171419_(2.0292F, 0.0333F, 0.2513F));

		bone12.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(10, 47).m_171488_(-1.9829F, -2.701F, -0.0165F, 2.0F, 5.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.0292F, -0.0333F, -0.2513F, -1.0538F, 0.0869F, -0.1515F));

		PartDefinition sigment1 = bone.m_171599_("sigment1", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.0F, 1.6016F, -2.5508F));

		sigment1.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(24, 8).m_171488_(-2.0F, -7.0F, -2.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -1.2654F, 0.0F, 0.0F));

		PartDefinition sigment2 = bone.m_171599_("sigment2", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.4757F, -1.0812F));

		sigment2.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(36, 40).m_171488_(-2.0F, -4.0F, -2.0F, 4.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 3.3994F, -2.2343F, -0.5236F, 0.0F, 0.0F));

		sigment2.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171488_(-3.0F, -2.0F, -1.0F, 4.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.6109F, 0.0F, 0.0F));

		// sigment3 has zero offset, so its pivot coincides with bone's origin and rotating it
		// turns cube_r8 about that point.
		PartDefinition sigment3 = bone.m_171599_("sigment3", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		sigment3.m_171599_("cube_r8", CubeListBuilder.m_171558_().m_171514_(0, 43).m_171488_(-3.0F, -2.0F, -1.0F, 4.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.2182F, 0.0F, 0.0F));

		PartDefinition sigment4 = bone.m_171599_("sigment4", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -1.0822F, 4.8815F));

		sigment4.m_171599_("cube_r9", CubeListBuilder.m_171558_().m_171514_(14, 43).m_171488_(-2.0F, -2.0F, 0.0F, 4.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -0.619F, 2.235F, -0.1309F, 0.0F, 0.0F));

		sigment4.m_171599_("cube_r10", CubeListBuilder.m_171558_().m_171514_(24, 19).m_171488_(-3.0F, -2.0F, -3.0F, 4.0F, 1.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.2182F, 0.0F, 0.0F));

		// bone2 and bone3 hold the wing halves. cube_r11 and cube_r14 share x rotation -0.6372,
		// while their y and z rotations flip sign (1.353, -0.6487 against -1.353, 0.6487).
		PartDefinition bone2 = bone7.m_171599_("bone2", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.0F, 0.2798F, 1.9531F));

		bone2.m_171599_("cube_r11", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-3.0F, -2.0F, -1.0F, 4.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.6372F, 1.353F, -0.6487F));

		bone2.m_171599_("cube_r12", CubeListBuilder.m_171558_().m_171514_(24, 0).m_171488_(-3.0F, -2.0F, -4.0F, 4.0F, 0.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(10.5709F, 0.0791F, 2.2033F, -0.4621F, 1.2783F, -0.4679F));

		// bone5 carries two 2-wide, 7-long boxes placed end to end. The first runs z from -6.0831
		// to 0.9169 and the second starts at 0.9169, giving one 14-unit strip. Its y rotation of
		// -0.1309, about -7.5 degrees, is mirrored by bone4's +0.1309.
		PartDefinition bone5 = bone2.m_171599_("bone5", CubeListBuilder.m_171558_().m_171514_(0, 26).m_171488_(-1.0F, -0.8677F, -6.0831F, 2.0F, 2.0F, 7.0F, new CubeDeformation(0.0F)).m_171514_(0, 35).m_171488_(-1.0F, -0.8677F, 0.9169F, 2.0F, 1.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.3807F, -1.1323F, 5.1081F, 0.0F, -0.1309F, 0.0F));

		bone5.m_171599_("cube_r13", CubeListBuilder.m_171558_().m_171514_(40, 8).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.8922F, 2.1096F, 0.2182F, 0.0F, 0.0F));

		// The returned PartDefinition is not kept because nothing is attached under bone9. Its 4
		// by 4 sheet spans -2 to 2 on x and y around the pivot, so a z rotation spins it in place.
		// The pivot sits at z -5.0831, one unit in from the strip's end at -6.0831.
		bone5.m_171599_("bone9", CubeListBuilder.m_171558_().m_171514_(26, 43).m_171488_(-2.0F, -2.0F, -1.25F, 4.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(48, 5).m_171488_(-0.5F, -0.5F, -1.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.1323F, -5.0831F));

		PartDefinition bone3 = bone7.m_171599_("bone3", CubeListBuilder.m_171558_(), PartPose.m_171419_(-8.7061F, -0.7751F, 5.9977F));

		bone3.m_171599_("cube_r14", CubeListBuilder.m_171558_().m_171514_(0, 9).m_171488_(-1.0F, -2.0F, -1.0F, 4.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.8773F, 1.0543F, -4.0786F, -0.6372F, -1.353F, 0.6487F));

		bone3.m_171599_("cube_r15", CubeListBuilder.m_171558_().m_171514_(0, 18).m_171488_(-1.0F, -2.0F, -5.0F, 4.0F, 0.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.9266F, 1.0842F, -1.9573F, -0.6372F, -1.353F, 0.6487F));

		// bone4's two boxes also join end to end, running z -8 to -1 and -1 to 6. bone8 below is
		// placed at z -8, the end of that strip.
		PartDefinition bone4 = bone3.m_171599_("bone4", CubeListBuilder.m_171558_().m_171514_(18, 26).m_171488_(-1.0F, -2.0F, -8.0F, 2.0F, 2.0F, 7.0F, new CubeDeformation(0.0F)).m_171514_(18, 35).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 1.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.7061F, 1.0548F, 2.9554F, 0.0F, 0.1309F, 0.0F));

		bone4.m_171599_("cube_r16", CubeListBuilder.m_171558_().m_171514_(36, 34).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.7599F, 0.1927F, 0.2182F, 0.0F, 0.0F));

		bone4.m_171599_("bone8", CubeListBuilder.m_171558_().m_171514_(44, 19).m_171488_(-2.0F, -2.0F, -0.25F, 4.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(48, 3).m_171488_(-0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -1.0F, -8.0F));

		// bone6 holds two mirrored groups of small pieces. cube_r17 to cube_r21 sit near x 0 with
		// y rotation -0.1309. cube_r22 to cube_r25 sit between x -7.36 and -7.86 with +0.1309.
		PartDefinition bone6 = bone7.m_171599_("bone6", CubeListBuilder.m_171558_(), PartPose.m_171419_(2.995F, 0.7798F, 13.6578F));

		bone6.m_171599_("cube_r17", CubeListBuilder.m_171558_().m_171514_(48, 0).m_171488_(0.0F, -3.0F, -1.0F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, 2.0F, 0.0F, 0.0F, -0.1309F, 0.0F));

		bone6.m_171599_("cube_r18", CubeListBuilder.m_171558_().m_171514_(0, 47).m_171488_(0.0F, -3.0F, -1.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -0.1309F, 0.0F));

		bone6.m_171599_("cube_r19", CubeListBuilder.m_171558_().m_171514_(18, 47).m_171488_(0.5F, -3.0F, -2.0F, 0.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.3607F, -4.959F, 2.7396F, 1.2654F, -0.1309F, 0.0F));

		bone6.m_171599_("cube_r20", CubeListBuilder.m_171558_().m_171514_(22, 47).m_171488_(0.0F, -3.0F, -1.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.2822F, -3.0516F, 2.1434F, 1.2654F, -0.1309F, 0.0F));

		bone6.m_171599_("cube_r21", CubeListBuilder.m_171558_().m_171514_(34, 46).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, -0.5F, 0.0F, 0.0F, -0.1309F, 0.0F));

		bone6.m_171599_("cube_r22", CubeListBuilder.m_171558_().m_171514_(14, 47).m_171488_(-0.5F, -1.0F, -2.0F, 0.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-7.7478F, -5.5604F, 0.84F, 1.2654F, 0.1309F, 0.0F));

		bone6.m_171599_("cube_r23", CubeListBuilder.m_171558_().m_171514_(26, 47).m_171488_(-1.0F, -1.0F, -1.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-7.8263F, -3.653F, 0.2437F, 1.2654F, 0.1309F, 0.0F));

		bone6.m_171599_("cube_r24", CubeListBuilder.m_171558_().m_171514_(30, 47).m_171488_(-1.0F, -1.0F, -1.0F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(44, 23).m_171488_(-1.0F, -2.5F, -1.0F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-7.3595F, 0.0F, -0.0086F, 0.0F, 0.1309F, 0.0F));

		bone6.m_171599_("cube_r25", CubeListBuilder.m_171558_().m_171514_(42, 46).m_171488_(-1.0F, -1.0F, -1.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-7.8595F, -2.0F, -0.0086F, 0.0F, 0.1309F, 0.0F));

		// UVs for every box are computed against this 64 by 64 texture size, so the texOffs values
		// above are laid out within it.
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	/**
	 * Left empty, so the pose stays as built in createBodyLayer unless a subclass, such as the one in
	 * AirplaneRenderer, animates it first. The entity and movement arguments have no effect here.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	/**
	 * Renders only bone7. ModelPart rendering draws a part's boxes and then its children, each
	 * under its own pose, so the whole tree is drawn. The color and alpha multipliers pass
	 * unchanged to every box.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		bone7.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
