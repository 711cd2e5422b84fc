// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.entity.raid;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;

/** The raids of a level. */
public class Raids {
    private final List<Raid> raids = new ArrayList<>();

    /** createOrExtendRaid: a player with Bad Omen in a village starts a raid there (or is in one already) */
    public Raid m_37963_(ServerPlayer player) {
        Raid raid = m_37970_(player.m_20183_(), 9216);
        if (raid == null) raids.add(raid = new Raid(player.m_20183_()));
        return raid;
    }

    /** getNearbyRaid: the nearest raid whose centre is closer than the square root of distSqr */
    public Raid m_37970_(BlockPos pos, int distSqr) {
        Raid best = null;
        double bestD = distSqr;
        for (Raid r : raids) {
            double d = r.m_37780_().m_123331_(pos);
            if (!r.m_37746_() && d < bestD) { best = r; bestD = d; }
        }
        return best;
    }

    public void tick() { raids.forEach(Raid::tick); raids.removeIf(Raid::m_37746_); }
}
