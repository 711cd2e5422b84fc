/*
 * Returns true unless the entity is null or m_128471_ reads true for both "start" and "stop" in
 * its persistent data.
 */
package solralor.overped.procedures;

import net.minecraft.world.entity.Entity;

public class AirplaneFlyUsloviieProighryvaniiaProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return !((entity.getPersistentData().m_128471_("start") && entity.getPersistentData().m_128471_("stop")) == true);
	}
}
