// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    private static Holder<DamageType> holder(ResourceKey<DamageType> key) { return net.minecraftforge.registries.ForgeRegistries.DAMAGE_TYPES.m_246971_(key); }

    public static DamageSource of(ResourceKey<DamageType> key, Entity direct, Entity causing) { return new DamageSource(holder(key), direct, causing); }

    public DamageSource m_269341_() { return of(DamageTypes.f_268444_, null, null); } // generic
    public DamageSource m_269075_(Player player) { return of(DamageTypes.f_268534_, player, player); } // playerAttack
    /**
     * Here player_explosion needs a Player as the cause; the game picks it whenever direct and
     * causing are both non-null.
     */
    public DamageSource m_269036_(Entity direct, Entity causing) { return of(causing instanceof Player ? DamageTypes.f_268448_ : DamageTypes.f_268565_, direct, causing); } // explosion
    public DamageSource m_268989_() { return of(DamageTypes.f_268671_, null, null); } // fall
}
