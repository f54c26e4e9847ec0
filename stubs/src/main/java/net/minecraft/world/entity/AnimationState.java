// Stand-in for Minecraft's AnimationState (not the real game code): when an animation was started.
package net.minecraft.world.entity;

public class AnimationState {
    private static final int STOPPED = Integer.MIN_VALUE;
    private int startTick = STOPPED;

    public void start(int tickCount) { startTick = tickCount; }
    public boolean isStarted() { return startTick != STOPPED; }
    public void copyFrom(AnimationState other) { startTick = other.startTick; }

    /** Milliseconds since the start at the given age in ticks (20 ticks a second); 0 when stopped. */
    public long getTimeInMillis(float ageInTicks) {
        return isStarted() ? (long) ((ageInTicks - startTick) * 50.0F) : 0L;
    }
}
