// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.level.biome;

import java.util.stream.Stream;

import com.mojang.serialization.Codec;

import net.minecraft.core.Holder;

public abstract class BiomeSource implements BiomeResolver {
    protected abstract Codec<? extends BiomeSource> m_5820_(); // codec
    protected abstract Stream<Holder<Biome>> m_274359_(); // collectPossibleBiomes
}
