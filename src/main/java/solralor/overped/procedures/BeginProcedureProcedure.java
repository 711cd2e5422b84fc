/*
 * On the client only, opens IntroScreen when the given entity is a Player and is this client's own
 * player.
 */
package solralor.overped.procedures;

import solralor.overped.intro.IntroScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

public class BeginProcedureProcedure {

    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        if (entity == null)
            return;
        if (entity instanceof Player && world.m_5776_()) {
            // The nested supplier is the DistExecutor pattern that keeps client-only classes such
            // as Minecraft from loading on a dedicated server.
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> {
                return () -> {
                    Minecraft mc = Minecraft.m_91087_();
                    // Comparing m_20148_ of f_91074_ with the entity's means another player's
                    // entity seen on this client opens nothing; a null f_91074_ also skips.
                    if (mc.f_91074_ != null && mc.f_91074_.m_20148_().equals(entity.m_20148_())) {
                        mc.m_91152_(new IntroScreen(null));
                    }
                };
            });
        }
    }
}
