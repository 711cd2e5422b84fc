/*
 * Opens the intro once per session when the joining entity is the same object as
 * Minecraft.m_91087_().f_91074_ and the level's m_5776_ check passes. The static hasShownIntro
 * flag gates this, and the IntroConfig file is read only when the flag is clear. resetIntroFlag
 * clears it so the next qualifying join checks again.
 */
package solralor.overped.intro;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE, modid = "overped")
public class IntroEventHandler {
    /**
     * Static, so it lasts across levels for the whole game session until resetIntroFlag clears it.
     */
    private static boolean hasShownIntro = false;

    @SubscribeEvent
    public static void onPlayerJoinWorld(EntityJoinLevelEvent event) {
        if (event.getLevel().m_5776_() && event.getEntity() == Minecraft.m_91087_().f_91074_) {
            if (!hasShownIntro) {
                IntroConfig config = IntroConfig.load();
                if (!config.shouldSkipIntro()) {
                    Minecraft.m_91087_().execute(() -> {
                        Minecraft.m_91087_().m_91152_(new IntroScreen(null));
                    });
                }
                // Set even when the config asks to skip, so later joins neither reload the config
                // nor open the screen.
                hasShownIntro = true;
            }
        }
    }

    public static void resetIntroFlag() {
        hasShownIntro = false;
    }
}
