/*
 * Opens InventoryPasswordScreen after a short delay and pushes an immortal-state flag into it.
 * scheduleOpen arms a countdown of five END ticks. When the count reaches zero, the current
 * f_91080_ is wrapped in a new InventoryPasswordScreen, unless it is null or already that screen.
 */
package solralor.overped.client;

import solralor.overped.client.gui.InventoryPasswordScreen;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE, modid = "overped")
public class ClientPasswordHandler {

    /**
     * Both -1 and 0 mean idle, and calling scheduleOpen again during a countdown restarts it at
     * five.
     */
    private static int openTicksLeft = -1;

    public static void scheduleOpen() {
        openTicksLeft = 5; // открыть через 5 тиков (~250мс)
    }

    public static void applyImmortalState(boolean val) {
        // The static flag is set whether or not the screen is open, and an open one is also
        // refreshed directly.
        InventoryPasswordScreen.immortalState = val;
        // Если экран паролей уже открыт — обновляем кнопку
        net.minecraft.client.Minecraft mc = net.minecraft.client.Minecraft.m_91087_();
        if (mc.f_91080_ instanceof InventoryPasswordScreen ps) {
            ps.refreshImmortalButton();
        }
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (openTicksLeft <= 0) return;

        openTicksLeft--;

        // If f_91080_ is null when the count hits zero, the request is dropped and not retried.
        if (openTicksLeft == 0) {
            net.minecraft.client.Minecraft mc = net.minecraft.client.Minecraft.m_91087_();
            if (mc.f_91080_ != null && !(mc.f_91080_ instanceof InventoryPasswordScreen)) {
                mc.m_91152_(new InventoryPasswordScreen(mc.f_91080_));
            }
        }
    }
}
