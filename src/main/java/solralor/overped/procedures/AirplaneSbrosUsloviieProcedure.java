/*
 * True only for a non-null entity whose persistent data gives m_128471_ true for "sbros".
 */
package solralor.overped.procedures;

import net.minecraft.world.entity.Entity;

public class AirplaneSbrosUsloviieProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getPersistentData().m_128471_("sbros") == true);
	}
}
