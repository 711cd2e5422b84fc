/*
 * Registers an "openinv" command that opens the mod's inventory screen for the caller. For a
 * server player in survival or adventure mode, with the OVERPEDINVENTORY game rule on and no
 * "warning" flag in its persistent data, the command opens a WarningMenu screen. In every other
 * case, including a caller that is not a player, it hands off to PlayerInventoryOpenProcedure.
 */
package solralor.overped.command;

import solralor.overped.init.OverpedModGameRules;
import solralor.overped.procedures.PlayerInventoryOpenProcedure;
import solralor.overped.world.inventory.WarningMenu;

import io.netty.buffer.Unpooled;

import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkHooks;

@Mod.EventBusSubscriber
public class OpeninvCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// The command has no arguments. The level, position and entity are all taken from the
		// command source.
		event.getDispatcher().register(Commands.m_82127_("openinv").executes(arguments -> {
			Level world = arguments.getSource().m_81372_();
			double x = arguments.getSource().m_81371_().m_7096_();
			double y = arguments.getSource().m_81371_().m_7098_();
			double z = arguments.getSource().m_81371_().m_7094_();
			Entity entity = arguments.getSource().m_81373_();
			// Until the player has read the warning (its OK sets "warning"), the warning opens instead.
			if (entity instanceof ServerPlayer player && !player.getPersistentData().m_128471_("warning") && world.m_46469_().m_46207_(OverpedModGameRules.OVERPEDINVENTORY)
					&& (player.f_8941_.m_9290_() == GameType.SURVIVAL || player.f_8941_.m_9290_() == GameType.ADVENTURE)) {
				// The source position is rounded down to a block position. That block position is
				// passed to the screen opener and is also written into the menu's buffer.
				BlockPos pos = BlockPos.m_274561_(x, y, z);
				NetworkHooks.openScreen(player, new MenuProvider() {
					@Override
					public Component m_5446_() {
						return Component.m_237113_("Warning");
					}

					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
						// A fresh buffer holding only the block position is built for each menu,
						// matching the buffer data that WarningMenu takes as its extra data.
						return new WarningMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos));
					}
				}, pos);
			} else {
				// Also reached when the source has no entity, so the procedure receives whatever
				// entity the source holds, possibly none.
				PlayerInventoryOpenProcedure.execute(world, x, y, z, entity);
			}
			// Returns 0 on both branches.
			return 0;
		}));
	}
}
