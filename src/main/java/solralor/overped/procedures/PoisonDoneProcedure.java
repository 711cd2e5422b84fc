/*
 * Gives a living entity MobEffects.f_19614_ for 333 ticks at amplifier 5, but only where m_5776_()
 * is false. It then removes the mod's IMMORTAL effect on either side.
 */
package solralor.overped.procedures;

import solralor.overped.init.OverpedModMobEffects;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class PoisonDoneProcedure {
	public static void execute(Entity entity) {
		if (entity == null) return;
		if (entity instanceof LivingEntity _livEnt) {
			if (!_livEnt.m_9236_().m_5776_()) {
				_livEnt.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 333, 5));
			}
		}
		if (entity instanceof LivingEntity _entity)
			_entity.m_21195_(OverpedModMobEffects.IMMORTAL.get());
	}
}
