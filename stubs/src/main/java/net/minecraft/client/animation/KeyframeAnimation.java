// Stand-in for the game's KeyframeAnimation, not the real code: an AnimationDefinition bound to a baked model root.
package net.minecraft.client.animation;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.AnimationState;

public class KeyframeAnimation {
    private final AnimationDefinition definition;

    KeyframeAnimation(AnimationDefinition definition, ModelPart root) {
        // Channels would be bound here to the root's parts by name; the definition has none.
        this.definition = definition;
    }

    /** Plays the animation while the state is started, at the time elapsed since its start. */
    public void apply(AnimationState state, float ageInTicks, float speed) {
        if (state.isStarted()) {
            applyAt(state.getTimeInMillis(ageInTicks) * speed);
        }
    }

    /** Drives the animation by the limb swing: position scales the time, speed the strength. */
    public void applyWalk(float walkPos, float walkSpeed, float timeScale, float speedScale) {
        if (Math.min(walkSpeed * speedScale, 1.0F) > 0.0F) {
            applyAt(walkPos * 50.0F * timeScale);
        }
    }

    private void applyAt(float millis) {
        float seconds = millis / 1000.0F;
        float time = definition.looping() && definition.lengthInSeconds() > 0 ? seconds % definition.lengthInSeconds()
                : Math.min(seconds, definition.lengthInSeconds());
        // Each channel would be sampled at this time; there are none (the mod's keyframes are
        // missing art), so no part moves.
    }
}
