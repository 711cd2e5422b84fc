// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.util;

public class Mth {
    public static int m_216271_(RandomSource r, int min, int max) { return min >= max ? min : min + r.m_188503_(max - min + 1); } // nextInt(random, min, max), inclusive
    public static int m_216287_(RandomSource r, int min, int max) { return min + r.m_188503_(max - min + 1); } // randomBetweenInclusive
}
