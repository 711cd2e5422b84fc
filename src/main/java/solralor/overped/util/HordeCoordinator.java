package solralor.overped.util;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

/**
 * Tracks which Mob owns which BlockPos so that several mobs
 * do not target the same block at once.
 */
public class HordeCoordinator {

    /**
     * Two maps mirror each other, so each mob holds at most one position and each position has at
     * most one owner. Every update must touch both.
     */
    private static final Map<BlockPos, UUID> claimedBlocks = new ConcurrentHashMap<>();
    private static final Map<UUID, BlockPos> mobClaims    = new ConcurrentHashMap<>();
    private static long lastCleanup = 0;

    /** Claims the position for the mob, dropping its previous claim; false if another mob owns it. */
    public static boolean tryClaim(Mob mob, BlockPos pos) {
        UUID existing = claimedBlocks.get(pos);
        if (existing != null && !existing.equals(mob.m_20148_())) return false;

        // Re-claiming the same position keeps it. Moving to a new one frees the old position so it
        // does not stay blocked.
        BlockPos prev = mobClaims.put(mob.m_20148_(), pos);
        if (prev != null && !prev.equals(pos)) {
            claimedBlocks.remove(prev);
        }
        claimedBlocks.put(pos, mob.m_20148_());
        return true;
    }

    /** Drops the mob's current claim, if any. */
    public static void release(Mob mob) {
        BlockPos pos = mobClaims.remove(mob.m_20148_());
        // The two-argument remove only drops the entry while it still names this mob.
        if (pos != null) claimedBlocks.remove(pos, mob.m_20148_());
    }

    /** Returns true if another mob already owns this position. */
    public static boolean isClaimed(BlockPos pos, Mob mob) {
        UUID owner = claimedBlocks.get(pos);
        return owner != null && !owner.equals(mob.m_20148_());
    }

    /** Periodic cleanup: every 100 game ticks, remove claims on blocks that have become air. */
    public static void tick(Level level) {
        long now = level.m_46467_();
        // lastCleanup is one static value for every level passed in. For example, now 250 after a
        // cleanup at 200 is skipped, whichever level called.
        if (now - lastCleanup < 100) return;
        lastCleanup = now;

        // Ids are collected first and removed afterwards, so neither map is edited while mobClaims
        // is being walked.
        Set<UUID> toRemove = Collections.newSetFromMap(new ConcurrentHashMap<>());
        mobClaims.forEach((uuid, pos) -> {
            if (level.m_8055_(pos).m_60795_()) toRemove.add(uuid);
        });
        toRemove.forEach(uuid -> {
            BlockPos p = mobClaims.remove(uuid);
            if (p != null) claimedBlocks.remove(p);
        });
    }
}
