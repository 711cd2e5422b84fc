/*
 * Assigns overped biomes by nearest centre: one centre per biome sits evenly on a circle of radius
 * 3000 around the origin. Each x,z gets the biome of the closest centre, with y and the climate
 * sampler unused. The biome list and centres are static, shared by every instance and set together
 * by setModBiomes. CODEC builds a fresh instance with no state of its own, so that static data
 * decides the result.
 */
package solralor.overped.world;

import com.mojang.serialization.Codec;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.biome.Climate;

public class OverpedBiomeSource extends BiomeSource {

    public static final Codec<OverpedBiomeSource> CODEC =
            Codec.unit(OverpedBiomeSource::new);

    private static List<Holder<Biome>> modBiomes = List.of();
    private static int[][] cachedCenters = null;

    public static void setModBiomes(List<Holder<Biome>> biomes) {
        modBiomes = biomes;
        cachedCenters = buildCenters(biomes.size());
    }

    private static int[][] buildCenters(int count) {
        if (count <= 0) return new int[0][];
        int[][] centers = new int[count][2];
        for (int i = 0; i < count; i++) {
            // With four biomes the centres are (3000,0), (0,3000), (−3000,0) and (0,−3000), since
            // the int cast truncates the tiny cosine and sine leftovers to 0.
            double angle = 2.0D * Math.PI * i / count;
            centers[i][0] = (int) (3000 * Math.cos(angle));
            centers[i][1] = (int) (3000 * Math.sin(angle));
        }
        return centers;
    }

    public static void register() {
        Registry.m_122965_(
            BuiltInRegistries.f_256737_,
            new ResourceLocation("overped", "overped_biome_source"),
            CODEC
        );
    }

    @Override
    protected Codec<? extends BiomeSource> m_5820_() {
        return CODEC;
    }

    @Override
    protected Stream<Holder<Biome>> m_274359_() {
        return modBiomes.stream();
    }

    @Override
    public Holder<Biome> m_203407_(int x, int y, int z, Climate.Sampler sampler) {
        if (modBiomes.isEmpty()) {
            throw new IllegalStateException("OverpedBiomeSource: modBiomes \u043f\u0443\u0441\u0442");
        }

        int[][] centers = cachedCenters;
        if (centers == null || centers.length == 0) {
            return modBiomes.get(0);
        }

        int closest = 0;
        long minDist = Long.MAX_VALUE;
        for (int i = 0; i < centers.length; i++) {
            // Longs keep the squares of coordinates in the millions from overflowing; the strict
            // less-than lets the lower index win ties.
            long dx = x - centers[i][0];
            long dz = z - centers[i][1];
            long dist = dx * dx + dz * dz;
            if (dist < minDist) {
                minDist = dist;
                closest = i;
            }
        }
        return modBiomes.get(closest);
    }
}
