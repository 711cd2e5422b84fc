// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.eventbus.api.Cancelable;

/** A mob about to spawn. */
public class MobSpawnEvent extends EntityEvent {
    private final LevelAccessor level;

    public MobSpawnEvent(Mob mob, LevelAccessor level) { super(mob); this.level = level; }

    @Override public Mob getEntity() { return (Mob) super.getEntity(); }
    public LevelAccessor getLevel() { return level; }

    /** Natural spawning asks whether the position suits the mob; ALLOW or DENY decide, DEFAULT leaves it to the rules. */
    public static class PositionCheck extends MobSpawnEvent {
        public PositionCheck(Mob mob, LevelAccessor level) { super(mob, level); }
    }

    /** The mob is being finalized (summoned, spawned); cancelled or spawn-cancelled, it does not enter the world. */
    @Cancelable
    public static class FinalizeSpawn extends MobSpawnEvent {
        private boolean spawnCancelled;

        public FinalizeSpawn(Mob mob, LevelAccessor level) { super(mob, level); }

        public boolean isSpawnCancelled() { return spawnCancelled; }
        public void setSpawnCancelled(boolean v) { spawnCancelled = v; }
    }
}
