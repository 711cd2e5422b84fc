/*
 * Loads and saves an ItemStackHandler under the same "SolralorInventory" persistent key that
 * InventoryMenuPersistence uses, so each sees the other's last save.
 */
package solralor.overped.util;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.items.ItemStackHandler;

public class PlayerGuiStorage {
    private static final String NBT_KEY = "SolralorInventory";

    public static ItemStackHandler loadInventory(Player player, int maxSize) {
        ItemStackHandler handler = new ItemStackHandler(maxSize);
        CompoundTag data = player.getPersistentData();
        // With no saved tag, the handler keeps maxSize empty slots.
        if (data.m_128441_(NBT_KEY)) {
            handler.deserializeNBT(data.m_128469_(NBT_KEY));
        }
        return handler;
    }

    public static void saveInventory(Player player, ItemStackHandler handler) {
        CompoundTag data = player.getPersistentData();
        data.m_128365_(NBT_KEY, handler.serializeNBT());
    }
}
