// Stand-in for Minecraft's GoalSelector (not the real game code): runs the goals by priority and flags.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class GoalSelector {
    private final List<Entry> entries = new ArrayList<>();
    private final Map<Goal.Flag, Entry> locks = new EnumMap<>(Goal.Flag.class);

    public void addGoal(int priority, Goal goal) { entries.add(new Entry(priority, goal)); }

    /**
     * One tick: running goals that can't continue stop; then each idle goal (in insertion order) whose flags are all
     * free or held by an interruptable goal of a higher priority number starts if it canUse, taking the flags from
     * those goals (which stop); then every running goal ticks.
     */
    public void tick() {
        for (Entry e : entries) if (e.running && !e.goal.canContinueToUse()) e.stop();
        for (Entry e : entries) {
            if (e.running || !e.goal.getFlags().stream().allMatch(f -> canTake(locks.get(f), e)) || !e.goal.canUse()) continue;
            for (Goal.Flag f : e.goal.getFlags()) {
                Entry old = locks.get(f);
                if (old != null && old.running) old.stop();
                locks.put(f, e);
            }
            e.running = true;
            e.goal.start();
        }
        for (Entry e : entries) if (e.running) e.goal.tick();
    }

    private static boolean canTake(Entry holder, Entry taker) {
        return holder == null || !holder.running || (holder.goal.isInterruptable() && taker.priority < holder.priority);
    }

    private final class Entry {
        final int priority;
        final Goal goal;
        boolean running;

        Entry(int priority, Goal goal) { this.priority = priority; this.goal = goal; }

        void stop() {
            running = false;
            goal.stop();
            locks.values().removeIf(e -> e == this);
        }
    }
}
