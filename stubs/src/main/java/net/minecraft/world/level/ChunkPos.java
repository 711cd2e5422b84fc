// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public class ChunkPos {
    public final int f_45578_; // x
    public final int f_45579_; // z
    public final int x, z;

    public ChunkPos(int x, int z) { this.f_45578_ = this.x = x; this.f_45579_ = this.z = z; }
    public ChunkPos(BlockPos pos) { this(pos.m_123341_() >> 4, pos.m_123343_() >> 4); }

    public long m_45588_() { return m_45589_(x, z); } // toLong
    public static long m_45589_(int x, int z) { return (long) x & 0xFFFFFFFFL | ((long) z & 0xFFFFFFFFL) << 32; } // asLong
    public int m_45604_() { return x << 4; } // getMinBlockX
    public int m_45605_() { return z << 4; } // getMinBlockZ
    public int m_45608_() { return (x << 4) + 15; } // getMaxBlockX
    public int m_45609_() { return (z << 4) + 15; } // getMaxBlockZ

    @Override public boolean equals(Object o) { return o instanceof ChunkPos c && c.x == x && c.z == z; }
    /**
     * Minecraft hashes x and z with its own mixing formula, so the iteration order of hashed
     * collections keyed by ChunkPos can differ.
     */
    @Override public int hashCode() { return Long.hashCode(m_45588_()); }
    @Override public String toString() { return "[" + x + ", " + z + "]"; }
}
