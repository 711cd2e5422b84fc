/*
 * Declares an edible item that also reports itself as piglin currency and carries a four-line
 * tooltip after the parent's lines.
 */
package solralor.overped.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class PrintedCircuitBoardItem extends Item {
	public PrintedCircuitBoardItem() {
		// The chain passes 16 to m_41487_, calls m_41486_, and attaches food built with 33 and 3f.
		super((new Item.Properties()).m_41487_(16).m_41486_().m_41489_(
				(new FoodProperties.Builder()).m_38760_(33).m_38758_(3f).m_38765_().m_38767_()));
	}

	/**
	 * Returns true for every stack, ignoring its argument.
	 */
	public boolean isPiglinCurrency(ItemStack stack) {
		return (true);
	}

	/**
	 * Four keys, description_0 to description_3, follow the parent's tooltip lines.
	 */
	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, world, list, flag);
		list.add(Component.m_237115_("item.overped.printed_circuit_board.description_0"));
		list.add(Component.m_237115_("item.overped.printed_circuit_board.description_1"));
		list.add(Component.m_237115_("item.overped.printed_circuit_board.description_2"));
		list.add(Component.m_237115_("item.overped.printed_circuit_board.description_3"));
	}
}
