// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.level.block;

/** A block's sound set (the stand-in plays no block sounds). */
public class SoundType {
    public static final SoundType f_56736_ = new SoundType(); // WOOD
    public static final SoundType f_56739_ = new SoundType(); // GRAVEL
    public static final SoundType f_56740_ = new SoundType(); // GRASS
    public static final SoundType f_56742_ = new SoundType(); // STONE
    public static final SoundType f_56743_ = new SoundType(); // METAL
    public static final SoundType f_56750_ = new SoundType(); // SLIME_BLOCK
}
