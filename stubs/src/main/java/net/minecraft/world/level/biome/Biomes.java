// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.level.biome;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla biomes the mod and the stand-in's dimensions name, registered with plain climates. */
public class Biomes {
    public static final ResourceKey<Biome> f_48202_ = register("plains", 0.8F, true); // PLAINS
    public static final ResourceKey<Biome> f_48209_ = register("nether_wastes", 2.0F, false); // NETHER_WASTES
    public static final ResourceKey<Biome> f_48175_ = register("basalt_deltas", 2.0F, false); // BASALT_DELTAS
    public static final ResourceKey<Biome> f_48210_ = register("the_end", 0.5F, false); // THE_END

    private static ResourceKey<Biome> register(String name, float temperature, boolean rain) {
        ResourceKey<Biome> key = ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation(name));
        ForgeRegistries.BIOMES.register(key.m_135782_(), new Biome(temperature, rain));
        return key;
    }
}
