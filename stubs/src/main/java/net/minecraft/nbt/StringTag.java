// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.nbt;

public class StringTag implements Tag {
    private final String s;

    private StringTag(String s) { this.s = s; }

    /** valueOf */
    public static StringTag m_129297_(String s) { return new StringTag(s); }
    public byte m_7060_() { return 8; }
    public StringTag m_6426_() { return this; }
    public String m_7916_() { return s; }
    public String toString() { return quote(s); }
    /**
     * Always uses double quotes; Minecraft uses single ones when a double quote comes first in the
     * text.
     */
    static String quote(String s) { return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"'; }
    public boolean equals(Object o) { return o instanceof StringTag t && t.s.equals(s); }
    public int hashCode() { return s.hashCode(); }
}
