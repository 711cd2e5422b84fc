package solralor.overped.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class GarbageBreakProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		world.m_46961_(BlockPos.m_274561_(x, y, z), true);
	}
}
