/*
 * Opens a 27-slot storage over the item in the hand chosen by a leading byte of extraData: 1 means
 * off hand, and any other byte or no data means main hand. Its stacks are loaded from that item's
 * "Inventory" tag and written back on each change. Menu indices 0–26 are storage, 27–53 are the
 * player's main inventory and 54–62 are the hotbar.
 */
package solralor.overped.world.inventory;

import solralor.overped.init.OverpedModMenus;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

public class StorageMenu extends AbstractContainerMenu {
	public StorageMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(OverpedModMenus.STORAGE.get(), id);
		InteractionHand hand = extraData != null && extraData.readByte() == 1 ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND;
		// The 27 stacks live in the module's own tag, so they travel with the item.
		ItemStack module = inv.f_35978_.m_21120_(hand);
		// Every change rewrites the whole serialised handler under "Inventory", not only the slot
		// that changed.
		ItemStackHandler internal = new ItemStackHandler(27) {
			@Override
			protected void onContentsChanged(int slot) {
				module.m_41784_().m_128365_("Inventory", serializeNBT());
			}
		};
		// An item with no "Inventory" entry starts with 27 empty stacks.
		if (module.m_41784_().m_128441_("Inventory"))
			internal.deserializeNBT(module.m_41784_().m_128469_("Inventory"));
		// Storage index sj + si * 9 sits at (8 + sj * 18, 18 + si * 18); si = 1, sj = 2 gives
		// index 11 at (44, 36).
		for (int si = 0; si < 3; ++si)
			for (int sj = 0; sj < 9; ++sj)
				this.m_38897_(new SlotItemHandler(internal, sj + si * 9, 8 + sj * 18, 18 + si * 18));
		for (int si = 0; si < 3; ++si)
			for (int sj = 0; sj < 9; ++sj)
				this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
		for (int si = 0; si < 9; ++si)
			this.m_38897_(new Slot(inv, si, 8 + si * 18, 142));
	}

	@Override
	public boolean m_6875_(Player player) {
		return true;
	}

	@Override
	public ItemStack m_7648_(Player playerIn, int index) {
		return ItemStack.f_41583_;
	}
}
