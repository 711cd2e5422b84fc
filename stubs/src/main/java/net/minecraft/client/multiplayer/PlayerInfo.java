// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.client.multiplayer;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;

/** A tab-list entry, read from the server player it stands for. */
public class PlayerInfo {
    private final ServerPlayer player;

    public PlayerInfo(ServerPlayer player) { this.player = player; }

    public GameProfile m_105312_() { return player.m_36316_(); } // getProfile
    public GameType m_105325_() { return player.gameMode(); } // getGameMode
}
