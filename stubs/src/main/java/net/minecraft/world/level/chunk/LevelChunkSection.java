// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/** 16×16×16 blocks of a chunk; a position never set here reads null (the level's own). */
public class LevelChunkSection {
    private final LevelChunk chunk;
    private final int bottomY;
    private BlockState[] states;

    LevelChunkSection(LevelChunk chunk, int bottomY) { this.chunk = chunk; this.bottomY = bottomY; }

    BlockState get(int x, int y, int z) { return states == null ? null : states[(y << 8) | (z << 4) | x]; }

    /** setBlockState: by local x y z; overrides what the level held there */
    public BlockState m_62991_(int x, int y, int z, BlockState state, boolean useLocks) {
        if (states == null) states = new BlockState[4096];
        BlockState old = states[(y << 8) | (z << 4) | x];
        states[(y << 8) | (z << 4) | x] = state;
        chunk.level.blockChangedInSection(new BlockPos(chunk.m_7697_().m_45604_() + x, bottomY + y, chunk.m_7697_().m_45605_() + z));
        return old;
    }

    public void m_62981_() {} // acquire
    public void m_63006_() {} // release
}
