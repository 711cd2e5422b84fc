// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.entity.vehicle;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Boat extends Entity {
    private float damage;

    public Boat(EntityType<? extends Boat> type, Level level) { super(type, level); }

    /** hurt: a player's hits add up (10 a point); past 40, or at once in creative, the boat breaks and is gone */
    @Override
    public boolean m_6469_(net.minecraft.world.damagesource.DamageSource source, float amount) {
        if (m_9236_().m_5776_() || m_213877_()) return false;
        damage += amount * 10.0F;
        if (damage > 40.0F || source.m_7639_() instanceof net.minecraft.world.entity.player.Player p && p.m_7500_()) m_146870_();
        return true;
    }
}
