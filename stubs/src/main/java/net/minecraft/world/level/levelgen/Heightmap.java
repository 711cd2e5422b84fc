// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.level.levelgen;

public class Heightmap {
    public enum Types { MOTION_BLOCKING }

    public long[] m_64239_() { return new long[0]; } // getRawData: heights are read from the blocks here
}
