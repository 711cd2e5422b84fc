// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();
    private byte type;

    public byte m_7060_() { return 9; }
    /** getElementType (0 while empty) */
    public byte m_7264_() { return type; }
    public Tag get(int i) { return list.get(i); }
    public int size() { return list.size(); }
    /**
     * A tag of another type than the first is accepted here, unlike Minecraft, whose ListTag
     * throws UnsupportedOperationException.
     */
    public void add(int i, Tag t) { if (list.isEmpty()) type = t.m_7060_(); list.add(i, t); }
    /** getCompound(i) */
    public CompoundTag m_128728_(int i) { return i >= 0 && i < size() && list.get(i) instanceof CompoundTag c ? c : new CompoundTag(); }
    public double m_128772_(int i) { return i >= 0 && i < size() && list.get(i) instanceof NumericTag n && n.m_7060_() == 6 ? n.value.doubleValue() : 0; } // getDouble
    public ListTag m_6426_() { ListTag l = new ListTag(); list.forEach(t -> l.add(t.m_6426_())); return l; }
    public String toString() { return list.stream().map(Tag::toString).collect(Collectors.joining(",", "[", "]")); }
}
