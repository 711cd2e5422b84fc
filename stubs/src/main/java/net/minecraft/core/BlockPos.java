// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.core;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) { super(x, y, z); }

    /** containing */
    public static BlockPos m_274561_(double x, double y, double z) { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public static BlockPos containing(double x, double y, double z) { return m_274561_(x, y, z); }
    public static BlockPos m_274446_(net.minecraft.world.phys.Vec3 v) { return m_274561_(v.x, v.y, v.z); } // containing

    /** offset */
    public BlockPos m_7918_(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }
    /** immutable */
    public BlockPos m_7949_() { return this; }
    /** betweenClosed: every position of the box between the two corners */
    public static Iterable<BlockPos> m_121940_(BlockPos a, BlockPos b) {
        // Builds a list of new positions, x fastest, then z, then y; Minecraft yields one reused
        // mutable position lazily, x then y then z.
        java.util.List<BlockPos> out = new java.util.ArrayList<>();
        for (int y = Math.min(a.y, b.y); y <= Math.max(a.y, b.y); y++)
            for (int z = Math.min(a.z, b.z); z <= Math.max(a.z, b.z); z++)
                for (int x = Math.min(a.x, b.x); x <= Math.max(a.x, b.x); x++) out.add(new BlockPos(x, y, z));
        return out;
    }
    public BlockPos m_7494_() { return m_7918_(0, 1, 0); }   // above
    public BlockPos m_7495_() { return m_7918_(0, -1, 0); }  // below
    public BlockPos m_6630_(int n) { return m_7918_(0, n, 0); }   // above(n)
    public BlockPos m_6625_(int n) { return m_7918_(0, -n, 0); }  // below(n)
    public BlockPos m_122012_() { return m_7918_(0, 0, -1); } // north
    public BlockPos m_122019_() { return m_7918_(0, 0, 1); }  // south
    public BlockPos m_122024_() { return m_7918_(-1, 0, 0); } // west
    public BlockPos m_122029_() { return m_7918_(1, 0, 0); }  // east
    public BlockPos m_5484_(Direction d, int n) { return m_7918_(d.m_122429_() * n, d.m_122430_() * n, d.m_122431_() * n); } // relative(direction, n)
    public BlockPos above() { return m_7494_(); }
    public BlockPos below() { return m_7495_(); }
    /** relative(direction) */
    public BlockPos m_121945_(Direction d) { return m_7918_(d.m_122429_(), d.m_122430_(), d.m_122431_()); }
    /** asLong */
    public long m_121878_() { return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | ((long) y & 0xFFFL); }
    public static long m_121882_(int x, int y, int z) { return new BlockPos(x, y, z).m_121878_(); } // asLong(x, y, z)
    /** of(long) */
    public static BlockPos m_122022_(long v) { return new BlockPos((int) (v >> 38), (int) (v << 52 >> 52), (int) (v << 26 >> 38)); }
}
