/*
 * Registers the server commands "overped clock progress [nick]" and "overped clock clear [nick]".
 * Progress serializes a player's quest-progress capability to NBT and sends it to the caller in an
 * OpenQuestGuiPacket. Clear wipes quest progress and empties every relic inventory slot of the
 * caller or of a named online player. After clearing, syncAndNotify pushes the emptied progress to
 * that player's client and messages them. Failures are sent back to the command source as error
 * messages.
 */
package solralor.overped.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import solralor.overped.capability.IQuestProgress;
import solralor.overped.capability.PlayerRelicInventoryProvider;
import solralor.overped.capability.QuestProgressProvider;
import solralor.overped.network.OpenQuestGuiPacket;
import solralor.overped.network.OverpedNetwork;
import solralor.overped.network.SyncQuestProgressPacket;
import solralor.overped.util.L10n;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber
public class OverpedCommand {

	@SubscribeEvent
	public static void onRegisterCommands(RegisterCommandsEvent event) {
		CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

		dispatcher.register(Commands.m_82127_("overped")
				.then(Commands.m_82127_("clock")
						.then(Commands.m_82127_("progress")
								.executes(OverpedCommand::executeProgressSelf)
								.then(Commands.m_82129_("nick", StringArgumentType.word())
										.executes(ctx -> executeProgress(ctx, StringArgumentType.getString(ctx, "nick")))))
						.then(Commands.m_82127_("clear")
								.requires(src -> src.m_6761_(2))
								.executes(OverpedCommand::executeClearSelf)
								.then(Commands.m_82129_("nick", StringArgumentType.word())
										.executes(ctx -> executeClearOther(ctx, StringArgumentType.getString(ctx, "nick")))))));
	}

	private static int executeProgressSelf(CommandContext<CommandSourceStack> ctx) {
		try {
			// This fails for a non-player source such as the console, and the catch reports that.
			// The command still returns 1 in that case.
			ServerPlayer player = ctx.getSource().m_81375_();
			// If the capability is absent, nothing is sent and no message is given.
			player.getCapability(QuestProgressProvider.QUEST_PROGRESS).ifPresent(cap -> {
				OverpedNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player),
						new OpenQuestGuiPacket(player.m_36316_().getName(), cap.serializeNBT()));
			});
		} catch (Exception e) {
			ctx.getSource().m_81352_(Component.m_237113_(L10n.Msg.mustBePlayer()));
		}
		return 1;
	}

	/**
	 * Unlike the self form, this returns 0 on failure. The requester must be a player because the
	 * packet goes to them, while the progress itself is read from the target.
	 */
	private static int executeProgress(CommandContext<CommandSourceStack> ctx, String nick) {
		ServerPlayer requester;
		try {
			requester = ctx.getSource().m_81375_();
		} catch (Exception e) {
			ctx.getSource().m_81352_(Component.m_237113_(L10n.Msg.mustBePlayer()));
			return 0;
		}
		// Looks the name up among online players; an offline or unknown name gives null.
		ServerPlayer target = ctx.getSource().m_81377_().m_6846_().m_11255_(nick);
		if (target == null) {
			ctx.getSource().m_81352_(Component.m_237113_(L10n.Msg.playerNotFound(nick)));
			return 0;
		}
		target.getCapability(QuestProgressProvider.QUEST_PROGRESS).ifPresent(cap -> {
			OverpedNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> requester),
					new OpenQuestGuiPacket(nick, cap.serializeNBT()));
		});
		return 1;
	}

	/**
	 * Quest progress is cleared and synced before the relic slots are emptied. The two
	 * capabilities are handled independently, so a player lacking one still has the other cleared.
	 */
	private static int executeClearSelf(CommandContext<CommandSourceStack> ctx) {
		try {
			ServerPlayer player = ctx.getSource().m_81375_();
			player.getCapability(QuestProgressProvider.QUEST_PROGRESS).ifPresent(cap -> {
				cap.clearAllProgress();
				syncAndNotify(player, cap, L10n.Msg.cleared());
			});
			player.getCapability(PlayerRelicInventoryProvider.RELIC_INVENTORY).ifPresent(h -> {
				// Each slot is set to the empty stack, so the slot count stays the same.
				for (int i = 0; i < h.getSlots(); i++)
					h.setStackInSlot(i, ItemStack.f_41583_);
			});
		} catch (Exception e) {
			ctx.getSource().m_81352_(Component.m_237113_(L10n.Msg.mustBePlayer()));
		}
		return 1;
	}

	/**
	 * No player source is needed here, so the console can clear others. Success is reported to the
	 * source only when the quest capability exists.
	 */
	private static int executeClearOther(CommandContext<CommandSourceStack> ctx, String nick) {
		ServerPlayer target = ctx.getSource().m_81377_().m_6846_().m_11255_(nick);
		if (target == null) {
			ctx.getSource().m_81352_(Component.m_237113_(L10n.Msg.playerNotFound(nick)));
			return 0;
		}
		target.getCapability(QuestProgressProvider.QUEST_PROGRESS).ifPresent(cap -> {
			cap.clearAllProgress();
			syncAndNotify(target, cap, L10n.Msg.clearedByOp());
			ctx.getSource().m_288197_(() -> Component.m_237113_(L10n.Msg.clearedOther(nick)), true);
		});
		target.getCapability(PlayerRelicInventoryProvider.RELIC_INVENTORY).ifPresent(h -> {
			for (int i = 0; i < h.getSlots(); i++)
				h.setStackInSlot(i, ItemStack.f_41583_);
		});
		return 1;
	}

	/**
	 * Sends freshly serialized progress so the client's copy matches the cleared server state,
	 * then shows msg to that player.
	 */
	private static void syncAndNotify(ServerPlayer player, IQuestProgress cap, String msg) {
		OverpedNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player),
				new SyncQuestProgressPacket(cap.serializeNBT()));
		player.m_213846_(Component.m_237113_(msg));
	}
}
