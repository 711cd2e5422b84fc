// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.network.protocol;

/** A packet; the stand-in sends none over a wire. */
public interface Packet<T> {
}
