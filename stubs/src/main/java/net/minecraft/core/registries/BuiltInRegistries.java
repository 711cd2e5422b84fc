// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraftforge.registries.ForgeRegistries;

public class BuiltInRegistries {
    public static final Registry<com.mojang.serialization.Codec<? extends net.minecraft.world.level.biome.BiomeSource>> f_256737_ = new net.minecraftforge.registries.ForgeRegistry<>("worldgen/biome_source", null); // BIOME_SOURCE
    public static final Registry<ParticleType<?>> f_257034_ = ForgeRegistries.PARTICLE_TYPES; // PARTICLE_TYPE
}
