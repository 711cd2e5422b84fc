// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public class DamageTypeTags {
    public static final TagKey<DamageType> f_268745_ = create("is_fire"); // IS_FIRE
    public static final TagKey<DamageType> f_268415_ = create("is_explosion"); // IS_EXPLOSION
    public static final TagKey<DamageType> f_268549_ = create("is_fall"); // IS_FALL
    public static final TagKey<DamageType> IS_FIRE = f_268745_;
    public static final TagKey<DamageType> IS_EXPLOSION = f_268415_;

    /**
     * Tag members come from TagKey's fixed table here, not from data packs as in the game.
     */
    private static TagKey<DamageType> create(String id) { return TagKey.m_203882_(Registries.f_268580_, new ResourceLocation(id)); }
}
