package solralor.overped.procedures;

import net.minecraft.world.entity.Entity;

public class IfCraftableisanableProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		double timerValue = entity.getPersistentData().m_128459_("craftabletimer");
		// Zero and negative both count as off, though CraftableTimerNumberProcedure still shows "0"
		// at zero.
		return timerValue > 0;
	}
}
