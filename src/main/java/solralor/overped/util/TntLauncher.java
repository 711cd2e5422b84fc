/*
 * Throws primed TNT from a mob so it reaches a target point after a flight time set by the
 * horizontal distance. throwTntToward checks a per-mob cooldown, spawns the TNT 1.4 above the mob,
 * and records the mob's UUID in a static set. Its velocity comes from computeVelocity, which finds
 * the horizontal speed in closed form and the vertical speed by bisecting over simulateY.
 */
package solralor.overped.util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class TntLauncher {

    private static final double GRAVITY        = 0.04D;
    private static final double DRAG           = 0.98D;
    private static final int    TNT_FUSE       = 60;
    private static final int    COOLDOWN_TICKS = 40;
    private static final int    MAX_FLIGHT_TICKS = TNT_FUSE;
    private static final int    MIN_FLIGHT_TICKS = 20;
    private static final int    BINARY_SEARCH_ITER = 45;

    private static final Map<Integer, Long> COOLDOWNS  = new HashMap<>();
    private static final Set<UUID>          TNT_OWNERS = new HashSet<>();

    public static void throwTntToward(Mob thrower, double tx, double ty, double tz) {
        Level level = thrower.m_9236_();
        if (level.m_5776_()) return;

        long now = level.m_46467_();
        int  id  = thrower.m_19879_();
        // A stored time still ahead of now blocks the throw, and a missing id reads as 0; a throw
        // at tick 100 blocks the next one until tick 140.
        if (COOLDOWNS.getOrDefault(id, 0L) > now) return;
        COOLDOWNS.put(id, now + COOLDOWN_TICKS);

        Vec3 start = thrower.m_20182_().m_82520_(0, 1.4D, 0);
        Vec3 vel   = computeVelocity(start, new Vec3(tx, ty, tz));

        PrimedTnt tnt = new PrimedTnt(level, start.f_82479_, start.f_82480_, start.f_82481_, null) {
            @Override
            public boolean m_6469_(DamageSource source, float amount) { return false; }
        };
        tnt.m_20256_(vel);
        tnt.m_32085_(TNT_FUSE);
        level.m_7967_(tnt);

        // Being a set, repeated throws leave one entry, which a single clearOwner call removes.
        TNT_OWNERS.add(thrower.m_20148_());
        COOLDOWNS.put(~id, now + TNT_FUSE + 5L);
    }

    public static boolean isOwnerOfAnyTnt(Mob mob) {
        return TNT_OWNERS.contains(mob.m_20148_());
    }

    public static void clearOwner(UUID uuid) {
        TNT_OWNERS.remove(uuid);
    }

    private static Vec3 computeVelocity(Vec3 start, Vec3 target) {
        double dx = target.f_82479_ - start.f_82479_;
        double dy = target.f_82480_ - start.f_82480_;
        double dz = target.f_82481_ - start.f_82481_;

        double hDist = Math.sqrt(dx * dx + dz * dz);
        // Under half a block horizontally there is no direction to normalise, so the TNT goes
        // straight up at 1.2 whatever the target height.
        if (hDist < 0.5D) return new Vec3(0, 1.2D, 0);

        double hNormX = dx / hDist;
        double hNormZ = dz / hDist;

        // Flight time is two ticks per block, clamped to 20..60, the fuse. For example, 30 blocks
        // gives T = 60.
        int  T   = clamp((int)(hDist * 2.0D), MIN_FLIGHT_TICKS, MAX_FLIGHT_TICKS);
        // Moving before drag each tick, speed v covers v(1−0.98^T)/0.02 in T ticks; for 10 blocks
        // T is 20, the sum is about 16.62 and hSpeed about 0.60.
        double sum = (1.0D - Math.pow(DRAG, T)) / (1.0D - DRAG);
        double hSpeed = hDist / sum;

        return new Vec3(
            hNormX * hSpeed,
            findVy(start.f_82480_, target.f_82480_, T),
            hNormZ * hSpeed
        );
    }

    private static double findVy(double startY, double targetY, int ticks) {
        double lo = -4.0D, hi = 10.0D;
        // Height after a fixed tick count rises with vy0, so bisection works; 45 halvings shrink
        // the range of 14 below 1e-12, and an unreachable target yields a speed at -4 or 10.
        for (int i = 0; i < BINARY_SEARCH_ITER; i++) {
            double mid = (lo + hi) * 0.5D;
            if (simulateY(startY, mid, ticks) > targetY) hi = mid;
            else lo = mid;
        }
        return (lo + hi) * 0.5D;
    }

    private static double simulateY(double y0, double vy0, int ticks) {
        double y = y0, vy = vy0;
        for (int t = 0; t < ticks; t++) {
            // The order gravity, then move, then drag is the TNT's own tick and sets the aim.
            // Changing it shifts where the TNT lands.
            vy -= GRAVITY;
            y  += vy;
            vy *= DRAG;
        }
        return y;
    }

    private static int clamp(int val, int min, int max) {
        return Math.max(min, Math.min(max, val));
    }
}
