/*
 * Clears chunks that load beyond the world edge. A chunk is cleared when one of its four position
 * bounds passes ±(BORDER + 32) and no player on that level is within two chunks of it. Every
 * section is then filled with Blocks.f_50016_'s default state, block entities are removed,
 * heightmaps are zeroed and the chunk is flagged through m_8092_.
 */
package solralor.overped.event;

import java.util.Arrays;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.LevelChunkSection;
import net.minecraftforge.event.level.ChunkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "overped", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class WorldEdgeHandler {

    /**
     * With the 32-block margin, the cut-off is 40032 on each side.
     */
    private static final int BORDER = 40000;

    @SubscribeEvent
    public static void onChunkLoad(ChunkEvent.Load event) {
        // Solo procesar en servidor
        if (event.getLevel().m_5776_()) return;
        if (!(event.getLevel() instanceof ServerLevel serverLevel)) return;

        ChunkAccess access = event.getChunk();
        ChunkPos pos = access.m_7697_();

        // Solo chunks más allá del borde (con margen de 32 bloques)
        boolean fuera =
                pos.m_45604_() > BORDER + 32 ||
                pos.m_45608_() < -BORDER - 32 ||
                pos.m_45605_() > BORDER + 32 ||
                pos.m_45609_() < -BORDER - 32;

        if (!fuera) return;

        // Si hay algún jugador cerca, NO vaciamos la zona
        for (ServerPlayer player : serverLevel.m_6907_()) {
            ChunkPos pPos = player.m_146902_();
            // This is a square test measured in chunks: a player in chunk 10 on the first axis
            // protects chunks 8 through 12, and likewise on the second axis.
            if (Math.abs(pPos.f_45578_ - pos.f_45578_) <= 2 &&
                Math.abs(pPos.f_45579_ - pos.f_45579_) <= 2) {
                return; // Protegido por cercanía
            }
        }

        // Only LevelChunk instances are cleared; any other ChunkAccess is left untouched.
        if (access instanceof LevelChunk chunk) {

            for (LevelChunkSection section : chunk.m_7103_()) {
                if (section == null) continue;

                // m_62981_ is paired with m_63006_ in finally, so the closing call still runs if a
                // write throws partway through the section.
                section.m_62981_();
                try {
                    // The three 0..15 loops cover all 4096 positions of a section, and each write
                    // passes false as its last argument.
                    for (int x = 0; x < 16; x++)
                        for (int y = 0; y < 16; y++)
                            for (int z = 0; z < 16; z++)
                                section.m_62991_(
                                        x, y, z,
                                        Blocks.f_50016_.m_49966_(),
                                        false
                                );
                } finally {
                    section.m_63006_();
                }
            }
            // The section writes bypass the chunk: its block entities go, its heightmaps drop to
            // the bottom and it is marked to be saved.
            chunk.m_5928_().forEach(chunk::m_8114_);
            chunk.m_6890_().forEach(e -> Arrays.fill(e.getValue().m_64239_(), 0L));
            chunk.m_8092_(true);
        }
    }
}
