// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.nbt;

public interface Tag {
    /** getId: 1 byte … 6 double, 8 string, 9 list, 10 compound, 11 int array */
    byte m_7060_();
    /** copy */
    Tag m_6426_();
    /** getAsString */
    default String m_7916_() { return toString(); }
}
