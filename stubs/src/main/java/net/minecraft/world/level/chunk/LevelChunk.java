// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.level.chunk;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeResolver;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

/** A loaded chunk: its sections (-64 to 320) and the biomes filled into it; unfilled quarts read the generator's source. */
public class LevelChunk extends ChunkAccess {
    final ServerLevel level;
    private final LevelChunkSection[] sections = new LevelChunkSection[24];
    private Map<Long, Holder<Biome>> biomes;

    public LevelChunk(ServerLevel level, ChunkPos pos) {
        super(pos);
        this.level = level;
        for (int i = 0; i < sections.length; i++) sections[i] = new LevelChunkSection(this, -64 + i * 16);
    }

    public LevelChunkSection[] m_7103_() { return sections; } // getSections

    /** The block a section holds at pos, or null */
    public BlockState sectionState(BlockPos pos) {
        int i = (pos.m_123342_() + 64) >> 4;
        return i < 0 || i >= sections.length ? null : sections[i].get(pos.m_123341_() & 15, pos.m_123342_() & 15, pos.m_123343_() & 15);
    }

    /** getNoiseBiome at quart coordinates */
    public Holder<Biome> m_203495_(int qx, int qy, int qz) {
        Holder<Biome> b = biomes == null ? null : biomes.get(BlockPos.m_121882_(qx, qy, qz));
        return b != null ? b : level.sourceBiome(qx, qy, qz);
    }

    /** fillBiomesFromNoise: every quart of the chunk from the resolver */
    public void m_183442_(BiomeResolver resolver, Climate.Sampler sampler) {
        Map<Long, Holder<Biome>> filled = new HashMap<>();
        int qx0 = pos.x << 2, qz0 = pos.z << 2;
        for (int qx = qx0; qx < qx0 + 4; qx++)
            for (int qz = qz0; qz < qz0 + 4; qz++)
                for (int qy = -16; qy < 80; qy++) filled.put(BlockPos.m_121882_(qx, qy, qz), resolver.m_203407_(qx, qy, qz, sampler));
        biomes = filled;
    }

    public void m_8092_(boolean v) {} // setUnsaved: saving is not modelled

    /** getBlockEntitiesPos: where this chunk's block entities stand, a new set */
    public Set<BlockPos> m_5928_() {
        Set<BlockPos> in = new HashSet<>();
        for (BlockPos p : level.blockEntityMap().keySet()) if (p.m_123341_() >> 4 == pos.x && p.m_123343_() >> 4 == pos.z) in.add(p);
        return in;
    }

    public void m_8114_(BlockPos p) { level.blockEntityMap().remove(p); } // removeBlockEntity

    /** getHeightmaps: none kept here, heights are read from the blocks */
    public Collection<Map.Entry<Heightmap.Types, Heightmap>> m_6890_() { return List.of(); }
}
