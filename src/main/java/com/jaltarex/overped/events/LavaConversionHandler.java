package com.jaltarex.overped.events;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.logging.log4j.LogManager;

/**
 * Queues lava source blocks near players that have sky access, then turns each into
 * overped:volcanic_block after a random delay. All state is static, and only the one level that
 * passes the dimension check feeds it.
 */
@Mod.EventBusSubscriber
public class LavaConversionHandler {

    // === Настройки ===
    private static final int SCAN_RADIUS = 24;
    /**
     * Counted in ticks of that level only, so a scan runs on every 40th accepted tick.
     */
    private static final int SCAN_INTERVAL = 40;
    /**
     * The delay is MIN + nextInt(MAX - MIN), which gives 10..79 ticks, so 80 itself is never
     * drawn. MAX must stay above MIN or nextInt throws.
     */
    private static final int CONVERSION_DELAY_MIN = 10;
    private static final int CONVERSION_DELAY_MAX = 80;
    /**
     * At most this many due entries are taken per tick. Further due entries wait for the next
     * tick.
     */
    private static final int MAX_CONVERSIONS_PER_TICK = 4;
    /**
     * Sky light is read one block above the lava, so only levels 14 and 15 pass.
     */
    private static final int MIN_SKY_LIGHT = 14;

    // === Состояние ===
    private static final Map<BlockPos, Long> pendingConversions = new LinkedHashMap<>();
    /**
     * Mirrors the keys of pendingConversions. Both must be added to and removed from together, or
     * a position is queued twice or never rescanned.
     */
    private static final Set<BlockPos> queued = new HashSet<>(); // быстрая проверка
    private static long tickCounter = 0;
    private static final Random RANDOM = new Random();

    @SubscribeEvent
    public static void onServerTick(TickEvent.LevelTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.level instanceof ServerLevel level)) return;
        // tickCounter advances only past this check, so delays are measured in this level's ticks.
        if (!level.m_46472_().equals(Level.f_46428_)) return;

        tickCounter++;
        // The queue runs before the scan. A position found this tick is at least 10 ticks from
        // due, so it cannot convert in the same tick.
        processConversionQueue(level);
        if (tickCounter % SCAN_INTERVAL == 0) {
            scanAroundPlayers(level);
        }
    }

    private static void scanAroundPlayers(ServerLevel level) {
        List<ServerPlayer> players = level.m_6907_();
        if (players.isEmpty()) return;

        for (ServerPlayer player : players) {
            BlockPos origin = player.m_20183_();

            for (int dx = -SCAN_RADIUS; dx <= SCAN_RADIUS; dx++) {
                for (int dz = -SCAN_RADIUS; dz <= SCAN_RADIUS; dz++) {
                    // The box is 49 x 17 x 49, which is 40,817 positions per player per scan.
                    for (int dy = -8; dy <= 8; dy++) {
                        BlockPos pos = origin.m_7918_(dx, dy, dz);
                        // Positions where two players' boxes overlap are queued once.
                        if (queued.contains(pos)) continue;
                        if (!isLavaSource(level, pos)) continue;
                        if (!level.m_46749_(pos)) continue;
                        if (!hasSkyAccess(level, pos)) continue;

                        long delay = CONVERSION_DELAY_MIN + RANDOM.nextInt(CONVERSION_DELAY_MAX - CONVERSION_DELAY_MIN);
                        pendingConversions.put(pos.m_7949_(), tickCounter + delay);
                        queued.add(pos.m_7949_());
                        spawnDiscoveryEffect(level, pos);
                    }
                }
            }
        }
    }

    private static void processConversionQueue(ServerLevel level) {
        if (pendingConversions.isEmpty()) return;

        int processed = 0;
        Iterator<Map.Entry<BlockPos, Long>> iterator = pendingConversions.entrySet().iterator();

        // LinkedHashMap iterates in insertion order, so earlier finds are converted first.
        while (iterator.hasNext() && processed < MAX_CONVERSIONS_PER_TICK) {
            Map.Entry<BlockPos, Long> entry = iterator.next();
            BlockPos pos = entry.getKey();
            long scheduledTick = entry.getValue();

            // Entries that are not yet due stay queued and do not count toward the per-tick cap.
            if (tickCounter < scheduledTick) continue;

            // Удаляем ДО проверки, чтобы не зависнуть
            iterator.remove();
            queued.remove(pos);
            // Dropped entries count toward the cap even when a recheck below fails and nothing
            // converts.
            processed++;

            // Every condition is checked again at due time, because the block may have changed
            // during the delay. A failing position is dropped until a later scan finds it again.
            if (!level.m_46749_(pos)) continue;
            if (!isLavaSource(level, pos)) continue;
            if (!hasSkyAccess(level, pos)) continue;
            // A player must still be within SCAN_RADIUS when the entry comes due.
            if (!isPlayerNearby(level, pos)) continue;

            convertBlock(level, pos);
        }
    }

    private static void convertBlock(ServerLevel level, BlockPos pos) {
        BlockState volcanicState = getVolcanicBlockState();
        // With no volcanic block registered, the entry is already removed and the lava stays as it
        // is.
        if (volcanicState == null) return;

        level.m_7731_(pos, volcanicState, 3);
        level.m_8767_(ParticleTypes.f_123756_, pos.m_123341_() + 0.5, pos.m_123342_() + 1.0, pos.m_123343_() + 0.5, 12, 0.3, 0.1, 0.3, 0.05);
        level.m_8767_(ParticleTypes.f_123755_, pos.m_123341_() + 0.5, pos.m_123342_() + 1.0, pos.m_123343_() + 0.5, 6, 0.4, 0.2, 0.4, 0.02);
        level.m_8767_(ParticleTypes.f_123783_, pos.m_123341_() + 0.5, pos.m_123342_() + 1.2, pos.m_123343_() + 0.5, 20, 0.5, 0.3, 0.5, 0.03);

        level.m_5594_(null, pos, SoundEvents.f_12031_, SoundSource.BLOCKS, 0.6F, 0.8F + RANDOM.nextFloat() * 0.4F);
        level.m_5594_(null, pos, SoundEvents.f_11727_, SoundSource.BLOCKS, 0.8F, 0.6F + RANDOM.nextFloat() * 0.5F);
    }

    private static void spawnDiscoveryEffect(ServerLevel level, BlockPos pos) {
        level.m_5594_(null, pos, SoundEvents.f_11937_, SoundSource.BLOCKS, 0.2F, 1.2F + RANDOM.nextFloat() * 0.3F);
        level.m_8767_(ParticleTypes.f_123762_, pos.m_123341_() + 0.5, pos.m_123342_() + 1.0, pos.m_123343_() + 0.5, 3, 0.2, 0.1, 0.2, 0.01);
    }

    private static boolean isLavaSource(ServerLevel level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        return state.m_60734_() == Blocks.f_49991_
                && state.m_60819_().m_76152_() == Fluids.f_76195_
                && state.m_60819_().m_76170_();
    }

    private static boolean hasSkyAccess(ServerLevel level, BlockPos pos) {
        BlockPos above = pos.m_7494_();
        int skyLight = level.m_45517_(LightLayer.SKY, above);
        return skyLight >= MIN_SKY_LIGHT;
    }

    private static boolean isPlayerNearby(ServerLevel level, BlockPos pos) {
        return level.m_45924_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, SCAN_RADIUS, false) != null;
    }

    private static BlockState getVolcanicBlockState() {
        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("overped", "volcanic_block"));
        // A lookup that returns Blocks.f_50016_ is treated the same as no block.
        if (block != null && block != Blocks.f_50016_) return block.m_49966_();
        logMissingBlock();
        return null;
    }

    /**
     * Static flag, so the error is logged once per run and later misses are silent.
     */
    private static boolean missingBlockLogged = false;
    private static void logMissingBlock() {
        if (!missingBlockLogged) {
            missingBlockLogged = true;
            LogManager.getLogger("LavaConversion").error("Блок 'overped:volcanic_block' нихуя не зареган!");
        }
    }
}
