// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

/** Flies straight toward the wanted position at speed times the flying speed; hovers when nothing is wanted. */
public class FlyingMoveControl extends MoveControl {
    private final boolean hoversInPlace;

    public FlyingMoveControl(Mob mob, int maxTurn, boolean hoversInPlace) { super(mob); this.hoversInPlace = hoversInPlace; }

    @Override
    public void m_8126_() {
        if (wanted == null) {
            if (hoversInPlace) mob.m_20242_(true);
            return;
        }
        Vec3 d = wanted.m_82546_(mob.m_20182_());
        wanted = null;
        mob.m_20242_(true);
        double len = d.m_82553_();
        if (len < 1e-4) return;
        double v = Math.min(len, speed * mob.m_21133_(Attributes.f_22280_) * 0.1);
        mob.m_20256_(d.m_82490_(v / len));
        mob.m_146922_((float) Math.toDegrees(Math.atan2(-d.x, d.z)));
    }
}
