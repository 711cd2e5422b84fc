// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public abstract class AbstractArrow extends Projectile {
    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }

    /** onHitEntity: arrow damage of its speed times its base damage 2, rounded up; the arrow is gone when it hurt */
    @Override
    protected void m_5790_(EntityHitResult hit) {
        if (hit.getEntity().m_6469_(DamageSources.of(DamageTypes.ARROW, this, m_19749_()), (float) Math.ceil(m_20184_().m_82553_() * 2))) m_146870_();
    }
}
