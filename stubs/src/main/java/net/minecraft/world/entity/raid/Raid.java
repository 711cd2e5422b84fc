// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.entity.raid;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

/** A raid on a village centre: its raiders; won when every raider that joined is dead, then over 600 ticks later. */
public class Raid {
    public enum RaidStatus { ONGOING, VICTORY, LOSS, STOPPED }

    private final ServerLevel level;
    private final BlockPos center;
    private final Set<Raider> raiders = new HashSet<>();
    private RaidStatus status = RaidStatus.ONGOING;
    private int celebrationTicks;

    public Raid(ServerLevel level, BlockPos center) { this.level = level; this.center = center; }

    public BlockPos m_37780_() { return center; } // getCenter
    public boolean m_37767_() { return status == RaidStatus.VICTORY; } // isVictory
    public boolean m_37768_() { return status == RaidStatus.LOSS; } // isLoss
    public boolean m_37746_() { return status == RaidStatus.STOPPED; } // isStopped
    public ServerLevel m_37720_() { return level; } // getLevel
    public Set<Raider> getRaiders() { return raiders; }

    /** joinRaid: the raider fights for this raid */
    public void m_37713_(int wave, Raider raider, BlockPos pos, boolean recruited) { raiders.add(raider); raider.setCurrentRaid(this); }

    /** One tick: the raid is won once it had raiders and none is alive; stopped 600 ticks after its end. */
    public void tick() {
        if (status == RaidStatus.ONGOING && !raiders.isEmpty() && raiders.stream().noneMatch(r -> r.m_6084_())) status = RaidStatus.VICTORY;
        else if (status != RaidStatus.ONGOING && status != RaidStatus.STOPPED && ++celebrationTicks >= 600) status = RaidStatus.STOPPED;
    }
}
