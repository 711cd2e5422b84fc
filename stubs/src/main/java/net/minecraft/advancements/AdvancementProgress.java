// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.advancements;

import java.util.HashSet;
import java.util.Set;

/** Which criteria of one advancement a player has; done when it has all. */
public class AdvancementProgress {
    private final Advancement advancement;
    private final Set<String> done = new HashSet<>();

    public AdvancementProgress(Advancement advancement) { this.advancement = advancement; }

    public boolean m_8193_() { return done.containsAll(advancement.m_138325_().keySet()); } // isDone
    public boolean m_8196_(String criterion) { return advancement.m_138325_().containsKey(criterion) && done.add(criterion); } // grantProgress
    public boolean m_8209_(String criterion) { return done.remove(criterion); } // revokeProgress
}
