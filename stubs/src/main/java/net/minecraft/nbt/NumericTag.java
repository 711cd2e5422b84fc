// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.nbt;

/** One class for byte (1), short (2), int (3), long (4), float (5) and double (6) tags. */
public class NumericTag implements Tag {
    private final byte id;
    public final Number value;

    public NumericTag(int id, Number v) {
        this.id = (byte) id;
        value = switch (id) { case 1 -> v.byteValue(); case 2 -> v.shortValue(); case 3 -> v.intValue(); case 4 -> v.longValue(); case 5 -> v.floatValue(); default -> v.doubleValue(); };
    }

    public byte m_7060_() { return id; }
    public NumericTag m_6426_() { return this; }
    public String toString() { return value + new String[] {"", "b", "s", "", "L", "f", "d"}[id]; }
    public boolean equals(Object o) { return o instanceof NumericTag t && t.id == id && t.value.equals(value); }
    public int hashCode() { return value.hashCode() + id; }
}
