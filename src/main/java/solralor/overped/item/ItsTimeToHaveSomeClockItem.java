/*
 * Defines an UNCOMMON item whose only added behavior is a six-line tooltip of
 * its_time_to_have_some_clock keys, shown below the parent's lines.
 */
package solralor.overped.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class ItsTimeToHaveSomeClockItem extends Item {
	public ItsTimeToHaveSomeClockItem() {
		// Only the rarity is chained onto fresh properties; everything else keeps the base Item's
		// defaults.
		super((new Item.Properties()).m_41497_(Rarity.UNCOMMON));
	}

	/**
	 * super runs before any add, so inherited lines stay on top; description_0 to description_5
	 * then follow in index order.
	 */
	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, world, list, flag);
		list.add(Component.m_237115_("item.overped.its_time_to_have_some_clock.description_0"));
		list.add(Component.m_237115_("item.overped.its_time_to_have_some_clock.description_1"));
		list.add(Component.m_237115_("item.overped.its_time_to_have_some_clock.description_2"));
		list.add(Component.m_237115_("item.overped.its_time_to_have_some_clock.description_3"));
		list.add(Component.m_237115_("item.overped.its_time_to_have_some_clock.description_4"));
		list.add(Component.m_237115_("item.overped.its_time_to_have_some_clock.description_5"));
	}
}
