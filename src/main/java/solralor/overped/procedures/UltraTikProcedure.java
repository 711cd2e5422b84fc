package solralor.overped.procedures;

import net.minecraft.world.entity.Entity;

public class UltraTikProcedure {
	public static void execute(Entity entity) {
	}
}
