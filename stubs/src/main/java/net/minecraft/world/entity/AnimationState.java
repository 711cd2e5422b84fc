// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.entity;

public class AnimationState {
    private static final long STOPPED = Long.MAX_VALUE;
    private long lastTime = STOPPED;
    private long accumulatedTime;

    /** animateWhen: start at tickCount if not running when the condition holds, else stop */
    public void m_246184_(boolean condition, int tickCount) {
        if (!condition) lastTime = STOPPED;
        else if (!m_216984_()) { lastTime = tickCount * 1000L / 20L; accumulatedTime = 0; }
    }

    /** updateTime: advance the elapsed millis to ageInTicks at the given speed */
    public void m_216974_(float ageInTicks, float speed) {
        if (!m_216984_()) return;
        long now = (long) Math.floor(ageInTicks * 1000.0F / 20.0F);
        accumulatedTime += (long) ((now - lastTime) * speed);
        lastTime = now;
    }

    /** getAccumulatedTime: elapsed millis */
    public long m_216981_() { return accumulatedTime; }

    /** isStarted */
    public boolean m_216984_() { return lastTime != STOPPED; }
}
