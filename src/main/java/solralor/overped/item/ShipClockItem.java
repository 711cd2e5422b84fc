/*
 * Defines an UNCOMMON item whose only behavior beyond Item is six ship_clock tooltip lines.
 */
package solralor.overped.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class ShipClockItem extends Item {
	public ShipClockItem() {
		// Rarity.UNCOMMON is chained onto otherwise default properties.
		super((new Item.Properties()).m_41497_(Rarity.UNCOMMON));
	}

	/**
	 * The caller's list already holds whatever super appends, and description_0 to description_5
	 * are added after that; reordering the calls would move the custom lines above the inherited
	 * ones.
	 */
	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, world, list, flag);
		list.add(Component.m_237115_("item.overped.ship_clock.description_0"));
		list.add(Component.m_237115_("item.overped.ship_clock.description_1"));
		list.add(Component.m_237115_("item.overped.ship_clock.description_2"));
		list.add(Component.m_237115_("item.overped.ship_clock.description_3"));
		list.add(Component.m_237115_("item.overped.ship_clock.description_4"));
		list.add(Component.m_237115_("item.overped.ship_clock.description_5"));
	}
}
