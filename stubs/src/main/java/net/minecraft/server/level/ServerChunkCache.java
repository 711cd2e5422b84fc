// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.ChunkEvent;

/** The chunks of a level: loaded when a player comes within VIEW chunks (ChunkEvent.Load), kept loaded. */
public class ServerChunkCache {
    public static final int VIEW = 3;
    private final ServerLevel level;
    private final ChunkGenerator generator;
    private final RandomState randomState = new RandomState();
    private final Map<Long, LevelChunk> chunks = new HashMap<>();
    public final ChunkMap f_8325_ = new ChunkMap(); // chunkMap

    ServerChunkCache(ServerLevel level, ChunkGenerator generator) { this.level = level; this.generator = generator; }

    public ChunkGenerator m_8481_() { return generator; } // getGenerator
    public RandomState m_214994_() { return randomState; } // randomState
    public int m_8482_() { return chunks.size(); } // getLoadedChunksCount
    public void m_8450_(BlockPos pos) {} // blockChanged: sent to clients, who share the level here

    /** The chunk if loaded, else null */
    public LevelChunk loaded(int cx, int cz) { return chunks.get(ChunkPos.m_45589_(cx, cz)); }

    /** The chunk, loaded first if need be */
    public LevelChunk getChunk(int cx, int cz) {
        LevelChunk c = loaded(cx, cz);
        if (c == null) {
            c = new LevelChunk(level, new ChunkPos(cx, cz));
            chunks.put(ChunkPos.m_45589_(cx, cz), c);
            MinecraftForge.EVENT_BUS.post(new ChunkEvent.Load(c, level));
        }
        return c;
    }

    /** Loads the chunks around each player of the level. */
    void tick() {
        for (ServerPlayer p : level.m_6907_()) {
            ChunkPos c = p.m_146902_();
            for (int dx = -VIEW; dx <= VIEW; dx++) for (int dz = -VIEW; dz <= VIEW; dz++) getChunk(c.x + dx, c.z + dz);
        }
    }
}
