/*
 * Culls mobs on a timer: every 100 server ticks, in each level with players, it walks the level's
 * entities and considers only Monster or Animal mobs that pass the exemption checks. A mob is
 * marked for removal if its chunk is over five chunks from every player on either axis, or if 24
 * mobs were already counted in its chunk. Marked mobs are removed after the scan.
 */
package solralor.overped.optimization;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ChunkPos;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ServerOptimizer {

    private static final int MOB_CULL_RADIUS_CHUNKS = 5;
    private static final int MOB_CULL_INTERVAL_TICKS = 100;
    private static final int MAX_MOBS_PER_CHUNK = 24;

    private int tickCounter = 0;
    private final Map<ChunkPos, Integer> chunkMobCount = new HashMap<>();

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        tickCounter++;

        // Only every 100th end-phase tick runs a pass, for example when the counter reaches 100,
        // 200 or 300.
        if (tickCounter % MOB_CULL_INTERVAL_TICKS != 0) return;

        for (ServerLevel level : event.getServer().m_129785_()) {
            List<ServerPlayer> players = level.m_6907_();
            // Levels without players are skipped, so their mobs are never culled here.
            if (players.isEmpty()) continue;

            chunkMobCount.clear();
            List<Entity> toRemove = new ArrayList<>();

            for (Entity entity : level.m_8583_()) {
                if (!(entity instanceof Mob mob)) continue;
                if (mob.m_8077_() || mob.m_21532_() || mob.m_8023_() || mob instanceof TamableAnimal pet && pet.m_21824_()) continue;
                if (!(mob instanceof Monster || mob instanceof Animal)) continue;

                ChunkPos cp = new ChunkPos(mob.m_20183_());
                chunkMobCount.merge(cp, 1, Integer::sum);

                boolean nearPlayer = false;
                for (Player player : players) {
                    ChunkPos pcx = new ChunkPos(player.m_20183_());
                    int dx = Math.abs(cp.f_45578_ - pcx.f_45578_);
                    int dz = Math.abs(cp.f_45579_ - pcx.f_45579_);
                    // Near means inside an 11 by 11 chunk square: with a player in chunk (0,0), a
                    // mob in (5,-5) is kept and one in (6,0) is removed.
                    if (dx <= MOB_CULL_RADIUS_CHUNKS && dz <= MOB_CULL_RADIUS_CHUNKS) {
                        nearPlayer = true;
                        break;
                    }
                }

                if (!nearPlayer) {
                    toRemove.add(mob);
                    continue;
                }

                // The count already includes this mob, so in iteration order the first 24 mobs of
                // a chunk stay and the 25th onward are removed.
                if (chunkMobCount.getOrDefault(cp, 0) > MAX_MOBS_PER_CHUNK) {
                    toRemove.add(mob);
                }
            }

            toRemove.forEach(Entity::m_146870_);
        }
    }
}
