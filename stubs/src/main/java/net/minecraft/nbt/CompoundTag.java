// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

public class CompoundTag implements Tag {
    /**
     * Keys keep their insertion order, so toString lists them as they were put; Minecraft's
     * CompoundTag holds a HashMap, which keeps no such order.
     */
    private final Map<String, Tag> map = new LinkedHashMap<>();

    public byte m_7060_() { return 10; }
    public CompoundTag m_6426_() { CompoundTag c = new CompoundTag(); map.forEach((k, v) -> c.map.put(k, v.m_6426_())); return c; }
    /** get */
    public Tag m_128423_(String k) { return map.get(k); }
    /** put */
    public Tag m_128365_(String k, Tag v) { return map.put(k, v); }
    public void m_128405_(String k, int v) { map.put(k, new NumericTag(3, v)); }     // putInt
    public void m_128356_(String k, long v) { map.put(k, new NumericTag(4, v)); }    // putLong
    public void m_128347_(String k, double v) { map.put(k, new NumericTag(6, v)); }  // putDouble
    public void m_128379_(String k, boolean v) { map.put(k, new NumericTag(1, v ? 1 : 0)); } // putBoolean
    public void m_128359_(String k, String v) { map.put(k, StringTag.m_129297_(v)); } // putString
    public void m_128362_(String k, UUID u) { // putUUID
        long m = u.getMostSignificantBits(), l = u.getLeastSignificantBits();
        map.put(k, new IntArrayTag(new int[] {(int) (m >> 32), (int) m, (int) (l >> 32), (int) l}));
    }
    private Number num(String k) { return map.get(k) instanceof NumericTag n ? n.value : 0; }
    public int m_128451_(String k) { return num(k).intValue(); }         // getInt
    public long m_128454_(String k) { return num(k).longValue(); }       // getLong
    public double m_128459_(String k) { return num(k).doubleValue(); }   // getDouble
    public boolean m_128471_(String k) { return num(k).byteValue() != 0; } // getBoolean
    public String m_128461_(String k) { return map.get(k) instanceof StringTag s ? s.m_7916_() : ""; } // getString
    public CompoundTag m_128469_(String k) { return map.get(k) instanceof CompoundTag c ? c : new CompoundTag(); } // getCompound
    /** getList(key, element type) */
    public ListTag m_128437_(String k, int type) { return map.get(k) instanceof ListTag l && (l.isEmpty() || l.m_7264_() == type) ? l : new ListTag(); }
    /** getUUID */
    public UUID m_128342_(String k) { int[] a = ((IntArrayTag) map.get(k)).v; return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL); }
    /** contains */
    public boolean m_128441_(String k) { return map.containsKey(k); }
    /** contains(key, type) */
    public boolean m_128425_(String k, int type) { return map.containsKey(k) && map.get(k).m_7060_() == type; }
    /** getAllKeys */
    public Set<String> m_128431_() { return map.keySet(); }
    public boolean equals(Object o) { return o instanceof CompoundTag c && c.map.equals(map); }
    public int hashCode() { return map.hashCode(); }
    public String toString() {
        return map.entrySet().stream().map(e -> (TagParser.bare(e.getKey()) ? e.getKey() : StringTag.quote(e.getKey())) + ":" + e.getValue())
                .collect(Collectors.joining(",", "{", "}"));
    }
}
