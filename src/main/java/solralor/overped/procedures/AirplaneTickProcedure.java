/*
 * Drives a timed sequence for one entity, advancing one step per call. Each call applies
 * m_5997_(0, 0, 0.04), clears the blocks around the entity to air on the server, and adds one to
 * "timer" in its persistent data. Timer values then set the flags "start", "fly", "sbros" and
 * "stop" in turn; all but "fly" are read by the Airplane condition procedures. At 60 the stored
 * "random" value picks one of three drops, and past 200 the entity is passed to m_146870_.
 */
package solralor.overped.procedures;

import solralor.overped.OverpedMod;
import solralor.overped.init.OverpedModEntities;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;

public class AirplaneTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		entity.m_5997_(0, 0, 0.04);
		// Runs as a command source at the entity with permission level 4; the fill spans -3 to +3
		// on x and z and -1 to +3 on y, a 7×5×7 box.
		if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
			entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.m_9236_() instanceof ServerLevel _ss ? _ss : null, 4, entity.m_7755_().getString(),
					entity.m_5446_(), entity.m_9236_().m_7654_(), entity), "fill ~3 ~3 ~3 ~-3 ~-1 ~-3 air");
		// As far as this method writes it, timer rises by exactly 1 per call, so each == check
		// below matches on one call only.
		entity.getPersistentData().m_128347_("timer", (entity.getPersistentData().m_128459_("timer") + 1));
		// Redrawn every call from Mth.m_216271_ with bounds 1 and 3; only the value held when
		// timer reaches 60 picks the drop.
		entity.getPersistentData().m_128347_("random", Mth.m_216271_(RandomSource.m_216327_(), 1, 3));
		// Timer values 1 to 4 set "start"; 5 to 34, 36 to 59, 61 to 129 and 131 to 200 match no
		// branch and only move and clear.
		if (entity.getPersistentData().m_128459_("timer") < 5) {
			entity.getPersistentData().m_128379_("start", (true));
			entity.getPersistentData().m_128347_("random", Mth.m_216271_(RandomSource.m_216327_(), 1, 3));
		} else if (entity.getPersistentData().m_128459_("timer") == 35) {
			entity.getPersistentData().m_128379_("start", (false));
			entity.getPersistentData().m_128379_("fly", (true));
		} else if (entity.getPersistentData().m_128459_("timer") == 60) {
			entity.getPersistentData().m_128379_("fly", (false));
			entity.getPersistentData().m_128379_("sbros", (true));
			// Choice 1 summons six TNT: one now and five through nested queueServerWork calls with
			// delay 3, each queued only when the previous task runs.
			if (entity.getPersistentData().m_128459_("random") == 1) {
				if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
					entity.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.m_9236_() instanceof ServerLevel _ss ? _ss : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
							"summon tnt ~ ~-5 ~ {Fuse:50}");
				OverpedMod.queueServerWork(3, () -> {
					// Rechecked inside each task because it runs after this call, and it reads the
					// entity's position at that moment, so the drops follow its path.
					if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
						entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(),
								entity.m_9236_() instanceof ServerLevel _ss ? _ss : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity), "summon tnt ~ ~-5 ~ {Fuse:50}");
					OverpedMod.queueServerWork(3, () -> {
						if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
							entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(),
									entity.m_9236_() instanceof ServerLevel _ss ? _ss : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity), "summon tnt ~ ~-5 ~ {Fuse:50}");
						OverpedMod.queueServerWork(3, () -> {
							if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
								entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(),
										entity.m_9236_() instanceof ServerLevel _ss ? _ss : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity), "summon tnt ~ ~-5 ~ {Fuse:50}");
							OverpedMod.queueServerWork(3, () -> {
								if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
									entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(),
											entity.m_9236_() instanceof ServerLevel _ss ? _ss : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity), "summon tnt ~ ~-5 ~ {Fuse:50}");
								OverpedMod.queueServerWork(3, () -> {
									if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
										entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(),
												entity.m_9236_() instanceof ServerLevel _ss ? _ss : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity), "summon tnt ~ ~-5 ~ {Fuse:50}");
								});
							});
						});
					});
				});
			} else if (entity.getPersistentData().m_128459_("random") == 2) {
				// Choice 2 spawns nine DRONEPED, all at the x, y, z passed in rather than the
				// entity's current position, each given m_20334_(0, 0, 0); nothing spawns unless
				// world is a ServerLevel.
				if (world instanceof ServerLevel _serverLevel) {
					Entity entityToSpawn = OverpedModEntities.DRONEPED.get().m_262496_(_serverLevel, BlockPos.m_274561_(x, y, z), MobSpawnType.MOB_SUMMONED);
					if (entityToSpawn != null) {
						entityToSpawn.m_20334_(0, 0, 0);
					}
				}
				if (world instanceof ServerLevel _serverLevel) {
					Entity entityToSpawn = OverpedModEntities.DRONEPED.get().m_262496_(_serverLevel, BlockPos.m_274561_(x, y, z), MobSpawnType.MOB_SUMMONED);
					if (entityToSpawn != null) {
						entityToSpawn.m_20334_(0, 0, 0);
					}
				}
				if (world instanceof ServerLevel _serverLevel) {
					Entity entityToSpawn = OverpedModEntities.DRONEPED.get().m_262496_(_serverLevel, BlockPos.m_274561_(x, y, z), MobSpawnType.MOB_SUMMONED);
					if (entityToSpawn != null) {
						entityToSpawn.m_20334_(0, 0, 0);
					}
				}
				if (world instanceof ServerLevel _serverLevel) {
					Entity entityToSpawn = OverpedModEntities.DRONEPED.get().m_262496_(_serverLevel, BlockPos.m_274561_(x, y, z), MobSpawnType.MOB_SUMMONED);
					if (entityToSpawn != null) {
						entityToSpawn.m_20334_(0, 0, 0);
					}
				}
				if (world instanceof ServerLevel _serverLevel) {
					Entity entityToSpawn = OverpedModEntities.DRONEPED.get().m_262496_(_serverLevel, BlockPos.m_274561_(x, y, z), MobSpawnType.MOB_SUMMONED);
					if (entityToSpawn != null) {
						entityToSpawn.m_20334_(0, 0, 0);
					}
				}
				if (world instanceof ServerLevel _serverLevel) {
					Entity entityToSpawn = OverpedModEntities.DRONEPED.get().m_262496_(_serverLevel, BlockPos.m_274561_(x, y, z), MobSpawnType.MOB_SUMMONED);
					if (entityToSpawn != null) {
						entityToSpawn.m_20334_(0, 0, 0);
					}
				}
				if (world instanceof ServerLevel _serverLevel) {
					Entity entityToSpawn = OverpedModEntities.DRONEPED.get().m_262496_(_serverLevel, BlockPos.m_274561_(x, y, z), MobSpawnType.MOB_SUMMONED);
					if (entityToSpawn != null) {
						entityToSpawn.m_20334_(0, 0, 0);
					}
				}
				if (world instanceof ServerLevel _serverLevel) {
					Entity entityToSpawn = OverpedModEntities.DRONEPED.get().m_262496_(_serverLevel, BlockPos.m_274561_(x, y, z), MobSpawnType.MOB_SUMMONED);
					if (entityToSpawn != null) {
						entityToSpawn.m_20334_(0, 0, 0);
					}
				}
				if (world instanceof ServerLevel _serverLevel) {
					Entity entityToSpawn = OverpedModEntities.DRONEPED.get().m_262496_(_serverLevel, BlockPos.m_274561_(x, y, z), MobSpawnType.MOB_SUMMONED);
					if (entityToSpawn != null) {
						entityToSpawn.m_20334_(0, 0, 0);
					}
				}
			} else if (entity.getPersistentData().m_128459_("random") == 3) {
				// Choice 3 places one block five below the entity.
				if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
					entity.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.m_9236_() instanceof ServerLevel _ss ? _ss : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
							"setblock ~ ~-5 ~ minecraft:dragon_egg");
			}
		} else if (entity.getPersistentData().m_128459_("timer") == 130) {
			entity.getPersistentData().m_128379_("sbros", (false));
			entity.getPersistentData().m_128379_("stop", (true));
		} else if (entity.getPersistentData().m_128459_("timer") > 200) {
			// Every call past 200 repeats this, since timer keeps rising.
			if (!entity.m_9236_().m_5776_())
				entity.m_146870_();
		}
	}
}
