package net.renverio.steal_brainrot.entity.render;

import net.minecraft.client.animation.AnimationDefinition;

/**
 * Animations baked by TralaleroModel, and by OrcaleroModel through OrcaleroAnimations. The
 * keyframes are missing art, so each is a blank placeholder: a looping length with no channels,
 * which moves no part.
 */
public class TralaleroAnimations {
    public static final AnimationDefinition walk = AnimationDefinition.Builder.withLength(1.0F).looping().build();

    public static final AnimationDefinition idle = AnimationDefinition.Builder.withLength(2.0F).looping().build();
}
