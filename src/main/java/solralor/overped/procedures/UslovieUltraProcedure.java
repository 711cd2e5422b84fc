/*
 * Returns true only for a LivingEntity for which m_21023_ reports the ULTRA effect. For non-null
 * entities it is the opposite of UslovieNoUltraProcedure; both return false on null.
 */
package solralor.overped.procedures;

import solralor.overped.init.OverpedModMobEffects;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class UslovieUltraProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null) return false;
		if (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(OverpedModMobEffects.ULTRA.get())) {
			return true;
		}
		return false;
	}
}
