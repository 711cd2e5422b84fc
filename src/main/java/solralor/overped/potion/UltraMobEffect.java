/*
 * A neutral mob effect where m_6742_ hands the entity to UltraTikProcedure.execute and m_6584_
 * returns true for any duration and amplifier.
 */
package solralor.overped.potion;

import solralor.overped.procedures.UltraTikProcedure;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class UltraMobEffect extends MobEffect {
	public UltraMobEffect() {
		super(MobEffectCategory.NEUTRAL, -1);
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		UltraTikProcedure.execute(entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
