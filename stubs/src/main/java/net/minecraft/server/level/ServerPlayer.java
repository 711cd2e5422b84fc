// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_; // server
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode(); // gameMode

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, profile);
        this.f_8924_ = server;
    }

    @Override public GameType gameMode() { return f_8941_.m_9290_(); }
    public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); } // serverLevel
    @Override public boolean m_20310_(int level) { return f_8924_.getOpLevel(m_36316_()) >= level; } // hasPermissions
    public void m_143403_(GameType type) { f_8941_.type = type; } // setGameMode

    public static class ServerPlayerGameMode {
        GameType type = GameType.SURVIVAL;

        public GameType m_9290_() { return type; } // getGameModeForPlayer
    }
}
