/*
 * Turns a square ring of biome cells around a centre into a replacement biome taken from the
 * registry. A second key is tried if the first is missing, and nothing happens if neither exists.
 * corruptBiomeInRing walks quart coordinates (4-block cells), picks the cells on or just inside
 * the ring's edge, and calls corruptQuart for a band of heights. corruptQuart rewrites biomes in
 * the chunk holding that cell, flags the chunk as changed and resends its biomes.
 */
package solralor.overped.corruption;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.QuartPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeResolver;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.chunk.LevelChunk;

public class BiomeCorruptor {

	public static void corruptBiomeInRing(ServerLevel level, BlockPos center, int radius) {
		Registry<Biome> biomeRegistry = level.m_9598_().m_175515_(Registries.f_256952_);
		Optional<? extends Holder<Biome>> netherBiomeOpt = biomeRegistry.m_203636_(Biomes.f_48209_);
		if (netherBiomeOpt.isEmpty())
			netherBiomeOpt = biomeRegistry.m_203636_(Biomes.f_48175_);
		if (netherBiomeOpt.isEmpty())
			return;
		Holder<Biome> netherBiome = netherBiomeOpt.get();

		// Example: radius 20 gives qRadius 5, so cells at Chebyshev distance 4 or 5 from the
		// centre cell change. Any radius below 8 gives qRadius 1, and since the threshold becomes
		// 0, the whole 3 by 3 square changes.
		int qRadius = Math.max(1, radius / 4);
		int qCX = QuartPos.m_175400_(center.m_123341_());
		int qCZ = QuartPos.m_175400_(center.m_123343_());

		for (int qdx = -qRadius; qdx <= qRadius; qdx++) {
			for (int qdz = -qRadius; qdz <= qRadius; qdz++) {
				// Only the outer edge of the square (in quart units) is corrupted
				int dist = Math.max(Math.abs(qdx), Math.abs(qdz));
				if (dist >= qRadius - 1) {
					int qx = qCX + qdx;
					int qz = qCZ + qdz;
					// Seven quart levels are visited, from two below to four above the centre's
					// quart. A failure in one cell is ignored so the rest still proceed.
					for (int qy = -2; qy <= 4; qy++) {
						try {
							corruptQuart(level, netherBiome, qx, qy + QuartPos.m_175400_(center.m_123342_()), qz);
						} catch (Exception ignored) {}
					}
				}
			}
		}
	}

	private static void corruptQuart(ServerLevel level, Holder<Biome> target, int qx, int qy, int qz) {
		int blockX = QuartPos.m_175402_(qx);
		int blockY = QuartPos.m_175402_(qy);
		int blockZ = QuartPos.m_175402_(qz);

		// Converts block coordinates to chunk coordinates by dividing by 16.
		int chunkX = blockX >> 4;
		int chunkZ = blockZ >> 4;
		LevelChunk chunk = level.m_6325_(chunkX, chunkZ);
		if (chunk == null)
			return;

		// Replace quarts next to the target column, keep the chunk's existing biome elsewhere
		BiomeResolver resolver = (x, y, z, sampler) -> {
			int dx = Math.abs(x - qx);
			int dz = Math.abs(z - qz);
			// Columns within one quart of the target are replaced as well, so each call covers up
			// to a 3 by 3 quart patch, limited to this chunk.
			if (dx <= 1 && dz <= 1)
				return target;
			return chunk.m_203495_(x, y, z);
		};

		// The resolver ignores y and runs over the whole chunk, so every height in those columns
		// is replaced, not only qy.
		chunk.m_183442_(resolver, level.m_7726_().m_214994_().m_224579_());
		chunk.m_8092_(true);
		level.m_7726_().m_8450_(new BlockPos(blockX, blockY, blockZ));
		// Clients keep the biomes they were sent, so the changed chunk's are sent again.
		level.m_7726_().f_8325_.m_274524_(List.of(chunk));
	}
}
