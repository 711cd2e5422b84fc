/*
 * Returns true unless the entity is null or is a LivingEntity for which m_21023_ reports the mod's
 * ULTRA effect; non-living entities give true.
 */
package solralor.overped.procedures;

import solralor.overped.init.OverpedModMobEffects;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class UslovieNoUltraProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null) return false;
		if (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(OverpedModMobEffects.ULTRA.get())) {
			return false;
		}
		return true;
	}
}
