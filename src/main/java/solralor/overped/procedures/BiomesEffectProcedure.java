/*
 * Applies biome-specific effects to an entity at x, y, z; the biome at that block picks one
 * branch, and the drought, glaciers, black_and_white, mushroom and ruins biomes each have one.
 * Most effects are commands run as the entity at permission level 4, each guarded to run only on
 * the server side. Others change health, push the entity or add a mob effect directly. Several
 * branches read the timer field of the entity's player-variables capability, falling back to a
 * fresh PlayerVariables when it is absent, so timed events fire only on calls where the timer
 * matches or exceeds a set value.
 */
package solralor.overped.procedures;

import solralor.overped.network.OverpedModVariables;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class BiomesEffectProcedure {
	/**
	 * The biome check only matches where the entity stands if x, y, z is its own position; a null
	 * entity returns at once.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Each branch looks the biome up again at the block containing x, y, z and compares it to
		// a namespaced id; because the branches form an if/else chain, at most one biome's effects
		// apply per call.
		if (world.m_204166_(BlockPos.m_274561_(x, y, z)).m_203373_(new ResourceLocation("overped:drought"))) {
			if (entity.m_20069_()) {
				if (entity instanceof LivingEntity livingEntity) {
					// The effect is added only on the server side, for 60 ticks (3 seconds at 20
					// ticks per second), so repeated calls within that span keep it active.
					if (!livingEntity.m_9236_().m_5776_())
						livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 60, 0));
				}
			}
			// A small +x push is applied on every call in this biome, in or out of water, so
			// repeated calls add up to a steady drift.
			entity.m_5997_(0.0029, 0, 0);
		} else if (world.m_204166_(BlockPos.m_274561_(x, y, z)).m_203373_(new ResourceLocation("overped:glaciers"))) {
			if (entity.m_20069_()) {
				// In water the entity takes 1 point of damage of a type looked up from the world's
				// damage-type registry, then m_146917_ is given 33, the value all three glaciers
				// cases use.
				entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268444_)), 1);
				entity.m_146917_(33);
			} else if (world.m_46861_(BlockPos.m_274561_(x, y, z)) && !(world instanceof Level _level && _level.m_46461_())
					&& !entity.m_20069_()) {
				// Reached only out of water, where the position passes m_46861_ and it is not
				// daytime. Non-living entities read -1 health and never pass; a living one must be
				// above 5, so 6 passes and 5 does not.
				if ((entity instanceof LivingEntity _entGetHealth0 ? _entGetHealth0.m_21223_() : -1) > 5) {
					entity.m_146917_(33);
				}
			} else if (world instanceof Level _level0 && _level0.m_46461_()) {
				// In daytime the value 33 is set with no health check.
				entity.m_146917_(33);
			}
			// Same +x push as the drought biome.
			entity.m_5997_(0.0029, 0, 0);
			// Runs only on calls where the timer equals exactly 330. Three fill commands then
			// cover a 7x7x7 cube centred on the entity (offsets -3 to +3 on each axis, 343
			// blocks), in this order: water to packed ice, fire to air, lava to
			// overped:volcanic_block.
			if (entity.getCapability(OverpedModVariables.PLAYER_VARIABLES).orElseGet(OverpedModVariables.PlayerVariables::new).timer == 330) {
				Entity ent = entity;
				if (!ent.m_9236_().m_5776_() && ent.m_20194_() != null) {
					// The command source takes the entity's position, rotation and name, its level
					// only when that is a ServerLevel, and permission level 4, so ~ offsets and @s
					// resolve to the entity.
					ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, ent.m_20182_(), ent.m_20155_(),
							ent.m_9236_() instanceof ServerLevel ? (ServerLevel) ent.m_9236_() : null, 4, ent.m_7755_().getString(), ent.m_5446_(), ent.m_9236_().m_7654_(), ent),
							"fill ~3 ~3 ~3 ~-3 ~-3 ~-3 minecraft:packed_ice replace water");
				}
				Entity ent0 = entity;
				if (!ent0.m_9236_().m_5776_() && ent0.m_20194_() != null) {
					ent0.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, ent0.m_20182_(), ent0.m_20155_(),
							ent0.m_9236_() instanceof ServerLevel ? (ServerLevel) ent0.m_9236_() : null, 4, ent0.m_7755_().getString(), ent0.m_5446_(), ent0.m_9236_().m_7654_(), ent0),
							"fill ~3 ~3 ~3 ~-3 ~-3 ~-3 air replace fire");
				}
				Entity ent1 = entity;
				if (!ent1.m_9236_().m_5776_() && ent1.m_20194_() != null) {
					ent1.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, ent1.m_20182_(), ent1.m_20155_(),
							ent1.m_9236_() instanceof ServerLevel ? (ServerLevel) ent1.m_9236_() : null, 4, ent1.m_7755_().getString(), ent1.m_5446_(), ent1.m_9236_().m_7654_(), ent1),
							"fill ~3 ~3 ~3 ~-3 ~-3 ~-3 overped:volcanic_block replace lava");
				}
			}
		} else if (world.m_204166_(BlockPos.m_274561_(x, y, z)).m_203373_(new ResourceLocation("overped:black_and_white"))) {
			Entity ent = entity;
			// Every call in this biome stops all sounds for the entity itself.
			if (!ent.m_9236_().m_5776_() && ent.m_20194_() != null) {
				ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, ent.m_20182_(), ent.m_20155_(),
						ent.m_9236_() instanceof ServerLevel ? (ServerLevel) ent.m_9236_() : null, 4, ent.m_7755_().getString(), ent.m_5446_(), ent.m_9236_().m_7654_(), ent), "stopsound @s");
			}
			// A living entity above 1 health is set to 1, which pins it there; non-living entities
			// read -1 and are left alone.
			if ((entity instanceof LivingEntity _entGetHealth1 ? _entGetHealth1.m_21223_() : -1) > 1) {
				if (entity instanceof LivingEntity _entity)
					_entity.m_21153_(1);
			}
			// At timer 330 the entity gets 5 seconds of darkness with hidden particles.
			if (entity.getCapability(OverpedModVariables.PLAYER_VARIABLES).orElseGet(OverpedModVariables.PlayerVariables::new).timer == 330) {
				Entity ent0 = entity;
				if (!ent0.m_9236_().m_5776_() && ent0.m_20194_() != null) {
					ent0.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, ent0.m_20182_(), ent0.m_20155_(),
							ent0.m_9236_() instanceof ServerLevel ? (ServerLevel) ent0.m_9236_() : null, 4, ent0.m_7755_().getString(), ent0.m_5446_(), ent0.m_9236_().m_7654_(), ent0),
							"effect give @s minecraft:darkness 5 0 true");
				}
			} else if (entity.getCapability(OverpedModVariables.PLAYER_VARIABLES).orElseGet(OverpedModVariables.PlayerVariables::new).timer == 130) {
				// At timer 130 there is a 1-in-133 chance of slowness at amplifier 2 for 5
				// seconds: the range 1 to 133 is inclusive and only 33 wins.
				if (Mth.m_216271_(RandomSource.m_216327_(), 1, 133) == 33) {
					Entity ent0 = entity;
					if (!ent0.m_9236_().m_5776_() && ent0.m_20194_() != null) {
						ent0.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, ent0.m_20182_(), ent0.m_20155_(),
								ent0.m_9236_() instanceof ServerLevel ? (ServerLevel) ent0.m_9236_() : null, 4, ent0.m_7755_().getString(), ent0.m_5446_(), ent0.m_9236_().m_7654_(), ent0),
								"effect give @s minecraft:slowness 5 2 true");
					}
				}
			}
		} else if (world.m_204166_(BlockPos.m_274561_(x, y, z)).m_203373_(new ResourceLocation("overped:mushroom"))) {
			// About 1 call in 3333 passes this roll, since the range is inclusive and only 333
			// wins. The two timer tests after it are independent: a timer of 150 gets both nausea
			// and the darkness-plus-teleport, while 50 gets only nausea.
			if (Mth.m_216271_(RandomSource.m_216327_(), 1, 3333) == 333) {
				if (entity.getCapability(OverpedModVariables.PLAYER_VARIABLES).orElseGet(OverpedModVariables.PlayerVariables::new).timer > 30) {
					Entity ent = entity;
					if (!ent.m_9236_().m_5776_() && ent.m_20194_() != null) {
						// Nausea for 25 seconds at amplifier 255, with hidden particles.
						ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, ent.m_20182_(), ent.m_20155_(),
								ent.m_9236_() instanceof ServerLevel ? (ServerLevel) ent.m_9236_() : null, 4, ent.m_7755_().getString(), ent.m_5446_(), ent.m_9236_().m_7654_(), ent),
								"effect give @s minecraft:nausea 25 255 true");
					}
				}
				if (entity.getCapability(OverpedModVariables.PLAYER_VARIABLES).orElseGet(OverpedModVariables.PlayerVariables::new).timer > 100) {
					Entity ent0 = entity;
					if (!ent0.m_9236_().m_5776_() && ent0.m_20194_() != null) {
						ent0.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, ent0.m_20182_(), ent0.m_20155_(),
								ent0.m_9236_() instanceof ServerLevel ? (ServerLevel) ent0.m_9236_() : null, 4, ent0.m_7755_().getString(), ent0.m_5446_(), ent0.m_9236_().m_7654_(), ent0),
								"effect give @s minecraft:darkness 5 0 true");
					}
					// Moves the entity to a random x and z in -35000 to 35000, keeping y. For a
					// ServerPlayer, its connection is then sent a second, separately rolled x and
					// z with the current yaw and pitch, so the two positions differ.
					entity.m_6021_(Mth.m_216271_(RandomSource.m_216327_(), -35000, 35000), y, Mth.m_216271_(RandomSource.m_216327_(), -35000, 35000));
					if (entity instanceof ServerPlayer _serverPlayer)
						_serverPlayer.f_8906_.m_9774_(Mth.m_216271_(RandomSource.m_216327_(), -35000, 35000), y, Mth.m_216271_(RandomSource.m_216327_(), -35000, 35000), entity.m_146908_(),
								entity.m_146909_());
				}
			}
		} else if (world.m_204166_(BlockPos.m_274561_(x, y, z)).m_203373_(new ResourceLocation("overped:ruins"))) {
			// Same in-water effect as the drought biome, but without the push.
			if (entity.m_20069_()) {
				if (entity instanceof LivingEntity livingEntity) {
					if (!livingEntity.m_9236_().m_5776_())
						livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 60, 0));
				}
			}
			// Same 1-in-3333 roll as the mushroom biome. With a timer above 100, the entity gets
			// darkness, then three separate summon commands each place one tnt at its position.
			if (Mth.m_216271_(RandomSource.m_216327_(), 1, 3333) == 333) {
				if (entity.getCapability(OverpedModVariables.PLAYER_VARIABLES).orElseGet(OverpedModVariables.PlayerVariables::new).timer > 100) {
					Entity ent = entity;
					if (!ent.m_9236_().m_5776_() && ent.m_20194_() != null) {
						ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, ent.m_20182_(), ent.m_20155_(),
								ent.m_9236_() instanceof ServerLevel ? (ServerLevel) ent.m_9236_() : null, 4, ent.m_7755_().getString(), ent.m_5446_(), ent.m_9236_().m_7654_(), ent),
								"effect give @s minecraft:darkness 5 0 true");
					}
					Entity ent0 = entity;
					if (!ent0.m_9236_().m_5776_() && ent0.m_20194_() != null) {
						ent0.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, ent0.m_20182_(), ent0.m_20155_(),
								ent0.m_9236_() instanceof ServerLevel ? (ServerLevel) ent0.m_9236_() : null, 4, ent0.m_7755_().getString(), ent0.m_5446_(), ent0.m_9236_().m_7654_(), ent0),
								"summon tnt");
					}
					Entity ent1 = entity;
					if (!ent1.m_9236_().m_5776_() && ent1.m_20194_() != null) {
						ent1.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, ent1.m_20182_(), ent1.m_20155_(),
								ent1.m_9236_() instanceof ServerLevel ? (ServerLevel) ent1.m_9236_() : null, 4, ent1.m_7755_().getString(), ent1.m_5446_(), ent1.m_9236_().m_7654_(), ent1),
								"summon tnt");
					}
					Entity ent2 = entity;
					if (!ent2.m_9236_().m_5776_() && ent2.m_20194_() != null) {
						ent2.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, ent2.m_20182_(), ent2.m_20155_(),
								ent2.m_9236_() instanceof ServerLevel ? (ServerLevel) ent2.m_9236_() : null, 4, ent2.m_7755_().getString(), ent2.m_5446_(), ent2.m_9236_().m_7654_(), ent2),
								"summon tnt");
					}
				}
			}
		}
	}
}
