// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;

public interface LevelReader extends BlockGetter {
    boolean m_5776_(); // isClientSide
    default boolean isClientSide() { return m_5776_(); }
    boolean m_45527_(BlockPos pos); // canSeeSky
    int m_45517_(LightLayer layer, BlockPos pos); // getBrightness
    Holder<Biome> m_204166_(BlockPos pos); // getBiome
    default boolean m_46749_(BlockPos pos) { return true; } // isLoaded
    default boolean m_46805_(BlockPos pos) { return m_46749_(pos); } // hasChunkAt
    default boolean m_46861_(BlockPos pos) { return m_45527_(pos); } // canSeeSkyFromBelowWater
    default int m_151558_() { return 320; } // getMaxBuildHeight
    default int m_141937_() { return -64; } // getMinBuildHeight
}
