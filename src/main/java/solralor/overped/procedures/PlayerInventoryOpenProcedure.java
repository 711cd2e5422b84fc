/*
 * Opens the mod's InventoryMenu, titled "Inventory", in place of the usual inventory. This happens
 * when the "overpedinventory" game rule allows it and the entity is in SURVIVAL or ADVENTURE mode.
 * Any Player gets m_6915_; only a ServerPlayer is then sent the menu through
 * NetworkHooks.openScreen. isGameRuleEnabled and getEntityGameType each fall back to a default
 * instead of throwing: true for the rule, null for the mode.
 */
package solralor.overped.procedures;

import solralor.overped.world.inventory.InventoryMenu;

import io.netty.buffer.Unpooled;

import java.lang.reflect.Field;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.network.NetworkHooks;

public class PlayerInventoryOpenProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null) return;
		if (!isGameRuleEnabled(world)) return;
		// A null mode (a non-player, or a player with no matching PlayerInfo) matches neither
		// case, so nothing happens.
		GameType gameType = getEntityGameType(entity);
		if (gameType == GameType.SURVIVAL || gameType == GameType.ADVENTURE) {
			if (entity instanceof Player player) {
				player.m_6915_();
			}
			// On a non-server Player only the m_6915_ call above runs.
			if (entity instanceof ServerPlayer player) {
				BlockPos bpos = BlockPos.m_274561_(x, y, z);
				// The same bpos goes to openScreen as extra data for the receiving side, while the
				// server menu below gets its own new buffer holding it, so both menus are built
				// from one position.
				NetworkHooks.openScreen(player, new MenuProvider() {
					@Override
					public Component m_5446_() {
						return Component.m_237113_("Inventory");
					}
					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
						return new InventoryMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(bpos));
					}
				}, bpos);
			}
		}
	}
	private static boolean isGameRuleEnabled(LevelAccessor world) {
		if (world == null) return true;
		// Only a Level carries game rules here; any other accessor counts as rule enabled.
		if (!(world instanceof Level)) return true;
		// Lookup, access and cast failures are swallowed by the empty catch, so an unreadable rule
		// also gives true.
		try {
			Level level = (Level) world;
			GameRules gameRules = level.m_46469_();
			Field rulesField = GameRules.class.getDeclaredField("rules");
			rulesField.setAccessible(true);
			Map<GameRules.Key<?>, GameRules.Value<?>> rules = (Map<GameRules.Key<?>, GameRules.Value<?>>) rulesField.get(gameRules);
			for (Map.Entry<GameRules.Key<?>, GameRules.Value<?>> entry : rules.entrySet()) {
				if (entry.getKey().m_46328_().equals("overpedinventory")) {
					if (entry.getValue() instanceof GameRules.BooleanValue) {
						return ((GameRules.BooleanValue) entry.getValue()).m_46223_();
					}
				}
			}
		} catch (Exception e) {
		}
		return true;
	}
	private static GameType getEntityGameType(Entity entity) {
		// A server player's mode is read directly from f_8941_.m_9290_().
		if (entity instanceof ServerPlayer sp) {
			return sp.f_8941_.m_9290_();
		}
		// When the player's level reports m_5776_() true, the mode comes from the PlayerInfo entry
		// matching the profile id; all other cases give null.
		if (entity instanceof Player player && player.m_9236_().m_5776_()) {
			PlayerInfo info = Minecraft.m_91087_().m_91403_().m_104949_(player.m_36316_().getId());
			if (info != null) {
				return info.m_105325_();
			}
		}
		return null;
	}
}
