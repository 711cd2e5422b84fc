// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.level.biome;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla biomes the mod and the stand-in's dimensions name. */
public class Biomes {
    public static final ResourceKey<Biome> f_48202_ = register("plains"); // PLAINS
    public static final ResourceKey<Biome> f_48209_ = register("nether_wastes"); // NETHER_WASTES
    public static final ResourceKey<Biome> f_48175_ = register("basalt_deltas"); // BASALT_DELTAS
    public static final ResourceKey<Biome> f_48210_ = register("the_end"); // THE_END

    private static ResourceKey<Biome> register(String name) {
        ResourceKey<Biome> key = ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation(name));
        ForgeRegistries.BIOMES.register(key.m_135782_(), new Biome());
        return key;
    }
}
