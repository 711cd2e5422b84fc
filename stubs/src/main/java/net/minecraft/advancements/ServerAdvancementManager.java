// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.advancements;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

/** The server's advancements: the vanilla ones the mod names. */
public class ServerAdvancementManager {
    private final Map<ResourceLocation, Advancement> advancements = Map.of(
            new ResourceLocation("nether/all_potions"), new Advancement(Map.of("all_effects", new Criterion(Set.of(
                    "minecraft:speed", "minecraft:slowness", "minecraft:strength", "minecraft:jump_boost", "minecraft:regeneration",
                    "minecraft:resistance", "minecraft:fire_resistance", "minecraft:water_breathing", "minecraft:invisibility",
                    "minecraft:night_vision", "minecraft:weakness", "minecraft:poison", "minecraft:slow_falling")))));

    public Advancement m_136041_(ResourceLocation id) { return advancements.get(id); } // getAdvancement
    public Collection<Advancement> m_136028_() { return advancements.values(); } // getAllAdvancements
}
