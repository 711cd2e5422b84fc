// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.advancements;

import java.util.Map;

public class Advancement {
    private final Map<String, Criterion> criteria;

    public Advancement(Map<String, Criterion> criteria) { this.criteria = criteria; }

    public Map<String, Criterion> m_138325_() { return criteria; } // getCriteria
}
