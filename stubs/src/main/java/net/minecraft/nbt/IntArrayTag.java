// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.nbt;

import java.util.Arrays;
import java.util.stream.Collectors;

public class IntArrayTag implements Tag {
    final int[] v;

    public IntArrayTag(int[] v) { this.v = v; }

    public byte m_7060_() { return 11; }
    public IntArrayTag m_6426_() { return new IntArrayTag(v.clone()); }
    public String toString() { return Arrays.stream(v).mapToObj(String::valueOf).collect(Collectors.joining(",", "[I;", "]")); }
    public boolean equals(Object o) { return o instanceof IntArrayTag t && Arrays.equals(t.v, v); }
    public int hashCode() { return Arrays.hashCode(v); }
}
