package solralor.overped.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * Tooltip-only item with Rarity.UNCOMMON. Only the clock of seven curses has a longer tooltip.
 */
public class ScrollClockItem extends Item {
	public ScrollClockItem() {
		super((new Item.Properties()).m_41497_(Rarity.UNCOMMON));
	}

	/**
	 * Seven keys, description_0 to description_6, follow the parent's lines. That is one more than
	 * most other clocks, and each needs its own language entry.
	 */
	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, world, list, flag);
		list.add(Component.m_237115_("item.overped.scroll_clock.description_0"));
		list.add(Component.m_237115_("item.overped.scroll_clock.description_1"));
		list.add(Component.m_237115_("item.overped.scroll_clock.description_2"));
		list.add(Component.m_237115_("item.overped.scroll_clock.description_3"));
		list.add(Component.m_237115_("item.overped.scroll_clock.description_4"));
		list.add(Component.m_237115_("item.overped.scroll_clock.description_5"));
		list.add(Component.m_237115_("item.overped.scroll_clock.description_6"));
	}
}
