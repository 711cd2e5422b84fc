/*
 * Returns the entity's "whyclocks" persistent boolean, and false for a null entity.
 */
package solralor.overped.procedures;

import net.minecraft.world.entity.Entity;

public class WhyInventoryUslovieProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null) return false;
		if (entity.getPersistentData().m_128471_("whyclocks")) {
			return true;
		}
		return false;
	}
}
