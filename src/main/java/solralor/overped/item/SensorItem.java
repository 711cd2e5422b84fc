/*
 * Declares an EPIC item that only appends six sensor keys to its tooltip; EPIC is the highest
 * rarity used in this package, shared with the wristwatch, and the item otherwise behaves as the
 * base Item.
 */
package solralor.overped.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class SensorItem extends Item {
	public SensorItem() {
		// Only Rarity.EPIC is set.
		super((new Item.Properties()).m_41497_(Rarity.EPIC));
	}

	/**
	 * The parent's lines come first, then description_0 through description_5.
	 */
	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, world, list, flag);
		list.add(Component.m_237115_("item.overped.sensor.description_0"));
		list.add(Component.m_237115_("item.overped.sensor.description_1"));
		list.add(Component.m_237115_("item.overped.sensor.description_2"));
		list.add(Component.m_237115_("item.overped.sensor.description_3"));
		list.add(Component.m_237115_("item.overped.sensor.description_4"));
		list.add(Component.m_237115_("item.overped.sensor.description_5"));
	}
}
