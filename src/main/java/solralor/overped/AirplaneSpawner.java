package solralor.overped;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Keeps a timer per player. An airplane is summoned after 5 minutes when above Y 100 and near a
 * block entity, otherwise after 10 minutes if open sky is cached.
 */
@Mod.EventBusSubscriber
public class AirplaneSpawner {
    // Время спавна
    private static final int TICKS_5_MIN = 6000;
    /**
     * 12000 ticks at 20 ticks per second is 10 minutes.
     */
    private static final int TICKS_10_MIN = 12000;
    private static final int SCAN_INTERVAL = 100;
    /**
     * The cube is 41^3 = 68,921 block entity lookups per player per refresh.
     */
    private static final int NBT_SCAN_RADIUS = 20;
    private static final int SKY_SCAN_RADIUS = 10;
    private static final int MIN_SPAWN_Y = 64;

    /**
     * These maps are package-visible for getSecondsUntilNext and are cleared on logout.
     */
    static final Map<UUID, Integer> timers = new HashMap<>();
    static final Map<UUID, Boolean> nbtCache = new HashMap<>();
    static final Map<UUID, Boolean> skyCache = new HashMap<>();
    private static final Map<UUID, Integer> scanTicks = new HashMap<>();

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer player)) return;

        ServerLevel level = (ServerLevel) player.m_9236_();
        UUID uuid = player.m_20148_();

        // Defaults make the unboxing get() calls below safe on a player's first tick.
        timers.putIfAbsent(uuid, 0);
        scanTicks.putIfAbsent(uuid, 0);
        nbtCache.putIfAbsent(uuid, false);
        skyCache.putIfAbsent(uuid, false);

        // === Проверка раз в 100 тиков (5 сек) ===
        int scan = scanTicks.get(uuid) + 1;
        // Caches first refresh on tick 100, so both read false until then.
        if (scan >= SCAN_INTERVAL) {
            BlockPos pos = player.m_20183_();
            nbtCache.put(uuid, isNearBlockEntity(level, pos, NBT_SCAN_RADIUS));
            // The area check only looks at the player's own Y level across a 21 x 21 square.
            skyCache.put(uuid, level.m_45527_(pos) || isNearOpenSky(level, pos, SKY_SCAN_RADIUS));
            scanTicks.put(uuid, 0);
        } else {
            scanTicks.put(uuid, scan);
        }

        // === Под 64 — таймер сбрасывается, самолёт не спавнится ===
        if (player.m_20186_() <= MIN_SPAWN_Y) {
            // Dropping to Y 64 or below restarts the count from zero.
            timers.put(uuid, 0);
            return;
        }

        int ticks = timers.get(uuid) + 1;
        // Height is live, but the block-entity result may be up to 100 ticks old.
        boolean highAndNBT = player.m_20186_() > 100 && nbtCache.get(uuid);
        boolean openSky = skyCache.get(uuid);

        if (highAndNBT && ticks >= TICKS_5_MIN) {
            spawnAirplane(level, player.m_20182_());
            timers.put(uuid, 0);
        } else if (!highAndNBT && openSky && ticks >= TICKS_10_MIN) {
            spawnAirplane(level, player.m_20182_());
            timers.put(uuid, 0);
        } else {
            // Ticks keep rising past the limits, so spawning happens as soon as the conditions
            // become true.
            timers.put(uuid, ticks);
        }
    }

    // Метод для команды — возвращает секунды до спавна
    public static int getSecondsUntilNext(ServerPlayer player) {
        UUID uuid = player.m_20148_();
        if (player.m_20186_() <= MIN_SPAWN_Y) return -1; // Не спавнится под 64
        int ticks = timers.getOrDefault(uuid, 0);
        boolean highAndNBT = player.m_20186_() > 100 && nbtCache.getOrDefault(uuid, false);
        int maxTicks = highAndNBT ? TICKS_5_MIN : TICKS_10_MIN;
        // For example, 2400 ticks on the 5-minute path gives (6000 - 2400) / 20 = 180 s. The open
        // sky cache is ignored here, so 0 can show with no spawn.
        int remaining = Math.max(0, maxTicks - ticks);
        return remaining / 20; // → секунды
    }

    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        UUID uuid = event.getEntity().m_20148_();
        timers.remove(uuid);
        nbtCache.remove(uuid);
        skyCache.remove(uuid);
        scanTicks.remove(uuid);
    }

    private static void spawnAirplane(ServerLevel level, Vec3 pos) {
        level.m_7654_().m_129892_().m_230957_(
                level.m_7654_().m_129893_().m_81327_(level).m_81324_().m_81325_(4),
                "summon overped:airplane " + pos.f_82479_ + " " + (pos.f_82480_ + 30) + " " + (pos.f_82481_ - 30)
        );
    }

    // === Внутренние методы ===
    private static boolean isNearBlockEntity(ServerLevel level, BlockPos center, int radius) {
        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    if (level.m_7702_(center.m_7918_(x, y, z)) != null) return true;
                }
            }
        }
        return false;
    }

    private static boolean isNearOpenSky(ServerLevel level, BlockPos center, int radius) {
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                if (level.m_45527_(center.m_7918_(x, 0, z))) return true;
            }
        }
        return false;
    }
}
