/*
 * Two Forge event handlers share the player's persistent "SolralorInventory" tag with
 * PlayerGuiStorage. onClose stores every slot of an InventoryMenu, and onOpen writes saved stacks
 * back into slots above index 32. Both size a temporary ItemStackHandler from the highest slot
 * key, so the keys need not be contiguous.
 */
package solralor.overped.util;

import solralor.overped.world.inventory.InventoryMenu;

import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.ItemStackHandler;

/**
 * Saves and restores the slots of an InventoryMenu
 * across open/close cycles. When the player closes the inventory,
 * the slot contents get serialized to the player's persistent NBT.
 * When they reopen, they come back, but for the relic slots 0-32, which the relic capability fills.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class InventoryMenuPersistence {

    /**
     * Same string as PlayerGuiStorage's key, so each class reads and overwrites the other's data.
     */
    private static final String NBT_KEY = "SolralorInventory";

    @SubscribeEvent
    public static void onClose(PlayerContainerEvent.Close event) {
        if (!(event.getContainer() instanceof InventoryMenu menu)) return;
        Player player = event.getEntity();

        Map<Integer, Slot> slots = menu.getSlots();
        int maxSlot = 0;
        for (int i : slots.keySet()) {
            // maxSlot ends one past the highest key: keys 0, 5 and 40 give 41. An empty map leaves
            // 0, which Math.max raises to 1.
            if (i + 1 > maxSlot) maxSlot = i + 1;
        }

        ItemStackHandler tempHandler = new ItemStackHandler(Math.max(maxSlot, 1));
        for (var entry : slots.entrySet()) {
            int idx = entry.getKey();
            Slot slot = entry.getValue();
            ItemStack copy = slot.m_7993_().m_41777_();
            if (idx < tempHandler.getSlots()) {
                tempHandler.setStackInSlot(idx, copy);
            }
        }

        CompoundTag data = player.getPersistentData();
        // Replaces the earlier snapshot in full on every close, including slots 0-32, which onOpen
        // never restores.
        data.m_128365_(NBT_KEY, tempHandler.serializeNBT());
    }

    @SubscribeEvent
    public static void onOpen(PlayerContainerEvent.Open event) {
        if (!(event.getContainer() instanceof InventoryMenu menu)) return;
        Player player = event.getEntity();

        CompoundTag data = player.getPersistentData();
        // On a first open with nothing saved, the slots keep what the menu started with.
        if (!data.m_128441_(NBT_KEY)) return;

        Map<Integer, Slot> slots = menu.getSlots();
        int maxSlot = 0;
        for (int i : slots.keySet()) {
            if (i + 1 > maxSlot) maxSlot = i + 1;
        }

        ItemStackHandler tempHandler = new ItemStackHandler(Math.max(maxSlot, 1));
        // Forge's deserializeNBT resizes the handler to the saved size, so getSlots may differ
        // from maxSlot. Menu slots at or beyond the saved size are left as they are.
        tempHandler.deserializeNBT(data.m_128469_(NBT_KEY));

        for (var entry : slots.entrySet()) {
            int idx = entry.getKey();
            Slot slot = entry.getValue();
            // The first restored index is 33.
            if (idx < tempHandler.getSlots() && idx > 32) {
                slot.m_5852_(tempHandler.getStackInSlot(idx));
            }
        }
    }
}
