// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.phys;

public abstract class HitResult {
    public enum Type { BLOCK, ENTITY }

    public abstract Type m_6662_(); // getType
}
