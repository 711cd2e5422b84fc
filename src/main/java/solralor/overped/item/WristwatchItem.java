/*
 * Defines an EPIC item that shows six wristwatch key lines after the parent's tooltip and
 * otherwise behaves as a plain Item.
 */
package solralor.overped.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class WristwatchItem extends Item {
	public WristwatchItem() {
		// EPIC, the same rarity as the sensor, set as the only property.
		super((new Item.Properties()).m_41497_(Rarity.EPIC));
	}

	/**
	 * super runs first, then description_0 through description_5 are appended one per call.
	 */
	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, world, list, flag);
		list.add(Component.m_237115_("item.overped.wristwatch.description_0"));
		list.add(Component.m_237115_("item.overped.wristwatch.description_1"));
		list.add(Component.m_237115_("item.overped.wristwatch.description_2"));
		list.add(Component.m_237115_("item.overped.wristwatch.description_3"));
		list.add(Component.m_237115_("item.overped.wristwatch.description_4"));
		list.add(Component.m_237115_("item.overped.wristwatch.description_5"));
	}
}
