// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

/** Position, motion, age and lifetime; ticks move it and end it at its lifetime. Nothing is drawn. */
public abstract class Particle {
    protected final ClientLevel f_107208_; // level
    protected double f_107212_, f_107213_, f_107214_; // x, y, z
    protected double f_107215_, f_107216_, f_107217_; // xd, yd, zd
    protected boolean f_107219_ = true; // hasPhysics
    protected boolean f_107220_; // removed
    protected int f_107224_; // age
    protected int f_107225_ = 20; // lifetime
    protected float f_107226_; // gravity
    protected float f_107221_ = 0.6F, f_107222_ = 1.8F; // bbWidth, bbHeight

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.f_107208_ = level;
        this.f_107212_ = x; this.f_107213_ = y; this.f_107214_ = z;
    }

    /** setSize */
    protected void m_107250_(float width, float height) { f_107221_ = width; f_107222_ = height; }

    /** tick: age, fall by gravity, move, slow down */
    public void m_5989_() {
        if (f_107224_++ >= f_107225_) { m_107274_(); return; }
        f_107216_ -= 0.04 * f_107226_;
        f_107212_ += f_107215_; f_107213_ += f_107216_; f_107214_ += f_107217_;
        f_107215_ *= 0.98; f_107216_ *= 0.98; f_107217_ *= 0.98;
    }

    public void m_107274_() { f_107220_ = true; } // remove
    public boolean m_107276_() { return !f_107220_; } // isAlive

    /** getRenderType */
    public abstract ParticleRenderType m_7556_();
}
