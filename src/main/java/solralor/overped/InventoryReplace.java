package solralor.overped;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered on the Forge event bus, where pickup events are posted.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class InventoryReplace {

    @SubscribeEvent
    public static void onEntityItemPickup(EntityItemPickupEvent event) {
        if(event.getEntity() == null) return; //no entity
        if(!(event.getEntity() instanceof Player )) return; //only handle players

        Player player = event.getEntity();




        //Only run on the server side
        if(player.m_9236_().m_5776_()) return;

        //creative or spectator
        if(player.m_7500_() || player.m_5833_()) return;

        //Allow pickup while any hotbar slot is empty
        Inventory inv = player.m_150109_();
        // Indices 0 to 8 are the hotbar; one empty slot there lets the pickup through even when
        // the rest of the inventory is full.
        for (int i=0; i<9; i++){
            if(inv.m_8020_(i).m_41619_()) return;
        }

        //Hotbar is full: block the pickup
        event.setCanceled(true);
    }

}
