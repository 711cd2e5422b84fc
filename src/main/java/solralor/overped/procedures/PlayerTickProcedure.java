/*
 * Per-tick upkeep for players in SURVIVAL or ADVENTURE mode. While m_6084_() holds, it renews the
 * mod's IMMORTAL effect, calls several player setters with fixed values and advances a capability
 * timer that wraps at 333. It then runs BiomesEffectProcedure and moves an entity below y -66 to y
 * 70. When m_6084_() is false it calls m_21219_ instead. The game mode is resolved as in
 * PlayerInventoryOpenProcedure.
 */
package solralor.overped.procedures;

import solralor.overped.init.OverpedModMobEffects;
import solralor.overped.network.OverpedModVariables;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class PlayerTickProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Acting only in the END phase keeps the timer at one step per tick instead of two.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.m_9236_(), event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);
		}
	}

	/**
	 * Entry point for callers without an event; it runs the same logic as the tick path.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null) return;

		GameType playerGameMode = getEntityGameType(entity);
		// A null mode from getEntityGameType also returns here.
		if (playerGameMode!= GameType.SURVIVAL && playerGameMode != GameType.ADVENTURE) {
			return;
		}
		if (entity.m_6084_()) {
			if (entity instanceof LivingEntity _livEnt) {
				if (!_livEnt.m_9236_().m_5776_()) {
					// Duration 333 matches the timer cycle below. The effect is re-applied every
					// tick on this side, so it is renewed as long as these conditions hold; the
					// last two flags are false.
					_livEnt.m_7292_(new MobEffectInstance(OverpedModMobEffects.IMMORTAL.get(), 333, 0, false, false));
				}
			}
			if (entity instanceof Player _player) {
				_player.m_6756_(-_player.f_36078_);
			}
			if (entity instanceof Player _player) {
				_player.m_6749_(-_player.f_36078_);
			}
			if (entity instanceof Player _player) {
				_player.m_36324_().m_38705_(100);
			}
			if (entity.m_6060_()) {
				entity.m_20095_();
			} else if (entity.m_20069_()) {
				entity.m_20301_(100);
			}
			entity.getCapability(OverpedModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
				// The new value is read back through a second capability lookup; without the
				// capability, the ifPresent body does not run.
				capability.timer = (entity.getCapability(OverpedModVariables.PLAYER_VARIABLES).orElseGet(OverpedModVariables.PlayerVariables::new).timer) + 1;
				capability.markSyncDirty();
			});
			// Wrap: 332 becomes 333 above and is reset to 0 in the same tick, so the stored value
			// cycles through 0..332.
			if ((entity.getCapability(OverpedModVariables.PLAYER_VARIABLES).orElseGet(OverpedModVariables.PlayerVariables::new).timer)== 333) {
				entity.getCapability(OverpedModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
					capability.timer = 0;
					capability.markSyncDirty();
				});
			}
			BiomesEffectProcedure.execute(world, x, y, z, entity);
			if (((entity.m_20186_())) < -66) {
				{
					Entity _ent = entity;
					// x and z were captured when the tick began, so the entity keeps its column; a
					// ServerPlayer also gets f_8906_.m_9774_ with its current m_146908_ and
					// m_146909_ values.
					_ent.m_6021_(x, 70, z);
					if (_ent instanceof ServerPlayer _serverPlayer)
						_serverPlayer.f_8906_.m_9774_(x, 70, z, _ent.m_146908_(), _ent.m_146909_());
				}
			}
		} else {
			if (entity instanceof LivingEntity _livingEntity)
				_livingEntity.m_21219_();
		}
	}

	private static GameType getEntityGameType(Entity entity) {
		if (entity instanceof ServerPlayer sp) {
			return sp.f_8941_.m_9290_();
		}
		if (entity instanceof Player player && player.m_9236_().m_5776_()) {
			PlayerInfo info = Minecraft.m_91087_().m_91403_().m_104949_(player.m_36316_().getId());
			if (info != null) {
				return info.m_105325_();
			}
		}
		return null;
	}
}
