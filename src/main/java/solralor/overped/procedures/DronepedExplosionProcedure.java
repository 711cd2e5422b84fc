package solralor.overped.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class DronepedExplosionProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity != null && world instanceof Level _level && !_level.m_5776_()) {
			_level.m_254849_(null, x, y, z, 3, Level.ExplosionInteraction.MOB);
			entity.m_146870_();
		}
	}
}
