// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.server.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.server.level.ServerPlayer;

/** A player's connection: titles sent are recorded with its messages as "[title] ..."; other packets need no wire here. */
public class ServerGamePacketListenerImpl {
    private final ServerPlayer player;

    public ServerGamePacketListenerImpl(ServerPlayer player) { this.player = player; }

    public void send(Packet<?> packet) { if (packet instanceof ClientboundSetTitleTextPacket t) player.messages.add("[title] " + t.text().m_6111_()); }
    /** handleChat: ServerChatEvent (cancelled, nobody sees it), then the line to every player */
    public void handleChat(String text) {
        net.minecraftforge.event.ServerChatEvent event = new net.minecraftforge.event.ServerChatEvent(player, net.minecraft.network.chat.Component.m_237113_(text));
        if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(event)) return;
        for (ServerPlayer p : player.f_8924_.m_6846_().m_11314_()) p.m_213846_(net.minecraft.network.chat.Component.m_237113_("<" + player.m_7755_().m_6111_() + "> " + event.getMessage().m_6111_()));
    }

    /** handleContainerClick: a click on a slot of the open menu, if it is the one clicked; its changes go back to the client */
    public void handleContainerClick(int containerId, int slot, int button) {
        if (player.f_36096_.f_38840_ != containerId) return;
        player.f_36096_.clicked(slot, button, player);
        player.f_36096_.m_38946_();
    }

    /** handleInteract aimed at a point on the entity (sent before a plain interact, which follows only if this did not consume the use): PlayerInteractEvent.EntityInteractSpecific (cancelled, the entity is not used), then the entity's interactAt */
    public net.minecraft.world.InteractionResult handleInteractAt(net.minecraft.world.entity.Entity target, net.minecraft.world.InteractionHand hand, net.minecraft.world.phys.Vec3 at) {
        if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.PlayerInteractEvent.EntityInteractSpecific(player, hand, target))) return net.minecraft.world.InteractionResult.PASS;
        return target.m_7111_(player, at, hand);
    }

    public void m_9774_(double x, double y, double z, float yRot, float xRot) { player.m_7678_(x, y, z, yRot, xRot); } // teleport
}
