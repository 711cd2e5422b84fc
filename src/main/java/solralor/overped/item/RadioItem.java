/*
 * Declares an item with default properties whose sole override appends six radio keys below the
 * parent's tooltip.
 */
package solralor.overped.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class RadioItem extends Item {
	public RadioItem() {
		// Bare Item.Properties: no rarity or other setting is chained.
		super((new Item.Properties()));
	}

	/**
	 * Key order decides line order: description_0 is shown first and description_5 last, all after
	 * super's lines.
	 */
	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, world, list, flag);
		list.add(Component.m_237115_("item.overped.radio.description_0"));
		list.add(Component.m_237115_("item.overped.radio.description_1"));
		list.add(Component.m_237115_("item.overped.radio.description_2"));
		list.add(Component.m_237115_("item.overped.radio.description_3"));
		list.add(Component.m_237115_("item.overped.radio.description_4"));
		list.add(Component.m_237115_("item.overped.radio.description_5"));
	}
}
