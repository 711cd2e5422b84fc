/*
 * Turns the ground around a newly spawned portal into Nether-style blocks in square rings that
 * widen over time. A portal spawn event, or a direct call to startCorruption, creates a
 * CorruptionZone. Creating the zone fires an opening blast of sound and particles and converts
 * rings 1 and 2 at once. The server tick handler then advances every zone stored in the shared
 * static map. Each zone grows its radius by one every TICKS_PER_WAVE ticks until MAX_RADIUS, then
 * marks itself complete so the handler drops it from the map.
 */
package solralor.overped.corruption;

import solralor.overped.OverpedMod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "overped", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CorruptionManager {

    // Active corruption zones, keyed by dimension and position
    private static final Map<String, CorruptionZone> ACTIVE_ZONES = new HashMap<>();

    // Max radius corruption will reach
    public static final int MAX_RADIUS = 16;
    // Ticks between corruption expansion steps (40 ticks = 2 seconds)
    public static final int TICKS_PER_WAVE = 40;

    // Nether blocks used for corruption replacement
    private static final Block[] NETHER_SURFACE_BLOCKS = {
        Blocks.f_50134_,
        Blocks.f_50135_,
        Blocks.f_50136_,
        Blocks.f_50699_,
        Blocks.f_50690_,
        Blocks.f_50137_,
    };

    /**
     * Used for the 2 to 4 layers under each converted surface block and for the one-in-three
     * exposed-stone conversion.
     */
    private static final Block[] NETHER_UNDERGROUND_BLOCKS = {
        Blocks.f_50134_,
        Blocks.f_50730_,
        Blocks.f_50137_,
        Blocks.f_50450_,
    };

    /**
     * A second portal at the same dimension and position is ignored while its zone is still in the
     * map. The constructor already runs the opening blast and converts rings 1 and 2 before the
     * zone is stored.
     */
    public static void startCorruption(ServerLevel level, BlockPos portalPos) {
        String key = getKey(level, portalPos);
        if (ACTIVE_ZONES.containsKey(key)) return;

        OverpedMod.LOGGER.info("[NetherCorruption] Starting corruption zone at {}", portalPos);
        ACTIVE_ZONES.put(key, new CorruptionZone(level, portalPos));
    }

    @SubscribeEvent
    public static void onPortalSpawn(BlockEvent.PortalSpawnEvent event) {
        // Only server-side levels start corruption; spawn events from any other level kind are
        // ignored.
        if (event.getLevel() instanceof ServerLevel level) startCorruption(level, event.getPos());
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Server tick events fire in both a start and an end phase, so filtering to END advances
        // each zone once per tick.
        if (event.phase != TickEvent.Phase.END) return;
        if (ACTIVE_ZONES.isEmpty()) return;

        Iterator<Map.Entry<String, CorruptionZone>> it = ACTIVE_ZONES.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, CorruptionZone> entry = it.next();
            CorruptionZone zone = entry.getValue();
            // Removal goes through the iterator so the map can shrink during the loop. A zone that
            // finishes during tick() stays in the map until the next server tick, where it is
            // dropped before it ticks again.
            if (zone.isComplete()) {
                it.remove();
                continue;
            }
            zone.tick();
        }
    }

    public static String getKey(ServerLevel level, BlockPos pos) {
        // Joins the level's dimension identifier and the position's value with "@", so the same
        // coordinates in two dimensions give two distinct keys.
        return level.m_46472_().m_135782_() + "@" + pos.m_123344_();
    }

    // ── Corruption Zone ───────────────────────────

    public static class CorruptionZone {
        private final ServerLevel level;
        private final BlockPos center;
        /**
         * Starts at 0 even though the constructor has already converted rings 1 and 2. The first
         * two waves therefore give those rings a second pass, with each column rolling its chance
         * again.
         */
        private int currentRadius = 0;
        private int tickCounter = 0;
        private boolean complete = false;
        private final Random random = new Random();

        public CorruptionZone(ServerLevel level, BlockPos center) {
            this.level = level;
            this.center = center;
            // Trigger opening blast sound and particles
            triggerOpeningBlast();
        }

        /**
         * Waves fire when tickCounter reaches 40, 80, and so on. Radius 16, the last wave, arrives
         * at tick 640, which is 32 seconds at 20 ticks per second.
         */
        public void tick() {
            tickCounter++;

            if (tickCounter % TICKS_PER_WAVE == 0) {
                currentRadius++;
                OverpedMod.LOGGER.info("[NetherCorruption] Wave {} at {}", currentRadius, center);
                spreadCorruption(currentRadius);
                playWaveSound();
                spawnWaveParticles(currentRadius);

                // The completion effect plays in the same tick as the final wave. Ambient
                // particles below still run for this tick.
                if (currentRadius >= MAX_RADIUS) {
                    complete = true;
                    triggerCompletionEffect();
                }
            }

            // Ambient particles every 3 ticks during spread
            if (tickCounter % 3 == 0) {
                spawnAmbientParticles();
            }
        }

        private void triggerOpeningBlast() {
            OverpedMod.LOGGER.info("[NetherCorruption] BLAST at {}", center);
            // Opening sounds at portal position
            level.m_5594_(null, center,
                SoundEvents.f_12376_,
                SoundSource.BLOCKS, 3.0f, 0.5f);
            level.m_5594_(null, center,
                SoundEvents.f_12288_,
                SoundSource.BLOCKS, 2.0f, 0.7f);

            // Burst of particles at the portal
            level.m_8767_(ParticleTypes.f_123760_,
                center.m_123341_() + 0.5, center.m_123342_() + 1.0, center.m_123343_() + 0.5,
                300, 3.0, 3.0, 3.0, 0.5);
            level.m_8767_(ParticleTypes.f_123755_,
                center.m_123341_() + 0.5, center.m_123342_() + 1.0, center.m_123343_() + 0.5,
                50, 2.0, 2.0, 2.0, 0.05);
            level.m_8767_(ParticleTypes.f_123756_,
                center.m_123341_() + 0.5, center.m_123342_() + 1.0, center.m_123343_() + 0.5,
                30, 1.5, 1.5, 1.5, 0.3);
            level.m_8767_(ParticleTypes.f_123744_,
                center.m_123341_() + 0.5, center.m_123342_() + 1.0, center.m_123343_() + 0.5,
                80, 2.0, 2.0, 2.0, 0.15);

            // Spread initial corruption immediately (radius 1-2)
            spreadCorruption(1);
            // These two calls only convert blocks. The wave sound and ring particles first play at
            // the first regular wave.
            spreadCorruption(2);
        }

        private void spreadCorruption(int radius) {
            // Also corrupt biome data for the same ring
            BiomeCorruptor.corruptBiomeInRing(level, center, radius);

            // Get ring positions at this radius
            List<BlockPos> ring = getRingPositions(radius);
            for (BlockPos pos : ring) {
                // Far rings convert more sparsely. At radius 1 the chance is 1 − (1/16)·0.4 =
                // 0.975, at radius 8 it is 0.8, and at radius 16 it is 0.6.
                double chance = 1.0 - ((double) radius / MAX_RADIUS) * 0.4;
                if (random.nextDouble() > chance) continue;

                corruptColumn(pos);
            }
        }

        private void corruptColumn(BlockPos xzPos) {
            // The heightmap value is one above the highest motion-blocking block in the column, so
            // subtracting one targets that top block itself.
            int surfaceY = level.m_6924_(
                Heightmap.Types.MOTION_BLOCKING,
                xzPos.m_123341_(), xzPos.m_123343_()) - 1;

            BlockPos surfacePos = new BlockPos(xzPos.m_123341_(), surfaceY, xzPos.m_123343_());
            BlockState current = level.m_8055_(surfacePos);

            // Only corrupt overworld natural blocks
            if (current.m_60713_(Blocks.f_50440_)
                || current.m_60713_(Blocks.f_50493_)
                || current.m_60713_(Blocks.f_50599_)
                || current.m_60713_(Blocks.f_50546_)
                || current.m_60713_(Blocks.f_50195_)
                || current.m_60713_(Blocks.f_220864_)
                || current.m_60713_(Blocks.f_49992_)
                || current.m_60713_(Blocks.f_49994_)) {

                // The replacement chosen here is also passed to trySpawnNetherPlant, so any plant
                // matches the new surface.
                Block replacement = NETHER_SURFACE_BLOCKS[random.nextInt(NETHER_SURFACE_BLOCKS.length)];
                level.m_7731_(surfacePos, replacement.m_49966_(), 3);
                // Individual block corruption particles
                level.m_8767_(ParticleTypes.f_123760_,
                    surfacePos.m_123341_() + 0.5, surfacePos.m_123342_() + 1.0, surfacePos.m_123343_() + 0.5,
                    8, 0.3, 0.3, 0.3, 0.1);
                level.m_8767_(ParticleTypes.f_123762_,
                    surfacePos.m_123341_() + 0.5, surfacePos.m_123342_() + 1.0, surfacePos.m_123343_() + 0.5,
                    3, 0.2, 0.2, 0.2, 0.02);

                // Spread downward into ground too (2-4 blocks deep)
                int depthLayers = 2 + random.nextInt(3);
                // The layer count is 2 + nextInt(3), which gives 2, 3 or 4. Each layer d is read d
                // blocks under the surface block.
                for (int d = 1; d <= depthLayers; d++) {
                    BlockPos underPos = surfacePos.m_6625_(d);
                    BlockState under = level.m_8055_(underPos);
                    // A layer that fails this check is skipped, but the loop still goes on to the
                    // deeper layers. An air pocket therefore does not stop the conversion below
                    // it.
                    if (!under.m_60795_() && !under.m_60713_(Blocks.f_50752_)) { // not air/bedrock
                        Block underBlock = NETHER_UNDERGROUND_BLOCKS[random.nextInt(NETHER_UNDERGROUND_BLOCKS.length)];
                        level.m_7731_(underPos, underBlock.m_49966_(), 3);
                    }
                }

                // Clear the plant above the corrupted block
                BlockPos abovePos = surfacePos.m_7494_();
                BlockState above = level.m_8055_(abovePos);
                // Only these eight blocks are cleared. Any other block above the surface stays,
                // and trySpawnNetherPlant then finds the spot occupied and places no plant.
                if (above.m_60713_(Blocks.f_50034_)
                    || above.m_60713_(Blocks.f_50359_)
                    || above.m_60713_(Blocks.f_50035_)
                    || above.m_60713_(Blocks.f_50360_)
                    || above.m_60713_(Blocks.f_50112_)
                    || above.m_60713_(Blocks.f_50111_)
                    || above.m_60713_(Blocks.f_50120_)
                    || above.m_60713_(Blocks.f_50121_)) {
                    level.m_7731_(abovePos, Blocks.f_50016_.m_49966_(), 3);
                    level.m_8767_(ParticleTypes.f_123755_,
                        abovePos.m_123341_() + 0.5, abovePos.m_123342_() + 0.5, abovePos.m_123343_() + 0.5,
                        5, 0.2, 0.2, 0.2, 0.02);
                }

                // Only reached when the top block matched the first list. That list and the stone
                // list below share no block, so a column takes at most one of the two branches.
                trySpawnNetherPlant(surfacePos, replacement);
            }

            // Some exposed stone turns into underground nether blocks
            if ((current.m_60713_(Blocks.f_50069_)
                || current.m_60713_(Blocks.f_50652_))
                && random.nextInt(3) == 0) {
                // A stone conversion replaces only the top block. It gets no deeper layers,
                // particles or plants.
                Block replacement = NETHER_UNDERGROUND_BLOCKS[random.nextInt(NETHER_UNDERGROUND_BLOCKS.length)];
                level.m_7731_(surfacePos, replacement.m_49966_(), 3);
            }
        }

        private void trySpawnNetherPlant(BlockPos surfacePos, Block surface) {
            // One column in four tries to sprout a plant. The spot above must pass the same
            // emptiness check used for the deeper layers.
            if (random.nextInt(4) != 0) return;
            BlockPos plantPos = surfacePos.m_7494_();
            if (!level.m_8055_(plantPos).m_60795_()) return;

            Block plant = choosePlantForSurface(surface);
            // choosePlantForSurface returns null for f_50137_, the only surface block it has no
            // case for, so those columns never grow a plant.
            if (plant == null) return;

            level.m_7731_(plantPos, plant.m_49966_(), 3);
            // Growth particles
            level.m_8767_(ParticleTypes.f_123748_,
                plantPos.m_123341_() + 0.5, plantPos.m_123342_() + 0.5, plantPos.m_123343_() + 0.5,
                4, 0.2, 0.2, 0.2, 0.05);
            level.m_8767_(ParticleTypes.f_123785_,
                plantPos.m_123341_() + 0.5, plantPos.m_123342_() + 0.5, plantPos.m_123343_() + 0.5,
                6, 0.3, 0.3, 0.3, 0.05);
            // Plant sprout sound
            if (random.nextInt(5) == 0) {
                // One placed plant in five plays the sprout sound. Its pitch varies between 0.8
                // and 1.2.
                level.m_5594_(null, plantPos,
                    SoundEvents.f_12132_,
                    SoundSource.BLOCKS, 0.6f, 0.8f + random.nextFloat() * 0.4f);
            }
        }

        private Block choosePlantForSurface(Block surface) {
            // Each surface block maps to its own plant set. A 50/50 pick applies for f_50699_ and
            // f_50690_, and a uniform pick among three applies for f_50134_.
            if (surface == Blocks.f_50699_) return random.nextBoolean() ? Blocks.f_50700_ : Blocks.f_50654_;
            if (surface == Blocks.f_50690_) return random.nextBoolean() ? Blocks.f_50691_ : Blocks.f_50693_;
            if (surface == Blocks.f_50135_ || surface == Blocks.f_50136_) return Blocks.f_50694_;
            if (surface == Blocks.f_50134_) {
                Block[] options = {Blocks.f_50654_, Blocks.f_50693_, Blocks.f_50694_};
                return options[random.nextInt(options.length)];
            }
            return null;
        }

        private void playWaveSound() {
            // Pitch rises and volume falls as corruption grows
            float pitch = 0.5f + (currentRadius / (float) MAX_RADIUS) * 0.8f;
            float volume = 1.5f - (currentRadius / (float) MAX_RADIUS) * 0.8f;

            level.m_5594_(null, center,
                SoundEvents.f_12286_,
                SoundSource.BLOCKS, volume, pitch);

            // Every 3 waves, play a heavier drone
            if (currentRadius % 3 == 0) {
                level.m_5594_(null, center,
                    SoundEvents.f_11705_,
                    SoundSource.BLOCKS, volume * 0.7f, pitch * 0.6f);
            }

            // At halfway point, play a loud sound
            if (currentRadius == MAX_RADIUS / 2) {
                level.m_5594_(null, center,
                    SoundEvents.f_12563_,
                    SoundSource.BLOCKS, 1.5f, 0.4f);
            }
        }

        private void spawnWaveParticles(int radius) {
            // Scatter particles around the newly corrupted ring
            List<BlockPos> ring = getRingPositions(radius);
            for (BlockPos pos : ring) {
                // Skips about half of the ring's positions at random, which thins out the particle
                // count.
                if (random.nextInt(2) != 0) continue;
                // Unlike corruptColumn, this does not subtract one, so particles sit just above
                // the top block. Because it runs after spreadCorruption, it reads the heights
                // after conversion.
                int surfaceY = level.m_6924_(
                    Heightmap.Types.MOTION_BLOCKING,
                    pos.m_123341_(), pos.m_123343_());
                level.m_8767_(ParticleTypes.f_123744_,
                    pos.m_123341_() + 0.5, surfaceY + 0.5, pos.m_123343_() + 0.5,
                    5, 0.1, 0.5, 0.1, 0.05);
                level.m_8767_(ParticleTypes.f_123784_,
                    pos.m_123341_() + 0.5, surfaceY + 1.0, pos.m_123343_() + 0.5,
                    8, 0.3, 0.5, 0.3, 0.1);
            }
        }

        private void spawnAmbientParticles() {
            // Ambient particles orbiting the center of the zone
            double angle = tickCounter * 6 % 360;
            double rad = Math.toRadians(angle);
            // The orbit radius swings between 1.5 and 2.5 blocks, and the height between 1 and 2
            // blocks above the center.
            double spread = 2.0 + Math.sin(tickCounter * 0.05) * 0.5;
            double px = center.m_123341_() + 0.5 + Math.cos(rad) * spread;
            double pz = center.m_123343_() + 0.5 + Math.sin(rad) * spread;
            double py = center.m_123342_() + 1.5 + Math.sin(tickCounter * 0.1) * 0.5;

            level.m_8767_(ParticleTypes.f_123760_,
                px, py, pz, 3, 0.1, 0.1, 0.1, 0.05);

            // Second particle on the opposite side of the orbit
            double px2 = center.m_123341_() + 0.5 + Math.cos(rad + Math.PI) * spread;
            double pz2 = center.m_123343_() + 0.5 + Math.sin(rad + Math.PI) * spread;
            level.m_8767_(ParticleTypes.f_123784_,
                px2, py, pz2, 2, 0.1, 0.2, 0.1, 0.05);
        }

        private void triggerCompletionEffect() {
            // Final effect once the maximum radius is reached
            level.m_5594_(null, center,
                SoundEvents.f_12287_,
                SoundSource.BLOCKS, 2.0f, 0.5f);
            level.m_5594_(null, center,
                SoundEvents.f_12089_,
                SoundSource.WEATHER, 2.0f, 0.6f);

            // Particles spread across the corrupted area
            level.m_8767_(ParticleTypes.f_123760_,
                center.m_123341_() + 0.5, center.m_123342_() + 1.0, center.m_123343_() + 0.5,
                500, MAX_RADIUS, 5.0, MAX_RADIUS, 0.5);
            level.m_8767_(ParticleTypes.f_123756_,
                center.m_123341_() + 0.5, center.m_123342_() + 1.0, center.m_123343_() + 0.5,
                100, MAX_RADIUS / 2.0, 3.0, MAX_RADIUS / 2.0, 0.3);
            level.m_8767_(ParticleTypes.f_123744_,
                center.m_123341_() + 0.5, center.m_123342_() + 1.0, center.m_123343_() + 0.5,
                200, MAX_RADIUS * 0.7, 4.0, MAX_RADIUS * 0.7, 0.2);
            level.m_8767_(ParticleTypes.f_123785_,
                center.m_123341_() + 0.5, center.m_123342_() + 1.0, center.m_123343_() + 0.5,
                300, MAX_RADIUS, 3.0, MAX_RADIUS, 0.4);
        }

        /**
         * Keeps the cells of the (2r+1)×(2r+1) square whose x or z offset equals r, which gives 8r
         * positions. For r = 2, that is 25 − 9 = 16. All positions take the center's Y, and
         * callers look up the real height per column.
         */
        private List<BlockPos> getRingPositions(int r) {
            List<BlockPos> positions = new ArrayList<>();
            int cx = center.m_123341_();
            int cz = center.m_123343_();
            for (int dx = -r; dx <= r; dx++) {
                for (int dz = -r; dz <= r; dz++) {
                    if (Math.abs(dx) == r || Math.abs(dz) == r) {
                        positions.add(new BlockPos(cx + dx, center.m_123342_(), cz + dz));
                    }
                }
            }
            return positions;
        }

        /**
         * Set only after the MAX_RADIUS wave. The manager reads it to remove the zone.
         */
        public boolean isComplete() { return complete; }
    }
}
