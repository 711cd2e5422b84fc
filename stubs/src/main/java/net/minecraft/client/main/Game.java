// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.client.main;

import java.io.File;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.loading.FMLPaths;

/** A singleplayer session as the game runs one: the mod loaded, the integrated server, players logged in. */
public class Game {
    public final MinecraftServer server;

    private Game(MinecraftServer server) { this.server = server; }

    /** Loads the mod (client side) and starts the integrated server on the world in the game folder. */
    public static Game start() {
        ModLoader.load(Dist.CLIENT);
        MinecraftServer server = new MinecraftServer(FMLPaths.GAMEDIR.get().resolve("saves/world").toFile());
        server.reloadCommands();
        return new Game(server);
    }

    /** Logs a player in on the overworld floor; op gives it permission level 4, as a world with cheats does. */
    public ServerPlayer login(String name, boolean op) {
        if (op) server.setOp(name, 4);
        ServerLevel level = server.m_129783_();
        ServerPlayer player = new ServerPlayer(server, level, new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()), name));
        player.m_7678_(0.5, 64, 0.5, 0, 0);
        level.m_7967_(player);
        server.m_6846_().m_11314_().add(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    public void logout(ServerPlayer player) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        server.m_6846_().m_11314_().remove(player);
        player.m_9236_().removeEntity(player);
    }

    /** What the player types in chat: a /command runs as the player. */
    public void type(ServerPlayer player, String line) {
        if (line.startsWith("/")) server.m_129892_().m_230957_(player.m_20203_(), line);
    }

    public void tick(int times) { for (int i = 0; i < times; i++) server.tick(); }

    public void stop() { for (ServerPlayer p : new java.util.ArrayList<>(server.m_6846_().m_11314_())) logout(p); }
}
