// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.advancements;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class Advancement {
    private final ResourceLocation id;
    private final Map<String, Criterion> criteria;

    public Advancement(ResourceLocation id, Map<String, Criterion> criteria) { this.id = id; this.criteria = criteria; }

    public ResourceLocation m_138327_() { return id; } // getId
    public Map<String, Criterion> m_138325_() { return criteria; } // getCriteria
}
