/*
 * Builds and animates a figure made of two jointed legs, a head carrying a mouth and two eyes, and
 * a ring-shaped wheel, drawn from a BonecaRenderState. createBodyLayer defines the part tree and
 * its UV layout on a 128 by 128 texture. The constructor looks up parts by name in the baked root
 * and binds the walk and idle keyframe animations to it. Each frame setupAnim resets every part
 * and turns the head toward the clamped look angles. It then applies the walk animation, driven by
 * walk position and speed, and the idle animation, driven by the copied AnimationState and age.
 */
package net.renverio.steal_brainrot.entity.render;

import net.minecraft.client.animation.KeyframeAnimation;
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
import net.minecraft.util.Mth;

public class BonecaModel extends EntityModel<BonecaRenderState> {
	// This layer location should be baked with EntityRendererProvider.Context in the entity renderer and passed into this model's constructor
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.parse("steal_brainrot:boneca"), "main");
	/**
	 * References into the part tree. Each one is fetched by the same name it is given in
	 * createBodyLayer.
	 */
	private final ModelPart right_leg;
	private final ModelPart right_leg2;
	private final ModelPart right_foot;
	private final ModelPart left_leg;
	private final ModelPart left_leg2;
	private final ModelPart left_foot;
	/**
	 * Of these parts, only head is posed directly in this class, in applyHeadRotation.
	 */
	private final ModelPart head;
	private final ModelPart upper_mouth;
	private final ModelPart right_eye;
	private final ModelPart right_eye2;
	private final ModelPart left_eye;
	private final ModelPart left_eye2;
	private final ModelPart wheel;

    /**
     * Both animations are bound to this model's root in the constructor, so each model instance
     * animates its own parts.
     */
    private final KeyframeAnimation walkingAnimation;
    private final KeyframeAnimation idlingAnimation;

	public BonecaModel(ModelPart root) {
		super(root);
		// The getChild lookups follow the nesting built in createBodyLayer: right_leg2 is a child
		// of right_leg, and right_foot a child of right_leg2. Each call must therefore go through
		// the parent that actually holds the child.
		this.right_leg = root.getChild("right_leg");
		this.right_leg2 = this.right_leg.getChild("right_leg2");
		this.right_foot = this.right_leg2.getChild("right_foot");
		this.left_leg = root.getChild("left_leg");
		this.left_leg2 = this.left_leg.getChild("left_leg2");
		this.left_foot = this.left_leg2.getChild("left_foot");
		this.head = root.getChild("head");
		this.upper_mouth = this.head.getChild("upper_mouth");
		// The eyes hang under upper_mouth, which hangs under head. Turning the head therefore
		// carries the mouth and both eyes with it.
		this.right_eye = this.upper_mouth.getChild("right_eye");
		this.right_eye2 = this.right_eye.getChild("right_eye2");
		this.left_eye = this.upper_mouth.getChild("left_eye");
		this.left_eye2 = this.left_eye.getChild("left_eye2");
		this.wheel = root.getChild("wheel");
        // Binds the shared keyframe definitions to this root, which already holds every part
        // defined in createBodyLayer.
        this.walkingAnimation = BonecaAnimations.walk.bake(root);
        this.idlingAnimation = BonecaAnimations.idle.bake(root);
	}

	/**
	 * Each addOrReplaceChild gives a part name, a list of boxes, and a pose. A box is an origin
	 * corner plus a size in model units, with a texture offset. The pose places the part's pivot
	 * relative to its parent's pivot.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Right-side parts call mirror() before each box to flip its UVs and mirror(false) after
		// it. Their x values are negated from the left side: right_leg sits at x -2.5 where
		// left_leg sits at 2.5.
		PartDefinition right_leg = partdefinition.addOrReplaceChild("right_leg", CubeListBuilder.create().texOffs(68, 84).mirror().addBox(-2.0F, 4.0F, -1.0F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)).mirror(false), PartPose.offset(-2.5F, 7.0F, 0.0F));

		// Rotations are in radians. -0.7854 tilts this small box about 45 degrees around x at the
		// bottom of the upper leg.
		right_leg.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(48, 71).mirror().addBox(-1.0F, -1.0F, -1.0F, 3.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).mirror(false), PartPose.offsetAndRotation(-1.0F, 9.0F, -0.5F, -0.7854F, 0.0F, 0.0F));

		// Offsets add down the chain. right_leg (-2.5, 7, 0) plus right_leg2 (-1, 6, -1) puts this
		// pivot at (-3.5, 13, -1) in root space, before any rotation.
		PartDefinition right_leg2 = right_leg.addOrReplaceChild("right_leg2", CubeListBuilder.create().texOffs(44, 85).mirror().addBox(-1.0F, 3.0F, 0.0F, 3.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(86, 77).mirror().addBox(-1.0F, 3.0F, 2.0F, 3.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)).mirror(false), PartPose.offset(-1.0F, 6.0F, -1.0F));

		// Adding (0.5, 9, 2) puts the foot pivot at (-3, 22, 1). Its three boxes are flat slabs
		// stacked at y 1, 0 and -0.75.
		PartDefinition right_foot = right_leg2.addOrReplaceChild("right_foot", CubeListBuilder.create().texOffs(48, 77).mirror().addBox(-1.5F, 1.0F, -5.5F, 3.0F, 1.0F, 7.0F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(68, 77).mirror().addBox(-1.5F, 0.0F, -4.5F, 3.0F, 1.0F, 6.0F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(60, 16).mirror().addBox(-1.5F, -0.75F, -2.5F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).mirror(false), PartPose.offset(0.5F, 9.0F, 2.0F));

		// 0.4363 rad is about 25 degrees, tipping this slab around x at the front of the foot, z
		// -4.5.
		right_foot.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(0, 83).mirror().addBox(-1.5F, 0.0F, -1.5F, 3.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)).mirror(false), PartPose.offsetAndRotation(0.0F, 0.0F, -4.5F, 0.4363F, 0.0F, 0.0F));

		// The left leg mirrors the right: same texture offsets without mirror(), with box and
		// pivot x values negated. Its foot pivot works out to (2.5 + 1 - 0.5, 22, 1) = (3, 22, 1).
		PartDefinition left_leg = partdefinition.addOrReplaceChild("left_leg", CubeListBuilder.create().texOffs(68, 84).addBox(-1.0F, 4.0F, -1.0F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offset(2.5F, 7.0F, 0.0F));

		left_leg.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(48, 71).addBox(-2.0F, -1.0F, -1.0F, 3.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.0F, 9.0F, -0.5F, -0.7854F, 0.0F, 0.0F));

		PartDefinition left_leg2 = left_leg.addOrReplaceChild("left_leg2", CubeListBuilder.create().texOffs(44, 85).addBox(-2.0F, 3.0F, 0.0F, 3.0F, 6.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(86, 77).addBox(-2.0F, 3.0F, 2.0F, 3.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offset(1.0F, 6.0F, -1.0F));

		PartDefinition left_foot = left_leg2.addOrReplaceChild("left_foot", CubeListBuilder.create().texOffs(48, 77).addBox(-1.5F, 1.0F, -5.5F, 3.0F, 1.0F, 7.0F, new CubeDeformation(0.0F))
		.texOffs(68, 77).addBox(-1.5F, 0.0F, -4.5F, 3.0F, 1.0F, 6.0F, new CubeDeformation(0.0F))
		.texOffs(60, 16).addBox(-1.5F, -0.75F, -2.5F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offset(-0.5F, 9.0F, 2.0F));

		left_foot.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(0, 83).addBox(-1.5F, 0.0F, -1.5F, 3.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -4.5F, 0.4363F, 0.0F, 0.0F));

		// The head pivot is at (1, -25, 1.6429). The fractional z values cancel out: the front box
		// starts at z 1.6429 - 13.6429 = -12 in root space.
		PartDefinition head = partdefinition.addOrReplaceChild("head", CubeListBuilder.create().texOffs(58, 33).addBox(-8.0F, -4.0F, -13.6429F, 14.0F, 2.0F, 9.0F, new CubeDeformation(0.0F))
		.texOffs(0, 56).addBox(-9.0F, -4.0F, -4.6429F, 16.0F, 2.0F, 13.0F, new CubeDeformation(0.0F))
		.texOffs(0, 39).addBox(-8.0F, -2.0F, -8.6429F, 14.0F, 2.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.offset(1.0F, -25.0F, 1.6429F));

		// upper_mouth's z offset of 3.3571 plus the head's 1.6429 totals 5. Its front box at z -18
		// therefore reaches -13 in root space.
		PartDefinition upper_mouth = head.addOrReplaceChild("upper_mouth", CubeListBuilder.create().texOffs(58, 44).addBox(-7.0F, -7.0F, -17.0F, 12.0F, 2.0F, 6.0F, new CubeDeformation(0.0F))
		.texOffs(0, 19).addBox(-8.0F, -10.0F, -11.0F, 14.0F, 5.0F, 15.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-9.0F, -5.0F, -9.0F, 16.0F, 5.0F, 14.0F, new CubeDeformation(0.0F))
		.texOffs(58, 19).addBox(-8.0F, -5.0F, -18.0F, 14.0F, 5.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -4.0F, 3.3571F));

		// The eye pivots sit at x -6 and 4 under upper_mouth. -0.0873 rad is about 5 degrees of
		// pitch and 0.2618 about 15 degrees of yaw, with opposite yaw signs for the two eyes.
		PartDefinition right_eye = upper_mouth.addOrReplaceChild("right_eye", CubeListBuilder.create().texOffs(0, 71).mirror().addBox(-3.0F, -3.0F, -3.0F, 6.0F, 6.0F, 6.0F, new CubeDeformation(0.0F)).mirror(false), PartPose.offsetAndRotation(-6.0F, -9.0F, -8.75F, -0.0873F, 0.2618F, 0.0F));

		// The same 6-unit cube at the same pivot, but inflated by 1.25 on every side, so it draws
		// 8.5 units across and encloses the inner eye cube. Its UVs start at 24, 71 instead of 0,
		// 71.
		right_eye.addOrReplaceChild("right_eye2", CubeListBuilder.create().texOffs(24, 71).mirror().addBox(-3.0F, -3.0F, -3.0F, 6.0F, 6.0F, 6.0F, new CubeDeformation(1.25F)).mirror(false), PartPose.offset(0.0F, 0.0F, 0.0F));

		PartDefinition left_eye = upper_mouth.addOrReplaceChild("left_eye", CubeListBuilder.create().texOffs(0, 71).addBox(-3.0F, -3.0F, -3.0F, 6.0F, 6.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.0F, -9.0F, -8.75F, -0.0873F, -0.2618F, 0.0F));

		left_eye.addOrReplaceChild("left_eye2", CubeListBuilder.create().texOffs(24, 71).addBox(-3.0F, -3.0F, -3.0F, 6.0F, 6.0F, 6.0F, new CubeDeformation(1.25F)), PartPose.offset(0.0F, 0.0F, 0.0F));

		// The wheel is one part built from symmetric boxes. Full-width rim pieces span x -6 to 6,
		// and paired 2-unit side pieces sit at x -6 to -4 and 4 to 6. The ring runs from y -18 to
		// 18 and z -16.5 to 16.5 around the pivot (0, -7, -0.5). Rotating this part about x
		// therefore turns the ring in place.
		partdefinition.addOrReplaceChild("wheel", CubeListBuilder.create().texOffs(60, 0).addBox(-6.0F, 14.0F, -7.5F, 12.0F, 3.0F, 5.0F, new CubeDeformation(0.0F))
		.texOffs(60, 8).addBox(-6.0F, 11.0F, -12.5F, 12.0F, 3.0F, 5.0F, new CubeDeformation(0.0F))
		.texOffs(58, 69).addBox(-6.0F, 6.0F, -15.5F, 12.0F, 5.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(58, 60).addBox(-6.0F, 0.0F, -16.5F, 12.0F, 6.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(80, 84).addBox(4.0F, 0.0F, -13.5F, 2.0F, 6.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(80, 84).addBox(-6.0F, 0.0F, -13.5F, 2.0F, 6.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(88, 60).addBox(4.0F, 8.0F, -9.5F, 2.0F, 3.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(88, 60).addBox(-6.0F, 8.0F, -9.5F, 2.0F, 3.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(16, 83).addBox(4.0F, 11.0F, -7.5F, 2.0F, 3.0F, 5.0F, new CubeDeformation(0.0F))
		.texOffs(16, 83).addBox(-6.0F, 11.0F, -7.5F, 2.0F, 3.0F, 5.0F, new CubeDeformation(0.0F))
		.texOffs(54, 85).addBox(4.0F, 6.0F, -12.5F, 2.0F, 5.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(54, 85).addBox(-6.0F, 6.0F, -12.5F, 2.0F, 5.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(60, 0).addBox(-6.0F, -17.0F, -7.5F, 12.0F, 3.0F, 5.0F, new CubeDeformation(0.0F))
		.texOffs(60, 8).addBox(-6.0F, -14.0F, -12.5F, 12.0F, 3.0F, 5.0F, new CubeDeformation(0.0F))
		.texOffs(58, 69).addBox(-6.0F, -11.0F, -15.5F, 12.0F, 5.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(58, 60).addBox(-6.0F, -6.0F, -16.5F, 12.0F, 6.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(80, 84).addBox(4.0F, -6.0F, -13.5F, 2.0F, 6.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(80, 84).addBox(-6.0F, -6.0F, -13.5F, 2.0F, 6.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(88, 60).addBox(4.0F, -11.0F, -9.5F, 2.0F, 3.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(88, 60).addBox(-6.0F, -11.0F, -9.5F, 2.0F, 3.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(16, 83).addBox(4.0F, -14.0F, -7.5F, 2.0F, 3.0F, 5.0F, new CubeDeformation(0.0F))
		.texOffs(16, 83).addBox(-6.0F, -14.0F, -7.5F, 2.0F, 3.0F, 5.0F, new CubeDeformation(0.0F))
		.texOffs(54, 85).addBox(4.0F, -11.0F, -12.5F, 2.0F, 5.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(54, 85).addBox(-6.0F, -11.0F, -12.5F, 2.0F, 5.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(54, 85).addBox(-6.0F, -11.0F, 9.5F, 2.0F, 5.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(54, 85).addBox(4.0F, -11.0F, 9.5F, 2.0F, 5.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(30, 83).addBox(-6.0F, -15.0F, -2.5F, 2.0F, 3.0F, 5.0F, new CubeDeformation(0.0F))
		.texOffs(30, 83).addBox(4.0F, -15.0F, -2.5F, 2.0F, 3.0F, 5.0F, new CubeDeformation(0.0F))
		.texOffs(16, 83).addBox(-6.0F, -14.0F, 2.5F, 2.0F, 3.0F, 5.0F, new CubeDeformation(0.0F))
		.texOffs(16, 83).addBox(4.0F, -14.0F, 2.5F, 2.0F, 3.0F, 5.0F, new CubeDeformation(0.0F))
		.texOffs(88, 60).addBox(-6.0F, -11.0F, 7.5F, 2.0F, 3.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(88, 60).addBox(4.0F, -11.0F, 7.5F, 2.0F, 3.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(80, 84).addBox(-6.0F, -6.0F, 10.5F, 2.0F, 6.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(80, 84).addBox(4.0F, -6.0F, 10.5F, 2.0F, 6.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(58, 60).addBox(-6.0F, -6.0F, 13.5F, 12.0F, 6.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(58, 69).addBox(-6.0F, -11.0F, 12.5F, 12.0F, 5.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(60, 8).addBox(-6.0F, -14.0F, 7.5F, 12.0F, 3.0F, 5.0F, new CubeDeformation(0.0F))
		.texOffs(60, 0).addBox(-6.0F, -17.0F, 2.5F, 12.0F, 3.0F, 5.0F, new CubeDeformation(0.0F))
		.texOffs(58, 52).addBox(-6.0F, -18.0F, -2.5F, 12.0F, 3.0F, 5.0F, new CubeDeformation(0.0F))
		.texOffs(54, 85).addBox(-6.0F, 6.0F, 9.5F, 2.0F, 5.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(54, 85).addBox(4.0F, 6.0F, 9.5F, 2.0F, 5.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(30, 83).addBox(-6.0F, 12.0F, -2.5F, 2.0F, 3.0F, 5.0F, new CubeDeformation(0.0F))
		.texOffs(30, 83).addBox(4.0F, 12.0F, -2.5F, 2.0F, 3.0F, 5.0F, new CubeDeformation(0.0F))
		.texOffs(16, 83).addBox(-6.0F, 11.0F, 2.5F, 2.0F, 3.0F, 5.0F, new CubeDeformation(0.0F))
		.texOffs(16, 83).addBox(4.0F, 11.0F, 2.5F, 2.0F, 3.0F, 5.0F, new CubeDeformation(0.0F))
		.texOffs(88, 60).addBox(-6.0F, 8.0F, 7.5F, 2.0F, 3.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(88, 60).addBox(4.0F, 8.0F, 7.5F, 2.0F, 3.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(80, 84).addBox(-6.0F, 0.0F, 10.5F, 2.0F, 6.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(80, 84).addBox(4.0F, 0.0F, 10.5F, 2.0F, 6.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(58, 60).addBox(-6.0F, 0.0F, 13.5F, 12.0F, 6.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(58, 69).addBox(-6.0F, 6.0F, 12.5F, 12.0F, 5.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(60, 8).addBox(-6.0F, 11.0F, 7.5F, 12.0F, 3.0F, 5.0F, new CubeDeformation(0.0F))
		.texOffs(60, 0).addBox(-6.0F, 14.0F, 2.5F, 12.0F, 3.0F, 5.0F, new CubeDeformation(0.0F))
		.texOffs(58, 52).addBox(-6.0F, 15.0F, -2.5F, 12.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -7.0F, -0.5F));

		// The texture is 128 by 128 pixels, and every texOffs above is laid out within it.
		return LayerDefinition.create(meshdefinition, 128, 128);
	}

    /**
     * Runs each frame with fresh state values. The order (reset, head, walk, idle) matters because
     * each later step starts from the pose left by the earlier ones.
     */
    @Override
    public void setupAnim(BonecaRenderState boneca) {
        // Restores every part to its baked pose. Without it, animation offsets from the previous
        // frame would carry into this one.
        this.root().getAllParts().forEach(ModelPart::resetPose);
        this.applyHeadRotation(boneca.yRot, boneca.xRot);

        // Walk keyframes are sampled from walkAnimationPos and walkAnimationSpeed, with 3 and 20
        // as the two scaling factors.
        this.walkingAnimation.applyWalk(boneca.walkAnimationPos, boneca.walkAnimationSpeed, 3f, 20f);
        // Idle keyframes play from the AnimationState copied into the render state, timed by
        // ageInTicks at speed 1.0.
        this.idlingAnimation.apply(boneca.idleAnimationState, boneca.ageInTicks, 1.0F);
    }

    /**
     * Takes angles in degrees. For example, a yaw of 50 is cut to 30 and becomes 30 × π/180 ≈
     * 0.524 rad, while a pitch of -40 becomes -25.
     */
    private void applyHeadRotation(float yRot, float xRot) {
        yRot = Mth.clamp(yRot, -30.0F, 30.0F);
        xRot = Mth.clamp(xRot, -25.0F, 45.0F);

        // Assigns the angles outright. ModelPart rotations are in radians, hence the conversion
        // from degrees.
        this.head.yRot = yRot * ((float)Math.PI / 180F);
        this.head.xRot = xRot * ((float)Math.PI / 180F);
    }
}
