/*
 * Declares a RARE item whose only override appends six wall_clock key lines to the tooltip.
 */
package solralor.overped.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class WallClockItem extends Item {
	public WallClockItem() {
		// RARE, like the paper, residence and stopwatch clocks.
		super((new Item.Properties()).m_41497_(Rarity.RARE));
	}

	/**
	 * After the parent's lines, keys description_0 to description_5 are added in order; keeping
	 * super first keeps inherited lines at the top.
	 */
	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, world, list, flag);
		list.add(Component.m_237115_("item.overped.wall_clock.description_0"));
		list.add(Component.m_237115_("item.overped.wall_clock.description_1"));
		list.add(Component.m_237115_("item.overped.wall_clock.description_2"));
		list.add(Component.m_237115_("item.overped.wall_clock.description_3"));
		list.add(Component.m_237115_("item.overped.wall_clock.description_4"));
		list.add(Component.m_237115_("item.overped.wall_clock.description_5"));
	}
}
