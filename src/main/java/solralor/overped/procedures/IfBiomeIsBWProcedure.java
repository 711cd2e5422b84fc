/*
 * Returns true only when the biome at the block containing x, y, z is overped:black_and_white, the
 * same id that BiomesEffectProcedure checks.
 */
package solralor.overped.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.LevelAccessor;

public class IfBiomeIsBWProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		if (world.m_204166_(BlockPos.m_274561_(x, y, z)).m_203373_(new ResourceLocation("overped:black_and_white")))
			return true;
		return false;
	}
}
