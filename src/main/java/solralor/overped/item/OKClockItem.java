/*
 * Defines an UNCOMMON item that shows five ok_clock key lines after the parent's tooltip and has
 * no other behavior.
 */
package solralor.overped.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class OKClockItem extends Item {
	public OKClockItem() {
		// Rarity.UNCOMMON is the sole property set.
		super((new Item.Properties()).m_41497_(Rarity.UNCOMMON));
	}

	/**
	 * Stops at description_4, so it has five keys where most clocks here have six; super still
	 * runs first.
	 */
	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, world, list, flag);
		list.add(Component.m_237115_("item.overped.ok_clock.description_0"));
		list.add(Component.m_237115_("item.overped.ok_clock.description_1"));
		list.add(Component.m_237115_("item.overped.ok_clock.description_2"));
		list.add(Component.m_237115_("item.overped.ok_clock.description_3"));
		list.add(Component.m_237115_("item.overped.ok_clock.description_4"));
	}
}
