/*
 * Defines an UNCOMMON item whose sole custom behavior is a six-line tooltip built from
 * sun_on_a_stick_with_clock keys.
 */
package solralor.overped.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class SunOnAStickWithClockItem extends Item {
	public SunOnAStickWithClockItem() {
		// Properties are default apart from Rarity.UNCOMMON.
		super((new Item.Properties()).m_41497_(Rarity.UNCOMMON));
	}

	/**
	 * super adds its lines first and the six keys follow in index order; every key repeats the
	 * full item path, so renaming the item means editing all six strings.
	 */
	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, world, list, flag);
		list.add(Component.m_237115_("item.overped.sun_on_a_stick_with_clock.description_0"));
		list.add(Component.m_237115_("item.overped.sun_on_a_stick_with_clock.description_1"));
		list.add(Component.m_237115_("item.overped.sun_on_a_stick_with_clock.description_2"));
		list.add(Component.m_237115_("item.overped.sun_on_a_stick_with_clock.description_3"));
		list.add(Component.m_237115_("item.overped.sun_on_a_stick_with_clock.description_4"));
		list.add(Component.m_237115_("item.overped.sun_on_a_stick_with_clock.description_5"));
	}
}
