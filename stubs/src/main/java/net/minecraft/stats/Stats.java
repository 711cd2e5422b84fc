// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.stats;

import net.minecraft.resources.ResourceLocation;

public class Stats {
    public static final StatType<ResourceLocation> f_12988_ = new StatType<>(); // CUSTOM
    public static final ResourceLocation f_12994_ = new ResourceLocation("walk_one_cm"); // WALK_ONE_CM
    public static final ResourceLocation f_12995_ = new ResourceLocation("crouch_one_cm"); // CROUCH_ONE_CM
    public static final ResourceLocation f_12996_ = new ResourceLocation("sprint_one_cm"); // SPRINT_ONE_CM
}
