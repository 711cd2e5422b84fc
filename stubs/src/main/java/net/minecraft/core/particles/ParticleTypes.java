// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla particle types the mod names, under their vanilla ids. */
public class ParticleTypes {
    public static final SimpleParticleType f_123744_ = reg("flame"); // FLAME
    public static final SimpleParticleType f_123755_ = reg("large_smoke"); // LARGE_SMOKE
    public static final SimpleParticleType f_123756_ = reg("lava"); // LAVA
    public static final SimpleParticleType f_123762_ = reg("smoke"); // SMOKE
    public static final SimpleParticleType f_123783_ = reg("ash"); // ASH
    public static final SimpleParticleType f_123748_ = reg("happy_villager"); // HAPPY_VILLAGER
    public static final SimpleParticleType f_123760_ = reg("portal"); // PORTAL
    public static final SimpleParticleType f_123784_ = reg("crimson_spore"); // CRIMSON_SPORE
    public static final SimpleParticleType f_123785_ = reg("warped_spore"); // WARPED_SPORE
    public static final SimpleParticleType f_123810_ = reg("entity_effect"); // ENTITY_EFFECT
    public static final SimpleParticleType f_175830_ = reg("electric_spark"); // ELECTRIC_SPARK
    public static final SimpleParticleType f_175834_ = reg("small_flame"); // SMALL_FLAME
    public static final SimpleParticleType FLAME = f_123744_, LARGE_SMOKE = f_123755_, LAVA = f_123756_;

    static SimpleParticleType reg(String id) {
        SimpleParticleType t = new SimpleParticleType(false);
        ForgeRegistries.PARTICLE_TYPES.register(new ResourceLocation(id), t);
        return t;
    }
}
