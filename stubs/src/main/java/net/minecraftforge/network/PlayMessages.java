// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraftforge.network;

public class PlayMessages {
    /** The spawn message of a modded entity; the stand-in sends none. */
    public static class SpawnEntity {
    }
}
