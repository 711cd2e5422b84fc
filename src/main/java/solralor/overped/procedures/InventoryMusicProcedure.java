package solralor.overped.procedures;

import solralor.overped.init.OverpedModMenus;

import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

public class InventoryMusicProcedure {
	/**
	 * Refills menu slot 34 with a crafting table. While a table sits there the timer stays at -1.
	 * Once it is taken, -1 becomes 360 and counts down one per call. The call that finds 0 places
	 * a new table, about 362 calls after removal.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		double timer = entity.getPersistentData().m_128459_("craftabletimer");
		if (entity instanceof Player _player && _player.f_36096_ instanceof OverpedModMenus.MenuAccessor accessor) {
			Map<Integer, Slot> slots = accessor.getSlots();
			if (slots == null)
				return;
			// A menu without slot 34 leaves nothing to refill.
			Slot slot = slots.get(34);
			if (slot == null)
				return;
			ItemStack item = slot.m_7993_();
			// ✅ Проверка, есть ли крафт-стол в слоте
			boolean hasCraftingTable = item != null && !item.m_41619_() && item.m_41720_() == Blocks.f_50091_.m_5456_();
			if (hasCraftingTable) {
				// Сбрасываем таймер в -1 при не пустом слоте
				entity.getPersistentData().m_128347_("craftabletimer", -1);
				return;
			}
			// 🔁 Время ожидания (360 тиков = 18 секунд)
			int INITIAL = 360;
			// ✅ При первом нулевом тике выполняем действие
			if (timer == 0) {
				// Выдаём крафт-стол
				ItemStack targetItem = new ItemStack(Blocks.f_50091_);
				targetItem.m_41764_(1);
				slot.m_5852_(targetItem);
				_player.f_36096_.m_38946_();
				// Сброс таймера
				entity.getPersistentData().m_128347_("craftabletimer", -1);
				return;
			}
			// 🛡 Запуск ожидания после сброса
			if (timer < 0) {
				// начинаем отсчёт заново
				entity.getPersistentData().m_128347_("craftabletimer", INITIAL);
				return;
			}
			// ⏳ Уменьшение таймера
			if (timer > 0) {
				entity.getPersistentData().m_128347_("craftabletimer", timer - 1);
			}
		}
	}
}
