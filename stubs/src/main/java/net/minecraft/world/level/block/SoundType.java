// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.level.block;

/** The sounds of a block, by name. */
public class SoundType {
    public static final SoundType f_56736_ = new SoundType("wood"); // WOOD
    public static final SoundType f_56739_ = new SoundType("gravel"); // GRAVEL
    public static final SoundType f_56740_ = new SoundType("grass"); // GRASS
    public static final SoundType f_56742_ = new SoundType("stone"); // STONE
    public static final SoundType f_56743_ = new SoundType("metal"); // METAL
    public static final SoundType f_56750_ = new SoundType("slime_block"); // SLIME_BLOCK

    public final String name;

    public SoundType(String name) { this.name = name; }
}
