/*
 * Declares an UNCOMMON item that only appends six sundial keys below the parent's tooltip lines.
 */
package solralor.overped.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class SundialItem extends Item {
	public SundialItem() {
		// Only the rarity differs from a plain Item.
		super((new Item.Properties()).m_41497_(Rarity.UNCOMMON));
	}

	/**
	 * description_0 through description_5 are added one call each after super, so they always
	 * follow any inherited lines and grow the list by six entries beyond what super adds.
	 */
	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, world, list, flag);
		list.add(Component.m_237115_("item.overped.sundial.description_0"));
		list.add(Component.m_237115_("item.overped.sundial.description_1"));
		list.add(Component.m_237115_("item.overped.sundial.description_2"));
		list.add(Component.m_237115_("item.overped.sundial.description_3"));
		list.add(Component.m_237115_("item.overped.sundial.description_4"));
		list.add(Component.m_237115_("item.overped.sundial.description_5"));
	}
}
