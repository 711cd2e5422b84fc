package solralor.overped.procedures;

import solralor.overped.init.OverpedModMenus;

import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

public class CraftableTimerNumberProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";

		// Check the item in slot index 34 of the player's open menu
		if (entity instanceof Player player && player.f_36096_ instanceof OverpedModMenus.MenuAccessor menuAccessor) {
			Map<Integer, Slot> slots = menuAccessor.getSlots();
			if (slots != null) {
				Slot slot = slots.get(34);
				if (slot != null) {
					ItemStack item = slot.m_7993_();
					if (item != null && !item.m_41619_()) {
						// Hide the timer when that slot holds this block's item
						if (item.m_41720_() == Blocks.f_50091_.m_5456_()) {
							return "";
						}
					}
				}
			}
		}

		// Zero gives "0" and positive values are rounded to a whole count, e.g. 12.4 gives "12"
		// and 2.5 gives "3". Negative values give "".
		double timerValue = entity.getPersistentData().m_128459_("craftabletimer");
		if (timerValue == 0) {
			return "0";
		} else if (timerValue > 0) {
			return String.valueOf(Math.round(timerValue));
		} else {
			return "";
		}
	}
}
