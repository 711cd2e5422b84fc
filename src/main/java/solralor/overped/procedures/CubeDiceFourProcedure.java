/*
 * Returns true only when the entity's persistent "cube" value is exactly 4; a null entity or
 * absent key (read as 0) gives false.
 */
package solralor.overped.procedures;

import net.minecraft.world.entity.Entity;

public class CubeDiceFourProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity.getPersistentData().m_128459_("cube") == 4) {
			return true;
		}
		return false;
	}
}
