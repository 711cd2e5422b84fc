// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.stats;

/** One counted thing of a stat type (e.g. custom / walk_one_cm); StatType hands out one per value. */
public class Stat<T> {
    Stat() {}
}
