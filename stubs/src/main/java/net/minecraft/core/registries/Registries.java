// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.registries.ForgeRegistries;

public class Registries {
    public static final ResourceKey<Registry<CreativeModeTab>> f_279569_ = ForgeRegistries.CREATIVE_MODE_TABS.getRegistryKey(); // CREATIVE_MODE_TAB
    public static final ResourceKey<Registry<Biome>> f_256952_ = ForgeRegistries.BIOMES.getRegistryKey(); // BIOME
    public static final ResourceKey<Registry<DamageType>> f_268580_ = ForgeRegistries.DAMAGE_TYPES.getRegistryKey(); // DAMAGE_TYPE
}
