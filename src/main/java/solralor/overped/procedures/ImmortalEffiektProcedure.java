/*
 * Heals a living entity according to a damage source. Every call adds 0.2 health, then the first
 * matching check adds a bonus on top: two damage types give 10, a third gives 3, a fourth gives 5,
 * and a source tagged minecraft:is_projectile gives 4. For example, a projectile matching none of
 * the earlier types yields 4.2 in total. Non-living entities are unchanged.
 */
package solralor.overped.procedures;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class ImmortalEffiektProcedure {
	public static void execute(DamageSource damagesource, Entity entity) {
		if (damagesource == null || entity == null)
			return;
		if (entity instanceof LivingEntity _entity)
			_entity.m_21153_((float) (_entity.m_21223_() + 0.2));
		if (damagesource.m_276093_(DamageTypes.f_268565_) || damagesource.m_276093_(DamageTypes.f_268448_)) {
			if (entity instanceof LivingEntity _entity)
				_entity.m_21153_(_entity.m_21223_() + 10);
		} else if (damagesource.m_276093_(DamageTypes.f_268464_)) {
			if (entity instanceof LivingEntity _entity)
				_entity.m_21153_(_entity.m_21223_() + 3);
		} else if (damagesource.m_276093_(DamageTypes.f_268534_)) {
			if (entity instanceof LivingEntity _entity)
				_entity.m_21153_(_entity.m_21223_() + 5);
		} else if (damagesource.m_269533_(TagKey.m_203882_(Registries.f_268580_, new ResourceLocation(("minecraft:is_projectile"))))) {
			if (entity instanceof LivingEntity _entity)
				_entity.m_21153_(_entity.m_21223_() + 4);
		}
	}
}
