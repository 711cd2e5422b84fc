// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.entity.raid;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;

/** A raid on a village centre: its raiders; won when every raider that joined is dead, then over 600 ticks later. */
public class Raid {
    private enum Status { ONGOING, VICTORY, STOPPED }

    private final BlockPos center;
    private final Set<Raider> raiders = new HashSet<>();
    private Status status = Status.ONGOING;
    private int celebrationTicks;

    public Raid(BlockPos center) { this.center = center; }

    public BlockPos m_37780_() { return center; } // getCenter
    public boolean m_37767_() { return status == Status.VICTORY; } // isVictory
    public boolean m_37746_() { return status == Status.STOPPED; } // isStopped

    /** joinRaid: the raider fights for this raid */
    public void m_37713_(int wave, Raider raider, BlockPos pos, boolean recruited) { raiders.add(raider); }

    /** One tick: the raid is won once it had raiders and none is alive; stopped 600 ticks after the victory. */
    public void tick() {
        if (status == Status.ONGOING && !raiders.isEmpty() && raiders.stream().noneMatch(r -> r.m_6084_())) status = Status.VICTORY;
        else if (status == Status.VICTORY && ++celebrationTicks >= 600) status = Status.STOPPED;
    }
}
