// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.core;

/** Biome cells of 4 blocks. */
public class QuartPos {
    public static int m_175400_(int block) { return block >> 2; } // fromBlock
    public static int m_175402_(int quart) { return quart << 2; } // toBlock
}
