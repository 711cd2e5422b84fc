package solralor.overped.goal;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * Clears blocks in the mob's forward path.
 *
 * - Short-range (1-3 blocks): breaks column in facing direction.
 * - Mid-range: breaks a straight line toward the SeekBlockGoal target when it is more than 6 blocks away.
 * - 64-block tunnel: fires when the mob has a high target OR is stuck for too long.
 *   Carves a straight horizontal tunnel in the facing direction until it reaches open space.
 */
public class BreakObstacleGoal extends Goal {

    /**
     * The tunnel samples every third block from distance 4, so columns land at 4, 7, 10, … 64, at
     * most 21 of them.
     */
    private static final int FAR_BREAK_STEP     = 3;   // place a column every N blocks
    private static final int FAR_BREAK_DIST     = 64;  // max carving distance

    // How many ticks at the SAME block position before we consider it a stuck position
    private static final int STUCK_TICKS        = 15;

    // Target Y-diff that triggers the tunnel
    private static final int HIGH_TARGET_THRESH = 5;

    private final Mob mob;
    private final SeekBlockGoal seekGoal;

    // Track how long the mob stays in the same block position
    private int stuckTimer = 0;
    /**
     * Null until the first tickStuck call, which records the position without counting a tick.
     */
    private BlockPos lastPos = null;

    public BreakObstacleGoal(Mob mob, SeekBlockGoal seekGoal) {
        this.mob = mob;
        this.seekGoal = seekGoal;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    /**
     * Starting also allows a stuck mob that has a target, but continuing needs a real obstacle
     * ahead.
     */
    @Override public boolean m_8036_() { return hasObstacleAhead() || isStuck(); }
    @Override public boolean m_8045_() { return hasObstacleAhead(); }
    @Override public void m_8056_() { clearPath(); }
    @Override public void m_8037_() { clearPath(); }
    /**
     * Resetting here means a stuck spell must build up the full 15 ticks again before it can
     * trigger the tunnel.
     */
    @Override public void m_8041_() { stuckTimer = 0; }

    /** Tracks mob movement for stuck detection. */
    public void tickStuck() {
        BlockPos cur = mob.m_20183_();
        // The stuck count advances only when the owning code calls tickStuck every tick.
        if (lastPos == null) { lastPos = cur; return; }
        if (cur.equals(lastPos)) {
            stuckTimer++;
        } else {
            stuckTimer = 0;
            lastPos = cur;
        }
    }

    private boolean hasObstacleAhead() {
        Direction dir   = mob.m_6350_();
        // Checks feet, head and one block above, the same three-high column that breakColumn
        // clears.
        BlockPos  ahead = mob.m_20183_().m_121945_(dir);
        Level     level = mob.m_9236_();
        return isBreakable(level, ahead)
                || isBreakable(level, ahead.m_7494_())
                || isBreakable(level, ahead.m_6630_(2));
    }

    private boolean isStuck() {
        // Standing still counts as stuck only with a target, so an idle mob never tunnels.
        return stuckTimer >= STUCK_TICKS && seekGoal.getTargetPos() != null;
    }

    private void clearPath() {
        Level     level = mob.m_9236_();
        BlockPos  pos   = mob.m_20183_();
        Direction dir   = mob.m_6350_();

        // ── Short-range: clear the 3 blocks directly ahead ──────────
        for (int dist = 1; dist <= 3; dist++) {
            BlockPos base = pos.m_5484_(dir, dist);
            breakColumn(level, base);
        }

        // ── Mid-range: follow a line toward the current target ───────
        BlockPos target = seekGoal.getTargetPos();
        // This is a squared distance, so 36.0 means more than 6 blocks: a target 7 blocks away
        // gives 49.
        if (target != null && mob.m_20183_().m_123331_(target) > 36.0) {
            breakLineToTarget(level, pos, target);
        }

        // ── 64-block tunnel: high target OR stuck ────────────────────
        if (isHighTarget() || isStuck()) {
            // Reset before carving so the same stuck count can't start another tunnel on the next
            // tick.
            stuckTimer = 0;
            // Carve a straight horizontal tunnel up to FAR_BREAK_DIST blocks long
            for (int dist = 4; dist <= FAR_BREAK_DIST; dist += FAR_BREAK_STEP) {
                BlockPos col = pos.m_5484_(dir, dist);
                // The tunnel ends at the first column the level rejects; later columns are not
                // tried.
                if (!level.m_46805_(col))         break;
                // Open space is judged at feet and head only, so a column whose only solid block
                // is the third one still ends the tunnel.
                if (!isBreakable(level, col)
                        && !isBreakable(level, col.m_7494_())) break;

                breakColumn(level, col);
            }
        }
    }

    /**
     * Steps from mobPos toward the target in 1.5-block increments, starting 2 blocks out,
     * and clears a column one block below each sample point.
     */
    private void breakLineToTarget(Level level, BlockPos mobPos, BlockPos target) {
        // Starts one block above the mob's block centre and aims at the target's centre.
        Vec3 from = new Vec3(mobPos.m_123341_() + 0.5, mobPos.m_123342_() + 1.0, mobPos.m_123343_() + 0.5);
        Vec3 to   = new Vec3(target.m_123341_() + 0.5, target.m_123342_() + 0.5, target.m_123343_() + 0.5);
        Vec3 step = to.m_82546_(from).m_82541_();
        // Capped at 64 blocks; samples fall at 2.0, 3.5, 5.0, … up to len, which ends 2 blocks short
        // of the target's centre, so no column reaches the target: SeekBlockGoal breaks it with drops.
        double len = Math.min(from.m_82554_(to) - 2.0, FAR_BREAK_DIST);

        for (double d = 2.0; d <= len; d += 1.5) {
            Vec3 sp = from.m_82549_(step.m_82490_(d));
            BlockPos bp = BlockPos.m_274561_(sp.f_82479_, sp.f_82480_, sp.f_82481_);
            if (!level.m_46805_(bp)) break;
            // Starting one below the sample makes the column span the sample's block, one below
            // and one above.
            breakColumn(level, bp.m_7495_());
        }
    }

    /**
     * Breaks blocks at base, base.up(), base.up(2).
     * Calls isBreakable once per position and short-circuits on air.
     */
    private void breakColumn(Level level, BlockPos base) {
        for (int h = 0; h <= 2; h++) {
            BlockPos p = base.m_6630_(h);
            if (isBreakable(level, p)) {
                // false: broken blocks drop nothing.
                level.m_46961_(p, false);
            }
        }
    }

    private boolean isHighTarget() {
        BlockPos t = seekGoal.getTargetPos();
        if (t == null) return false;
        // Strictly greater: a target 5 blocks up does not count, 6 does.
        return t.m_123342_() - mob.m_20183_().m_123342_() > HIGH_TARGET_THRESH;
    }

    /**
     * Single-pass check: not air + no fluid + finite hardness.
     * getDestroySpeed(level, pos) is only called when state passes the first two checks.
     */
    private boolean isBreakable(Level level, BlockPos pos) {
        if (!level.m_46805_(pos)) return false;
        BlockState s = level.m_8055_(pos);
        // Air and any block holding fluid are never broken.
        if (s.m_60795_() || !s.m_60819_().m_76178_()) return false;
        float h = s.m_60800_(level, pos);
        // Negative hardness and Float.MAX_VALUE both count as unbreakable.
        return h >= 0f && h != Float.MAX_VALUE;
    }
}
