package solralor.overped.util;

import solralor.overped.world.inventory.InventoryMenu;

import java.lang.reflect.Field;
import java.util.function.Predicate;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Queries the item slots of an open Overped InventoryMenu.
 */
public class ClockSlotUtil {

    /**
     * Returns true if the player's currently-open InventoryMenu holds any
     * non-empty stack that passes the test.
     */
    public static boolean hasClockInOverpedSlots(Player player, Predicate<ItemStack> test) {
        // Only the currently open menu is searched. With any other container open this answers
        // false, even if items are stored.
        AbstractContainerMenu menu = player.f_36096_;
        if (!(menu instanceof InventoryMenu dm)) return false;

        IItemHandler inv = getInternalHandler(dm);
        if (inv == null) return false;

        for (int i = 0; i < inv.getSlots(); i++) {
            ItemStack s = inv.getStackInSlot(i);
            if (!s.m_41619_() && test.test(s)) return true;
        }
        return false;
    }

    /**
     * Shortcut: does the player have an item with the given registry name?
     */
    public static boolean hasItemTagInOverpedSlots(Player player, String namespaceId) {
        // Compares the full namespace:path string, e.g. "overped:sundial", not just the path.
        return hasClockInOverpedSlots(player, s ->
                ForgeRegistries.ITEMS.getKey(s.m_41720_())
                        .toString().equals(namespaceId));
    }

    // Reads the menu's private "internal" item handler via reflection
    private static IItemHandler getInternalHandler(InventoryMenu menu) {
        try {
            // The field is looked up by name. If "internal" is renamed, this returns null and
            // every query answers false.
            Field f = InventoryMenu.class.getDeclaredField("internal");
            f.setAccessible(true);
            return (IItemHandler) f.get(menu);
        } catch (Exception e) {
            return null;
        }
    }

    /** Returns true if the player's open container is the InventoryMenu. */
    public static boolean isOverpedInventoryOpen(Player player) {
        return player.f_36096_ instanceof InventoryMenu;
    }
}
