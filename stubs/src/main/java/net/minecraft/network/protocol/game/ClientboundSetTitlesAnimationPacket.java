// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

/** The fade-in, stay and fade-out ticks of the titles shown next. */
public record ClientboundSetTitlesAnimationPacket(int fadeIn, int stay, int fadeOut) implements Packet<ClientGamePacketListener> {
}
