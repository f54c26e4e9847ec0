/*
 * A single-box model for SahurRenderState. The mesh from createBodyLayer is baked into the root
 * passed here, and setupAnim only resets that root's parts.
 */
package net.renverio.steal_brainrot.entity.render;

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

/**
 * Blank placeholder: the real geometry is missing art, so the body is a single box that comes out
 * about the size of the hitbox once the renderer's scale is applied.
 */
public class SahurModel extends EntityModel<SahurRenderState> {
    /**
     * The key shared by the registration of createBodyLayer and the baking of this model's root.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("steal_brainrot", "sahur"), "main");

    public SahurModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        // A column of 16 by 48 by 16 units, one block square and three blocks tall. The offset of
        // 24 turns its y span of -48..0 into -24..24.
        partdefinition.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-8.0F, -48.0F, -8.0F, 16.0F, 48.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 24.0F, 0.0F));

        return LayerDefinition.create(meshdefinition, 64, 64);
    }

    @Override
    public void setupAnim(SahurRenderState state) {
        // Nothing from the state is applied, so the column stays still; resetting clears any pose
        // left on the shared model.
        this.root().getAllParts().forEach(ModelPart::resetPose);
    }
}
