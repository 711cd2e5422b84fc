/*
 * Adds 0.5 health to a living entity on each call while it is alive; dead or non-living entities
 * are unchanged.
 */
package solralor.overped.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class ImmortalKazhdyiTikEffiektaProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity.m_6084_()) {
			if (entity instanceof LivingEntity _entity)
				_entity.m_21153_((float) (_entity.m_21223_() + 0.5));
		}
	}
}
