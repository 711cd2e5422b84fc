/*
 * Empties slot 35 of a player's open menu when that menu exposes its slots through
 * OverpedModMenus.MenuAccessor, then calls m_38946_ on the menu. Other entities and menus are left
 * untouched.
 */
package solralor.overped.procedures;

import solralor.overped.init.OverpedModMenus;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class DeleteInventoryProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player player && player.f_36096_ instanceof OverpedModMenus.MenuAccessor menuAccessor) {
			menuAccessor.getSlots().get(35).m_5852_(ItemStack.f_41583_);
			player.f_36096_.m_38946_();
		}
	}
}
