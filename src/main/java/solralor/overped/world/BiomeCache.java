/*
 * Holds the overped biomes shared between world-generation handlers; starts empty.
 */
package solralor.overped.world;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;

public class BiomeCache {
    public static List<Holder<Biome>> modBiomes = List.of();
}
