/*
 * Defines a drinkable item that calls PoisonPKMProcedure from m_7203_ and m_6225_, and
 * PoisonDoneProcedure when m_5922_ finishes. Finishing also yields a new Items.f_42590_ stack, and
 * a three-line tooltip follows the parent's lines.
 */
package solralor.overped.item;

import solralor.overped.procedures.PoisonDoneProcedure;
import solralor.overped.procedures.PoisonPKMProcedure;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class PoisonItem extends Item {
	public PoisonItem() {
		// Food values -9 and -9f come from the builder chain passed to m_41489_, and 1 is passed
		// to m_41487_.
		super((new Item.Properties()).m_41487_(1).m_41489_(
				(new FoodProperties.Builder()).m_38760_(-9).m_38758_(-9f).m_38765_().m_38767_()));
	}

	/**
	 * Returns UseAnim.DRINK for every stack, whatever its contents.
	 */
	public UseAnim m_6164_(ItemStack stack) {
		return UseAnim.DRINK;
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, world, list, flag);
		list.add(Component.m_237115_("item.overped.poison.description_0"));
		list.add(Component.m_237115_("item.overped.poison.description_1"));
		list.add(Component.m_237115_("item.overped.poison.description_2"));
	}

	/**
	 * super's result is kept and returned unchanged, so the procedure only adds side effects and
	 * never alters the reported outcome.
	 */
	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		PoisonPKMProcedure.execute(entity);
		return ar;
	}

	/**
	 * retval is made before super, and the m_41619_ check runs after both super and
	 * PoisonDoneProcedure, so it sees the stack as they left it; when true, retval replaces the
	 * held stack.
	 */
	@Override
	public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entity) {
		ItemStack retval = new ItemStack(Items.f_42590_);
		super.m_5922_(itemstack, world, entity);
		PoisonDoneProcedure.execute(entity);
		if (itemstack.m_41619_()) {
			return retval;
		} else {
			// Only players whose m_150110_().f_35937_ is false get retval: m_36176_ is called with
			// it when m_36054_ on their m_150109_ returns false. Other entities just keep the held
			// stack.
			if (entity instanceof Player player) {
				if (!player.m_150110_().f_35937_) {
					if (!player.m_150109_().m_36054_(retval))
						player.m_36176_(retval, false);
				}
			}
			return itemstack;
		}
	}

	/**
	 * super's result is discarded and SUCCESS is returned in every case; the player from m_43723_
	 * is passed straight to the procedure.
	 */
	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		super.m_6225_(context);
		Player entity = context.m_43723_();
		PoisonPKMProcedure.execute(entity);
		return InteractionResult.SUCCESS;
	}
}
