// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.ExplosionEvent;

/** A blast: the non-air blocks under resistance 1200 in its radius, Detonate, entities within twice the radius hurt and pushed, then the blocks gone. */
public class Explosion {
    private final Level level;
    private final Entity source;
    private final double x, y, z;
    private final float radius;
    private final boolean breaksBlocks;
    private final List<BlockPos> toBlow = new ArrayList<>();

    public Explosion(Level level, Entity source, double x, double y, double z, float radius, boolean breaksBlocks) {
        this.level = level; this.source = source; this.x = x; this.y = y; this.z = z; this.radius = radius; this.breaksBlocks = breaksBlocks;
    }

    /** explode: works out the blocks, posts Detonate, hurts the entities */
    public void m_46061_() {
        BlockPos c = BlockPos.m_274561_(x, y, z);
        int r = (int) Math.ceil(radius);
        for (BlockPos p : BlockPos.m_121940_(c.m_7918_(-r, -r, -r), c.m_7918_(r, r, r))) {
            BlockState s = level.m_8055_(p);
            if (Math.pow(p.m_123341_() + 0.5 - x, 2) + Math.pow(p.m_123342_() + 0.5 - y, 2) + Math.pow(p.m_123343_() + 0.5 - z, 2) <= radius * radius
                    && !s.m_60795_() && s.m_60734_().m_7325_() < 1200) toBlow.add(p.m_7949_());
        }
        double reach = radius * 2;
        List<Entity> hit = level.m_45933_(source, new AABB(x - reach, y - reach, z - reach, x + reach, y + reach, z + reach));
        MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate(level, this));
        for (Entity e : hit) {
            if (e.m_6128_()) continue;
            double dist = Math.sqrt(e.m_20275_(x, y, z)) / reach;
            if (dist > 1) continue;
            double impact = 1 - dist;
            e.m_6469_(level.m_269111_().m_269036_(source, m_252906_()), (float) (int) ((impact * impact + impact) / 2 * 7 * reach + 1));
            Vec3 away = e.m_20182_().m_82546_(new Vec3(x, y, z));
            if (away.m_82553_() > 0) e.m_20256_(e.m_20184_().m_82549_(away.m_82541_().m_82490_(impact)));
        }
    }

    /** finalizeExplosion: the blocks destroyed, when this blast breaks blocks */
    public void m_46075_(boolean spawnParticles) {
        if (!breaksBlocks) return;
        for (BlockPos p : toBlow) level.m_7731_(p, Blocks.f_50016_.m_49966_(), 3);
    }

    public List<BlockPos> m_46081_() { return toBlow; } // getToBlow

    /** getIndirectSourceEntity: who lit the TNT, or the living source */
    public LivingEntity m_252906_() {
        if (source instanceof PrimedTnt tnt) return tnt.m_19749_();
        return source instanceof LivingEntity l ? l : null;
    }
}
