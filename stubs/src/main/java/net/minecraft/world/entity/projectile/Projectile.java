// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class Projectile extends Entity {
    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }
    private Entity owner;

    public Entity m_19749_() { return owner; } // getOwner
    public void m_5602_(Entity owner) { this.owner = owner; } // setOwner

    /** tick: the first living entity (not its owner; its box grown by 0.3) or solid block on this tick's path is hit (ProjectileImpactEvent first) and stops it;
     *  a cancelled entity hit lets it fly on; else it flies on, falling */
    @Override
    public void m_8119_() {
        net.minecraft.world.phys.Vec3 m = m_20184_();
        for (int i = 1, n = (int) Math.ceil(m.m_82553_() * 4); i <= n && !m_213877_(); i++) {
            double px = m_20185_() + m.x * i / n, py = m_20186_() + m.y * i / n, pz = m_20189_() + m.z * i / n;
            var on = m_9236_().m_6249_(this, new net.minecraft.world.phys.AABB(px, py, pz, px, py, pz).m_82400_(0.3), e -> e instanceof net.minecraft.world.entity.LivingEntity && e != owner && e.m_6084_() && !e.m_5833_());
            if (!on.isEmpty()) {
                net.minecraft.world.phys.EntityHitResult hit = new net.minecraft.world.phys.EntityHitResult(on.get(0));
                if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.ProjectileImpactEvent(this, hit))) continue;
                m_6532_(hit);
                m_20256_(net.minecraft.world.phys.Vec3.f_82478_);
                return;
            }
            net.minecraft.core.BlockPos pos = net.minecraft.core.BlockPos.m_274561_(px, py, pz);
            if (!m_9236_().m_8055_(pos).m_280296_()) continue;
            net.minecraft.world.phys.BlockHitResult hit = new net.minecraft.world.phys.BlockHitResult(m_20182_(), net.minecraft.core.Direction.UP, pos, false);
            if (!net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.ProjectileImpactEvent(this, hit))) m_6532_(hit);
            m_20256_(net.minecraft.world.phys.Vec3.f_82478_);
            return;
        }
        m_6034_(m_20185_() + m.x, m_20186_() + m.y, m_20189_() + m.z);
        if (!m_20068_()) m_20256_(m.m_82520_(0, -0.05, 0));
    }

    /** onHit: a block hit reaches the block's onProjectileHit, an entity hit onHitEntity */
    protected void m_6532_(net.minecraft.world.phys.HitResult hit) {
        if (hit instanceof net.minecraft.world.phys.BlockHitResult b) { var s = m_9236_().m_8055_(b.m_82425_()); s.m_60734_().m_5581_(m_9236_(), s, b, this); }
        if (hit instanceof net.minecraft.world.phys.EntityHitResult e) m_5790_(e);
    }

    protected void m_5790_(net.minecraft.world.phys.EntityHitResult hit) {} // onHitEntity
}
