// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

/** Runs the usable goals; a goal holding a flag blocks goals of lower priority (higher number) that need it. */
public class GoalSelector {
    private final Set<WrappedGoal> goals = new LinkedHashSet<>();

    public void m_25352_(int priority, Goal goal) { goals.add(new WrappedGoal(priority, goal)); } // addGoal
    public void addGoal(int priority, Goal goal) { m_25352_(priority, goal); }

    public void removeGoal(Goal goal) {
        goals.removeIf(w -> { if (w.getGoal() != goal) return false; if (w.m_7620_()) w.m_8041_(); return true; });
    }

    public Set<WrappedGoal> getAvailableGoals() { return goals; }

    /** One AI tick: stop what may not go on, start what can, tick what runs. */
    public void tick() {
        List<WrappedGoal> all = new ArrayList<>(goals);
        for (WrappedGoal w : all) if (w.m_7620_() && !w.m_8045_()) w.m_8041_();
        all.sort(Comparator.comparingInt(WrappedGoal::m_26012_));
        for (WrappedGoal w : all) {
            if (w.m_7620_() || !goals.contains(w)) continue;
            boolean blocked = false;
            for (WrappedGoal o : all) if (o != w && o.m_7620_() && o.m_26012_() <= w.m_26012_() && !Collections.disjoint(o.m_7684_(), w.m_7684_())) blocked = true;
            if (blocked || !w.m_8036_()) continue;
            for (WrappedGoal o : all) if (o.m_7620_() && !Collections.disjoint(o.m_7684_(), w.m_7684_())) o.m_8041_();
            w.m_8056_();
        }
        for (WrappedGoal w : new ArrayList<>(goals)) if (w.m_7620_()) w.m_8037_();
    }
}
