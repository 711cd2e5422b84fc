/*
 * Measures the real server tick rate by storing the nanoTime gap between consecutive END tick
 * phases in a 100-slot ring buffer. On every 20th tick, recalculate averages those gaps, counts
 * entities per category and per chunk, reads JVM heap use and picks a load label. After that,
 * TpsPacket.sendTo runs for each listed player that passes m_20310_(2). Results stay in INSTANCE's
 * fields, and the getters only read them.
 */
package solralor.overped.optimization;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ChunkPos;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Uses System.nanoTime() to measure real server TPS.
 * Sends data to players with permission level 2 every 20 ticks via TpsPacket.
 */
public class TpsTracker {
    public static final TpsTracker INSTANCE = new TpsTracker();

    private static final int SAMPLE_SIZE = 100;
    private static final long TICK_NS = 50_000_000L; // 20 TPS = 50ms per tick

    /**
     * Slot tickIndex % SAMPLE_SIZE is written next, so once 100 gaps exist each new one replaces
     * the oldest.
     */
    private final long[] tickTimes = new long[SAMPLE_SIZE];
    private int tickIndex = 0;
    /**
     * -1 means no tick seen yet, so the first tick stores a timestamp but adds no gap.
     */
    private long lastTickTime = -1;
    private int tickCount = 0;

    private float currentTps = 20.0f;
    private float currentMspt = 0.0f;
    private int totalEntities = 0;
    private int totalMonsters = 0;
    private int totalAnimals = 0;
    private int totalItems = 0;
    private int totalPlayers = 0;
    private int loadedChunks = 0;
    private String worstChunk = "N/A";
    private int worstChunkScore = 0;
    private String serverLoad = "STABLE"; // STABLE / MINOR LAG / LAGGING / CRITICAL
    private float ramUsedMb = 0;
    private float ramMaxMb = 0;

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        // Timing only END phases makes each gap span one whole tick plus any wait before the next.
        if (event.phase != TickEvent.Phase.END) return;

        long now = System.nanoTime();
        if (lastTickTime > 0) {
            long elapsed = now - lastTickTime;
            tickTimes[tickIndex % SAMPLE_SIZE] = elapsed;
            tickIndex++;
        }
        lastTickTime = now;
        tickCount++;

        // Runs on ticks 20, 40, 60 and so on, with recalculation before the sends in that same
        // tick.
        if (tickCount % 20 == 0) {
            recalculate(event.getServer());
            for (ServerPlayer player : event.getServer().m_6846_().m_11314_()) {
                if (player.m_20310_(2)) {
                    TpsPacket.sendTo(player);
                }
            }
        }
    }

    private void recalculate(MinecraftServer server) {
        // Real TPS from nanoTime samples
        int samples = Math.min(tickIndex, SAMPLE_SIZE);
        // Leaves old values in place; from onServerTick this cannot trigger, since tick 20 already
        // has 19 gaps.
        if (samples == 0) return;

        long sum = 0;
        // Before the buffer fills, slots 0 to tickIndex-1 are exactly the written ones; after that
        // all 100 are averaged, so slot order does not matter.
        for (int i = 0; i < samples; i++) sum += tickTimes[i];
        float avgNs = (float) sum / samples;

        currentMspt = avgNs / 1_000_000f;
        // Example: an average gap of 50,000,000 ns gives 50 ms and 20.0 TPS; 100,000,000 ns gives
        // 100 ms and 10.0 TPS.
        float rawTps = 1_000_000_000f / avgNs;
        // Cap at 20.0 — server can't tick faster than normal
        currentTps = Math.min(20.0f, rawTps);

        // Scan worlds
        totalEntities = 0;
        totalMonsters = 0;
        totalAnimals = 0;
        totalItems = 0;
        totalPlayers = 0;
        loadedChunks = 0;
        worstChunkScore = 0;
        worstChunk = "N/A";

        // Emptied for each level on every scan, so equal coordinates in different levels are
        // counted apart.
        Map<ChunkPos, Integer> chunkEntityCount = new HashMap<>();
        for (ServerLevel level : server.m_129785_()) {
            chunkEntityCount.clear();
            loadedChunks += level.m_7726_().m_8482_();
            for (Entity e : level.m_8583_()) {
                totalEntities++;
                // The else-if chain counts each entity in at most one category, Monster first; the
                // rest count only toward totalEntities.
                if (e instanceof Monster) totalMonsters++;
                else if (e instanceof Animal) totalAnimals++;
                else if (e instanceof ItemEntity) totalItems++;
                else if (e instanceof Player) totalPlayers++;
                var cp = new ChunkPos(e.m_20183_());
                int score = chunkEntityCount.merge(cp, 1, Integer::sum);
                // Strict > keeps the first chunk to reach a count when later ones only tie; the
                // winner is across all levels, but the text names no level.
                if (score > worstChunkScore) {
                    worstChunkScore = score;
                    worstChunk = "X:" + cp.f_45578_ + " Z:" + cp.f_45579_ + " (" + score + " ent)";
                }
            }
        }

        Runtime rt = Runtime.getRuntime();
        // Heap in use is total minus free, in MiB: 536,870,912 bytes becomes 512.0.
        ramUsedMb = (rt.totalMemory() - rt.freeMemory()) / 1024f / 1024f;
        ramMaxMb = rt.maxMemory() / 1024f / 1024f;

        // Example: 19.5 is STABLE, 18.0 MINOR LAG, 12.0 LAGGING, 11.9 CRITICAL.
        if      (currentTps >= 19.5f) serverLoad = "STABLE";
        else if (currentTps >= 17.0f) serverLoad = "MINOR LAG";
        else if (currentTps >= 12.0f) serverLoad = "LAGGING";
        else                          serverLoad = "CRITICAL";
    }

    // ── Getters ───────────────────────────────────────────────────────────────
    public float getTps()             { return currentTps; }
    /**
     * Getters return the last recalculated values, or the field defaults (20.0, 0, "N/A",
     * "STABLE") before the first recalculation.
     */
    public float getMspt()            { return currentMspt; }
    public int getTotalEntities()     { return totalEntities; }
    public int getTotalMonsters()     { return totalMonsters; }
    public int getTotalAnimals()      { return totalAnimals; }
    public int getTotalItems()        { return totalItems; }
    public int getTotalPlayers()      { return totalPlayers; }
    public int getLoadedChunks()      { return loadedChunks; }
    public String getWorstChunk()     { return worstChunk; }
    public int getWorstChunkScore()   { return worstChunkScore; }
    public String getServerLoad()     { return serverLoad; }
    public float getRamUsedMb()       { return ramUsedMb; }
    public float getRamMaxMb()        { return ramMaxMb; }
}
