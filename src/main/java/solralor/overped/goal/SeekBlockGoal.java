package solralor.overped.goal;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * Actively searches for interesting blocks within 16 blocks and breaks them.
 *
 * While moving toward a target the mob uses direct velocity-based movement
 * in addition to the pathfinding system.
 *
 *  Scan:    every 40 ticks (~2 s), expanding shells r=0→16, Y ±8 per column
 *  Fly:     horizontal velocity points directly at the target each tick
 *  Path:    moveTo() refreshed every 10 ticks
 */
public class SeekBlockGoal extends Goal {

    private static final int    SCAN_RADIUS  = 16;
    private static final int    SCAN_Y_RANGE = 8;
    private static final int    SCAN_INTERVAL = 40;   // ticks between scans (~2 s)
    private static final double BREAK_RADIUS_SQ = 36.0;
    private static final int    REPATH_INT   = 10;

    // Direct-fly speed toward the target (blocks / tick)
    private static final double FLY_SPEED    = 0.12;

    private final Mob    mob;
    private final double speedModifier;
    @Nullable private BlockPos targetPos;
    private int scanTimer  = 0;
    private int repathTimer = 0;

    public SeekBlockGoal(Mob mob, double speedModifier) {
        this.mob           = mob;
        this.speedModifier = speedModifier;
        // Spreads the first scan across mobs so they don't all scan on the same tick.
        this.scanTimer     = mob.m_19879_() % SCAN_INTERVAL;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    /**
     * Always runs and never stops itself; it claims MOVE, the same flag BreakObstacleGoal claims.
     */
    @Override public boolean m_8036_()          { return true; }
    @Override public boolean m_8045_()          { return true; }
    @Override public void m_8041_()             {}

    @Override
    public void m_8037_() {
        // ── Periodic scan ─────────────────────────────────────────────
        if (--scanTimer <= 0) {
            scanTimer = SCAN_INTERVAL;
            BlockPos found = findTarget();
            // A new find replaces the current target even if the old one is still valid. Zeroing
            // repathTimer makes the pathfinder refresh on this same tick.
            if (found != null) { targetPos = found; repathTimer = 0; }
        }

        // Drop stale target
        if (targetPos != null && !isValid(targetPos)) targetPos = null;
        if (targetPos == null) return;

        // ── Close enough: break it ────────────────────────────────────
        if (distSqToTarget() <= BREAK_RADIUS_SQ) {
            // true: the broken target drops its items.
            mob.m_9236_().m_46961_(targetPos, true);
            targetPos = null;
            return;
        }

        // ── Move toward target ────────────────────────────────────────
        flyTowardTarget();

        // Also refresh the pathfinder periodically
        if (--repathTimer <= 0) {
            repathTimer = REPATH_INT;
            mob.m_21573_().m_26519_(
                    targetPos.m_123341_() + 0.5,
                    targetPos.m_123342_(),
                    targetPos.m_123343_() + 0.5,
                    speedModifier);
        }
    }

    // ── Direct fly movement ───────────────────────────────────────────

    private void flyTowardTarget() {
        if (targetPos == null) return;

        Vec3 mobPos = mob.m_20182_();
        // Aim at the centre of the target block
        Vec3 dest   = new Vec3(
                targetPos.m_123341_() + 0.5,
                targetPos.m_123342_() + 0.5,
                targetPos.m_123343_() + 0.5);

        Vec3 dir = dest.m_82546_(mobPos).m_82541_();

        // Vertical: rise toward target if it's more than a block up; otherwise keep current vertical speed
        double dy = dest.f_82480_ - mobPos.f_82480_;
        // Climb speed is 10% of the gap, capped at 0.4: 2 blocks up gives 0.2, 4 or more gives
        // 0.4. Targets 1 block up or less keep the current vertical speed.
        double vy = dy > 1.0 ? Math.min(dy * 0.1, 0.4) : mob.m_20184_().f_82480_;

        // dir is normalised in 3D, so a steep target shrinks the horizontal speed below 0.12.
        mob.m_20334_(
                dir.f_82479_ * FLY_SPEED,
                vy,
                dir.f_82481_ * FLY_SPEED);

        // Mark the velocity change so it gets applied and synced
        mob.f_19812_ = true;
        mob.m_21563_().m_24950_(dest.f_82479_, dest.f_82480_, dest.f_82481_, 30.0F, 30.0F);
    }

    // ── Scan ──────────────────────────────────────────────────────────

    @Nullable
    private BlockPos findTarget() {
        Level    level  = mob.m_9236_();
        BlockPos origin = mob.m_20183_();

        for (int r = 0; r <= SCAN_RADIUS; r++) {
            for (int x = -r; x <= r; x++) {
                for (int z = -r; z <= r; z++) {
                    // Only the square ring at distance r is visited, so nearer rings are searched
                    // first; r=0 is the mob's own column.
                    if (Math.abs(x) != r && Math.abs(z) != r) continue;
                    // Y runs bottom to top, so the lowest match in a column wins.
                    for (int y = -SCAN_Y_RANGE; y <= SCAN_Y_RANGE; y++) {
                        BlockPos pos = origin.m_7918_(x, y, z);
                        if (!level.m_46805_(pos)) continue;
                        BlockState s = level.m_8055_(pos);
                        // Returns the first match; a search that finds nothing visits 33×33×17 =
                        // 18,513 positions.
                        if (isInteresting(level, s, pos)) return pos.m_7949_();
                    }
                }
            }
        }
        return null;
    }

    private boolean isValid(BlockPos pos) {
        if (!mob.m_9236_().m_46805_(pos)) return false;
        return isInteresting(mob.m_9236_(), mob.m_9236_().m_8055_(pos), pos);
    }

    private boolean isInteresting(Level level, BlockState state, BlockPos pos) {
        if (state.m_60795_() || !state.m_60819_().m_76178_()) return false;
        // Any non-air, fluid-free block emitting light qualifies.
        if (state.getLightEmission(level, pos) > 0) return true;
        if (level.m_7702_(pos) != null) return true;
        return false;
    }

    private double distSqToTarget() {
        if (targetPos == null) return Double.MAX_VALUE;
        return mob.m_20275_(targetPos.m_123341_() + 0.5, targetPos.m_123342_(), targetPos.m_123343_() + 0.5);
    }

    @Nullable
    public BlockPos getTargetPos() { return targetPos; }
}
