// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.level.biome;

public class Climate {
    /** The climate noise; biome sources here place biomes by position alone. */
    public static class Sampler {}
}
