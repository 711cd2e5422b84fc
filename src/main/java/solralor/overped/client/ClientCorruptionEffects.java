/*
 * Draws particles around every position near the local player whose block state matches
 * Blocks.f_50142_. On each END client tick it increments a shared counter, and while the level or
 * f_91074_ is null nothing runs. Every fifth tick it rescans a box around the player and refills
 * NEARBY_PORTALS. Every tick it then passes each stored position to two spawners, which fire only
 * on every fourth or sixth tick of the same counter.
 */
package solralor.overped.client;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "overped", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ClientCorruptionEffects {

    /**
     * Cleared and rebuilt on each rescan, so positions that stop matching drop out within five
     * ticks.
     */
    private static final Set<BlockPos> NEARBY_PORTALS = new HashSet<>();
    private static int tick = 0;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        ClientLevel level = mc.f_91073_;
        if (level == null || mc.f_91074_ == null) return;

        tick++;
        if (tick % 5 == 0) {
            updateNearbyPortals(level, mc.f_91074_.m_20183_());
        }

        for (BlockPos portal : NEARBY_PORTALS) {
            spawnAshParticles(level, portal);
            spawnEmberParticles(level, portal);
        }
    }

    private static void updateNearbyPortals(ClientLevel level, BlockPos playerPos) {
        NEARBY_PORTALS.clear();

        // The box spans 49 by 9 by 49 positions, so each rescan makes 21,609 block-state lookups;
        // the every-fifth-tick gate in onClientTick keeps this work off most ticks.
        int searchRadius = 24;

        for (int x = -searchRadius; x <= searchRadius; x++) {
            for (int y = -4; y <= 4; y++) {
                for (int z = -searchRadius; z <= searchRadius; z++) {
                    BlockPos check = playerPos.m_7918_(x, y, z);
                    if (level.m_8055_(check).m_60713_(Blocks.f_50142_)) {
                        NEARBY_PORTALS.add(check);
                    }
                }
            }
        }
    }

    private static void spawnAshParticles(ClientLevel level, BlockPos portal) {
        if (tick % 4 != 0) return;

        RandomSource rand = level.m_213780_();

        int count = 2 + rand.m_188503_(3);

        for (int i = 0; i < count; i++) {
            // Scatters particles over a square 20 blocks wide centered on the position's corner,
            // starting at least 6 blocks above it.
            double x = portal.m_123341_() + (rand.m_188500_() - 0.5) * 20;
            double y = portal.m_123342_() + 6 + rand.m_188500_() * 4;
            double z = portal.m_123343_() + (rand.m_188500_() - 0.5) * 20;

            // The vertical speed has a fixed -0.02 base plus a negative random part, so these
            // particles drift downward, with only small horizontal spread.
            level.m_7106_(
                    ParticleTypes.f_123783_,
                    x, y, z,
                    (rand.m_188500_() - 0.5) * 0.02,
                    -0.02 - rand.m_188500_() * 0.03,
                    (rand.m_188500_() - 0.5) * 0.02
            );
        }
    }

    private static void spawnEmberParticles(ClientLevel level, BlockPos portal) {
        if (tick % 6 != 0) return;

        RandomSource rand = level.m_213780_();

        // Beyond the every-sixth-tick gate, only one outcome of this random draw lets an ember
        // spawn, which thins them further.
        if (rand.m_188503_(3) != 0) return;

        // Places the ember on a circle around the block's center, using cos and sin of a random
        // angle over a full turn, at a radius of 1 plus a scaled draw, and gives it an upward base
        // speed of 0.03.
        double angle = rand.m_188500_() * Math.PI * 2;
        double distance = 1 + rand.m_188500_() * 3;
        double x = portal.m_123341_() + 0.5 + Math.cos(angle) * distance;
        double y = portal.m_123342_() + 0.5 + rand.m_188500_() * 3;
        double z = portal.m_123343_() + 0.5 + Math.sin(angle) * distance;

        level.m_7106_(
                ParticleTypes.f_175834_,
                x, y, z,
                (rand.m_188500_() - 0.5) * 0.1,
                0.03 + rand.m_188500_() * 0.05,
                (rand.m_188500_() - 0.5) * 0.1
        );
    }
}
