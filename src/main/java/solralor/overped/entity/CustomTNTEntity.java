/*
 * Replaces the primed-TNT detonation with three steps, run only when m_5776_() is false. First an
 * m_254849_ blast of size RADIUS with ExplosionInteraction.NONE. Then a distance-scaled hit on
 * each nearby player. Then m_46953_ on qualifying blocks inside a sphere of radius 4. The entity
 * removes itself last, and the fuse is always set to FUSE when it is constructed.
 */
package solralor.overped.entity;

import solralor.overped.ModEntities;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class CustomTNTEntity extends PrimedTnt {
    /**
     * Sets the blast size, the player reach (RADIUS + 1 = 5) and the search margin (RADIUS + 2 =
     * 6); truncated to int, it is also the half-width of the block sweep.
     */
    private static final float RADIUS = 4.0f;
    private static final int FUSE = 30;

    public CustomTNTEntity(final EntityType<? extends PrimedTnt> type, final Level level) {
        super(type, level);
        this.m_32085_(FUSE); //sets fuse
    }

    public CustomTNTEntity(final Level level, final double x, final double y, final double z) {
        // Chains to the type constructor so FUSE is applied here too, then places the entity at
        // the given coordinates.
        this(ModEntities.CUSTOM_TNT.get(), level);
        this.m_6034_(x, y, z); //sets pos
    }

    @Override
    protected void m_32103_() {
        final Level level = this.m_9236_();

        // On this early return nothing below runs, including the final m_146870_ call.
        if (level.m_5776_()) return;

        //no block dmg
        level.m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), RADIUS, Level.ExplosionInteraction.NONE);

        //dmg players
        final double searchRadius = RADIUS + 2.0;
        // The box is grown by 6 around the block position, wider than the 5-block reach tested
        // below, so the distance check decides who is hit.
        final List<Player> players = level.m_45976_(Player.class, new AABB(this.m_20183_()).m_82400_(searchRadius));
        for (final Player player : players) {
            final double distSq = player.m_20275_(m_20185_(), m_20186_(), m_20189_());
            final double maxDistSq = (RADIUS + 1.0) * (RADIUS + 1.0);
            if (distSq < maxDistSq) {
                final float dist = (float) Math.sqrt(distSq);
                final float exposure = 1.0F - dist / (RADIUS + 1.0F);
                // Damage is 14 at the centre and falls with the square of exposure: at distance
                // 2.5, exposure is 1 - 2.5/5 = 0.5 and damage is 0.25 * 14 = 3.5.
                final float damage = exposure * exposure * (7.0F * 2.0F);
                // Float rounding can make exposure exactly 0 just inside distance 5; this skips
                // such zero hits.
                if (damage > 0) {
                    player.m_6469_(level.m_269111_().m_269036_(this, this.m_19749_()), damage); //player damage
                }
            }
        }

        //dmg blocks
        final BlockPos center = this.m_20183_();
        final int radius = (int) RADIUS;
        // Sweeps the 9 x 9 x 9 cube of 729 positions from -4 to +4 on each axis; the next check
        // trims it to a sphere.
        for (final BlockPos pos : BlockPos.m_121940_(center.m_7918_(-radius, -radius, -radius), center.m_7918_(radius, radius, radius))) {
            final double distSq = center.m_123331_(pos);
            // Offset (4, 0, 0) gives 16 and is kept; (3, 3, 0) gives 18 and is skipped.
            if (distSq > RADIUS * RADIUS) continue;
            final BlockState state = level.m_8055_(pos);
            // Blocks matching Blocks.f_50752_ are never touched, even if the next check would
            // pass.
            if (state.m_60713_(Blocks.f_50752_)) continue;
            if (!state.m_155947_()) continue; //only blocks with a block entity get destroyed
    
            level.m_46953_(pos.m_7949_(), true, this); //block dmg
        }

        this.m_146870_(); //kill itself, sry
    }
}
