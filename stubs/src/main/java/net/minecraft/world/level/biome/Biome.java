// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.level.biome;

/** A biome: only its id (in the registry) matters to the stand-in. */
public class Biome {
}
