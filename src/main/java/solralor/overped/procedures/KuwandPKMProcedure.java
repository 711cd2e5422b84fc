/*
 * Sets the "warning" persistent flag to false on a non-null entity.
 */
package solralor.overped.procedures;

import net.minecraft.world.entity.Entity;

public class KuwandPKMProcedure {
	public static void execute(Entity entity) {
		if (entity == null) return;
		entity.getPersistentData().m_128379_("warning", false);
	}
}
