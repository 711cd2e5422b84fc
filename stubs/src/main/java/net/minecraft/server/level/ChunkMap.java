// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.world.level.chunk.ChunkAccess;

public class ChunkMap {
    public void m_274524_(List<ChunkAccess> chunks) {} // resendBiomesForChunks: sent to clients, who share the level here
}
