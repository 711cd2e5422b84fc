/*
 * Gives every Player entity two capability providers, one for quest progress and one for relic
 * inventory, each added under its own resource location when Forge fires AttachCapabilitiesEvent
 * for an entity. Each provider's invalidate method is also registered as a listener on the event.
 */
package solralor.overped.event;

import solralor.overped.capability.PlayerRelicInventoryProvider;
import solralor.overped.capability.QuestProgressProvider;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class CapabilityAttachEvent {

    @SubscribeEvent
    public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        // Non-player entities return here and receive neither provider.
        if (!(event.getObject() instanceof Player)) return;

        QuestProgressProvider questProvider = new QuestProgressProvider();
        event.addCapability(
                ResourceLocation.m_135820_("overped:quest_progress"),
                questProvider
        );
        // The invalidate listener is registered right after the provider is added, so each
        // provider has its own hook.
        event.addListener(questProvider::invalidate);

        PlayerRelicInventoryProvider relicProvider = new PlayerRelicInventoryProvider();
        event.addCapability(
                ResourceLocation.m_135820_("overped:relic_inventory"),
                relicProvider
        );
        event.addListener(relicProvider::invalidate);
    }
}
