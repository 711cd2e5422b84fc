// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.level.portal;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;

/** The empty obsidian frame (inside 2-21 wide, 3-21 high) around a lit fire. */
public class PortalShape {
    /** Fire lit at pos: inside a frame on a server, PortalSpawnEvent is posted and, unless cancelled, the frame fills with portal. */
    public static void tryLight(Level level, BlockPos pos) {
        if (level.m_5776_()) return;
        for (int[] d : new int[][] {{1, 0}, {0, 1}}) {
            List<BlockPos> inside = interior(level, pos, d[0], d[1]);
            if (inside == null) continue;
            // Each interior block gets the portal's default state, so a frame running along z is
            // filled with the x-axis form; the real shape sets each portal block's axis from the
            // frame's direction.
            if (!MinecraftForge.EVENT_BUS.post(new BlockEvent.PortalSpawnEvent(level, pos, level.m_8055_(pos))))
                for (BlockPos p : inside) level.m_7731_(p, Blocks.f_50142_.m_49966_(), 18);
            return;
        }
    }

    private static boolean is(Level l, BlockPos p, Block b) { return l.m_8055_(p).m_60734_() == b; }
    private static boolean open(Level l, BlockPos p) { return l.m_8055_(p).m_60795_() || is(l, p, Blocks.f_50083_); }

    private static List<BlockPos> interior(Level l, BlockPos pos, int dx, int dz) {
        BlockPos b = pos;
        for (int i = 0; i < 21 && open(l, b.m_7495_()); i++) b = b.m_7495_();
        int left = 0, right = 0, h = 0;
        while (left < 21 && open(l, b.m_7918_(-dx * (left + 1), 0, -dz * (left + 1)))) left++;
        while (right < 21 && open(l, b.m_7918_(dx * (right + 1), 0, dz * (right + 1)))) right++;
        BlockPos start = b.m_7918_(-dx * left, 0, -dz * left);
        int w = left + right + 1;
        while (h < 21 && open(l, start.m_6630_(h))) h++;
        if (w < 2 || w > 21 || h < 3) return null;
        List<BlockPos> inside = new ArrayList<>();
        for (int x = -1; x <= w; x++) for (int y = -1; y <= h; y++) {
            BlockPos p = start.m_7918_(dx * x, y, dz * x);
            boolean edgeX = x == -1 || x == w, edgeY = y == -1 || y == h;
            if (edgeX && edgeY) continue;
            if (edgeX || edgeY) { if (!is(l, p, Blocks.f_50080_)) return null; }
            else if (open(l, p)) inside.add(p); else return null;
        }
        return inside;
    }
}
