package solralor.overped.procedures;

import net.minecraft.world.entity.Entity;

public class PoisonPKMProcedure {
	public static void execute(Entity entity) {
	}
}
