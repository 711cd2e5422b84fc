/*
 * Keeps a player's relic inventory capability in step with InventoryMenu. On open, the 33 stored
 * slots are copied into the menu's internal handler, which is found by reflection. On close, the
 * same 33 slots are copied back. On a player clone, the old player's capabilities are revived just
 * long enough to copy those slots into the new player. Each slot is written with the stack's
 * m_41777_ result rather than the stack object itself.
 */
package solralor.overped.event;

import solralor.overped.capability.PlayerRelicInventoryProvider;
import solralor.overped.world.inventory.InventoryMenu;

import java.lang.reflect.Field;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.ItemStackHandler;

@Mod.EventBusSubscriber
public class RelicInventoryEvents {

    // Opening InventoryMenu — copy persistent → visible slots
    @SubscribeEvent
    public static void onContainerOpen(PlayerContainerEvent.Open event) {
        if (!(event.getContainer() instanceof InventoryMenu menu))
            return;
        if (!(event.getEntity() instanceof ServerPlayer player))
            return;

        player.getCapability(PlayerRelicInventoryProvider.RELIC_INVENTORY).ifPresent(relicInv -> {
            ItemStackHandler menuHandler = getMenuHandler(menu);
            // If reflection yields no handler, the menu is left as it is and nothing is copied in.
            if (menuHandler == null)
                return;

            // All three copy loops use 33, so both handlers need at least 33 slots for
            // setStackInSlot and getStackInSlot to stay in range.
            for (int i = 0; i < 33; i++) {
                menuHandler.setStackInSlot(i, relicInv.getStackInSlot(i).m_41777_());
            }
        });
    }

    // Closing InventoryMenu — copy visible slots → persistent
    @SubscribeEvent
    public static void onContainerClose(PlayerContainerEvent.Close event) {
        if (!(event.getContainer() instanceof InventoryMenu menu))
            return;
        if (!(event.getEntity() instanceof ServerPlayer player))
            return;

        ItemStackHandler menuHandler = getMenuHandler(menu);
        // Without a handler nothing is written back, so the capability keeps the contents it held
        // before the menu opened.
        if (menuHandler == null)
            return;

        player.getCapability(PlayerRelicInventoryProvider.RELIC_INVENTORY).ifPresent(relicInv -> {
            for (int i = 0; i < 33; i++) {
                relicInv.setStackInSlot(i, menuHandler.getStackInSlot(i).m_41777_());
            }
        });
    }

    // On player clone, copy the relic inventory from the old player to the new one
    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        Player oldPlayer = event.getOriginal();
        // The original player's capabilities are invalidated by this point, so they are revived
        // first; otherwise ifPresent on the old player would find nothing to copy.
        oldPlayer.reviveCaps();
        oldPlayer.getCapability(PlayerRelicInventoryProvider.RELIC_INVENTORY).ifPresent(oldInv -> {
            // Transfer persistent inventory to new player
            event.getEntity().getCapability(PlayerRelicInventoryProvider.RELIC_INVENTORY)
                    .ifPresent(newInv -> {
                        for (int i = 0; i < 33; i++) {
                            newInv.setStackInSlot(i, oldInv.getStackInSlot(i).m_41777_());
                        }
                    });
        });
        // Invalidates the old player's capabilities again once the copy is done.
        oldPlayer.invalidateCaps();
    }

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
       
    }

    @SubscribeEvent
    public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        
    }

    // Utility: access the internal handler of InventoryMenu via reflection
    public static ItemStackHandler getMenuHandler(InventoryMenu menu) {
        try {
            // Only the field declared as "internal" on InventoryMenu itself is looked up. Any
            // exception, or a value that is not an ItemStackHandler, gives null, and both menu
            // handlers treat null as "do nothing".
            Field f = InventoryMenu.class.getDeclaredField("internal");
            f.setAccessible(true);
            Object obj = f.get(menu);
            if (obj instanceof ItemStackHandler ish)
                return ish;
            return null;
        } catch (Exception e) {
            return null;
        }
    }
}
