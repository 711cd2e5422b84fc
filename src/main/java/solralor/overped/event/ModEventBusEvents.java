/*
 * Registers capability types on the mod event bus: the quest progress capability through its
 * provider's register method, and ItemStackHandler directly.
 */
package solralor.overped.event;

import solralor.overped.capability.QuestProgressProvider;

import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.ItemStackHandler;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEventBusEvents {

    @SubscribeEvent
    public static void onRegisterCapabilities(RegisterCapabilitiesEvent event) {
        // MOD EventBus イベント → @SubscribeEvent 必須
        QuestProgressProvider.register(event);
        event.register(ItemStackHandler.class);
    }
}
