/*
 * Builds a menu of 35 slots over its own 36-stack ItemStackHandler, followed by the player's 27
 * main-inventory slots and 9 hotbar slots. The first 35 slots are also kept in customSlots, keyed
 * by handler index, and getSlots returns that map. A static tick listener, picked up through the
 * class's event-bus annotation, runs InventoryMusicProcedure at the end of each tick for any
 * player whose f_36096_ is an InventoryMenu.
 */
package solralor.overped.world.inventory;

import solralor.overped.init.OverpedModMenus;
import solralor.overped.procedures.InventoryMusicProcedure;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

@Mod.EventBusSubscriber
public class InventoryMenu extends AbstractContainerMenu implements OverpedModMenus.MenuAccessor {
	public final Level world;
	public final Player entity;
	public int x, y, z;
	private final ItemStackHandler internal = new ItemStackHandler(36);
	private final Map<Integer, Slot> customSlots = new HashMap<>();

	public InventoryMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(OverpedModMenus.INVENTORY.get(), id);
		this.entity = inv.f_35978_;
		this.world = inv.f_35978_.m_9236_();
		// Without extraData, x, y and z stay 0.
		if (extraData != null) {
			BlockPos pos = extraData.m_130135_();
			this.x = pos.m_123341_();
			this.y = pos.m_123342_();
			this.z = pos.m_123343_();
		}
		// Handler stacks 0–32 form rows of nine, 18 pixels apart; i = 10 lands at (-79 + 18, -117
		// + 18) = (-61, -99).
		for (int i = 0; i < 33; i++)
			this.customSlots.put(i, this.m_38897_(new SlotItemHandler(internal, i, -79 + (i % 9) * 18, -117 + (i / 9) * 18)));
		// Handler stack 34 answers false from m_5857_ for every stack offered to it.
		this.customSlots.put(34, this.m_38897_(new SlotItemHandler(internal, 34, 92, 20) {
			@Override
			public boolean m_5857_(ItemStack stack) {
				return false;
			}
		}));
		this.customSlots.put(35, this.m_38897_(new SlotItemHandler(internal, 35, 92, 52)));
		// Player slots come after the 35 handler slots, so menu indices 35–61 are inventory slots
		// 9–35 and 62–70 are hotbar slots 0–8.
		for (int si = 0; si < 3; ++si)
			for (int sj = 0; sj < 9; ++sj)
				this.m_38897_(new Slot(inv, sj + (si + 1) * 9, -79 + sj * 18, 4 + si * 18));
		for (int si = 0; si < 9; ++si)
			this.m_38897_(new Slot(inv, si, -79 + si * 18, 62));
	}

	@Override
	public boolean m_6875_(Player player) {
		return true;
	}

	@Override
	public ItemStack m_7648_(Player playerIn, int index) {
		return ItemStack.f_41583_;
	}

	public Map<Integer, Slot> getSlots() {
		return customSlots;
	}

	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		Player entity = event.player;
		// Checking only the END phase runs the procedure once per tick instead of once for each
		// phase.
		if (event.phase == TickEvent.Phase.END && entity.f_36096_ instanceof InventoryMenu) {
			InventoryMusicProcedure.execute(entity);
		}
	}
}
