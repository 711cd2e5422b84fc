// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

/** Moves the mob toward the wanted position at speed times its movement speed; on the ground it walks level. */
public class MoveControl {
    protected final Mob mob;
    protected Vec3 wanted;
    protected double speed;

    public MoveControl(Mob mob) { this.mob = mob; }

    public void m_6849_(double x, double y, double z, double speed) { wanted = new Vec3(x, y, z); this.speed = speed; } // setWantedPosition

    public void m_8126_() { // tick
        if (wanted == null) return;
        Vec3 d = wanted.m_82546_(mob.m_20182_());
        wanted = null;
        double v = speed * mob.m_21133_(Attributes.f_22279_) * 0.1, h = Math.sqrt(d.x * d.x + d.z * d.z);
        if (h > 1e-4) mob.m_20334_(d.x / h * v, mob.m_20184_().y, d.z / h * v);
        mob.m_146922_((float) Math.toDegrees(Math.atan2(-d.x, d.z)));
    }
}
