/*
 * Handles two client events. A key event opens MapScreen when MapKeyBinding.OPEN_MAP reports
 * activation and f_91080_ is null. A login event passes the UUID taken from f_91074_ to
 * ClientClaimCache.setLocalPlayer.
 */
package solralor.overped.client;

import solralor.overped.claim.ClientClaimCache;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "overped", value = Dist.CLIENT)
public class ClientEventHandler {

    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        if (MapKeyBinding.OPEN_MAP.m_90859_()) {
            Minecraft mc = Minecraft.m_91087_();
            // The map opens only while f_91080_ is null, so pressing the key while it is set does
            // nothing.
            if (mc.f_91080_ == null) {
                mc.m_91152_(new MapScreen());
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerLogin(ClientPlayerNetworkEvent.LoggingIn event) {
        // Сохраняем UUID локального игрока
        net.minecraft.client.Minecraft mc = net.minecraft.client.Minecraft.m_91087_();
        if (mc.f_91074_ != null) {
            ClientClaimCache.setLocalPlayer(mc.f_91074_.m_20148_());
        }
    }
}
