// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/** The client's connection to the integrated server: its player list, commands sent. */
public class ClientPacketListener {
    private final MinecraftServer server;
    private final ServerPlayer player;

    public ClientPacketListener(ServerPlayer player) { this.player = player; this.server = player.f_8924_; }

    /** sendCommand: the server runs it as the player */
    public void m_246623_(String command) { server.m_129892_().m_230957_(player.m_20203_(), "/" + command); }

    public Collection<PlayerInfo> m_105142_() { // getOnlinePlayers
        List<PlayerInfo> out = new ArrayList<>();
        for (ServerPlayer p : server.m_6846_().m_11314_()) out.add(new PlayerInfo(p));
        return out;
    }

    public PlayerInfo m_104949_(UUID id) { // getPlayerInfo
        for (ServerPlayer p : server.m_6846_().m_11314_()) if (p.m_20148_().equals(id)) return new PlayerInfo(p);
        return null;
    }
}
