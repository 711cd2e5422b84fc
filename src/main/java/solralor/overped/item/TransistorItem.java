/*
 * Defines an UNCOMMON item with a four-line tooltip whose m_6225_ runs
 * TransistorFunctionProcedure, which takes no arguments, and then reports SUCCESS.
 */
package solralor.overped.item;

import solralor.overped.procedures.TransistorFunctionProcedure;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class TransistorItem extends Item {
	public TransistorItem() {
		super((new Item.Properties()).m_41497_(Rarity.UNCOMMON));
	}

	/**
	 * Parent lines come first, then description_0 through description_3.
	 */
	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, world, list, flag);
		list.add(Component.m_237115_("item.overped.transistor.description_0"));
		list.add(Component.m_237115_("item.overped.transistor.description_1"));
		list.add(Component.m_237115_("item.overped.transistor.description_2"));
		list.add(Component.m_237115_("item.overped.transistor.description_3"));
	}

	/**
	 * super's result is thrown away and SUCCESS is returned whatever the context; since execute
	 * receives nothing from the context, the procedure cannot tell which player, block or level
	 * triggered it.
	 */
	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		super.m_6225_(context);
		TransistorFunctionProcedure.execute();
		return InteractionResult.SUCCESS;
	}
}
