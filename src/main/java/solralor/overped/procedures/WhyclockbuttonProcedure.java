/*
 * Flips the "whyclocks" persistent flag that WhyInventoryUslovieProcedure reads: the opposite of
 * what m_128471_ reports is written back.
 */
package solralor.overped.procedures;

import net.minecraft.world.entity.Entity;

public class WhyclockbuttonProcedure {
	public static void execute(Entity entity) {
		if (entity == null) return;
		if (!entity.getPersistentData().m_128471_("whyclocks")) {
			entity.getPersistentData().m_128379_("whyclocks", true);
		} else {
			entity.getPersistentData().m_128379_("whyclocks", false);
		}
	}
}
