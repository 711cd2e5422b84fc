// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Goes straight to its target through the mob's move control (the stand-in finds no paths); done within a block. */
public class PathNavigation {
    protected final Mob mob;
    private Vec3 target;
    private double speed;

    public PathNavigation(Mob mob, Level level) { this.mob = mob; }

    /** moveTo: heads for the spot; false when already there */
    public boolean m_26519_(double x, double y, double z, double speed) {
        target = new Vec3(x, y, z);
        this.speed = speed;
        return !reached();
    }

    public boolean m_26571_() { return target == null; } // isDone
    public void m_26573_() { target = null; } // stop

    protected boolean reached() { return mob.m_20275_(target.x, target.y, target.z) < 1; }

    public void tick() {
        if (target == null) return;
        if (reached()) { target = null; return; }
        mob.m_21566_().m_6849_(target.x, target.y, target.z, speed);
    }
}
