/*
 * Declares an item with default properties that only appends six meter keys to the tooltip.
 */
package solralor.overped.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class MeterItem extends Item {
	public MeterItem() {
		// Nothing is chained on Item.Properties, so unlike the clock items no rarity is set.
		super((new Item.Properties()));
	}

	/**
	 * Parent lines come first, then description_0 through description_5 in order.
	 */
	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, world, list, flag);
		list.add(Component.m_237115_("item.overped.meter.description_0"));
		list.add(Component.m_237115_("item.overped.meter.description_1"));
		list.add(Component.m_237115_("item.overped.meter.description_2"));
		list.add(Component.m_237115_("item.overped.meter.description_3"));
		list.add(Component.m_237115_("item.overped.meter.description_4"));
		list.add(Component.m_237115_("item.overped.meter.description_5"));
	}
}
