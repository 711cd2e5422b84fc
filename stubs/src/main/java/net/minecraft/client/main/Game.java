// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.client.main;

import java.io.File;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.network.NetworkRegistry;

/** A singleplayer session as the game runs one: the mod loaded, the integrated server, players logged in. */
public class Game {
    public final MinecraftServer server;
    /** The client, showing the title screen until its player joins. */
    public final Minecraft mc = Minecraft.start(FMLPaths.GAMEDIR.get().toFile());
    /** The client commands (RegisterClientCommandsEvent), tried before the server's. */
    public final CommandDispatcher<CommandSourceStack> clientCommands = new CommandDispatcher<>();
    /** Ticks at the game's pace, 20 a second with a frame drawn each (the start), or at once (tests). */
    public boolean realTime;

    private Game(MinecraftServer server) {
        this.server = server;
        net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.get().getModEventBus().post(new net.minecraftforge.client.event.RegisterParticleProvidersEvent(mc.f_91061_));
        mc.m_91152_(null);
        MinecraftForge.EVENT_BUS.post(new RegisterClientCommandsEvent(clientCommands));
    }

    /** Loads the mod (client side) and starts the integrated server on the world in the game folder. */
    public static Game start() {
        ModLoader.load(Dist.CLIENT);
        MinecraftServer server = new MinecraftServer(FMLPaths.GAMEDIR.get().resolve("saves/world").toFile());
        MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.server.ServerAboutToStartEvent(server));
        server.loadLevels();
        server.reloadCommands();
        NetworkRegistry.server = server;
        NetworkRegistry.localPlayer = null;
        return new Game(server);
    }

    /** Logs a player in on the overworld floor; op gives it permission level 4, as a world with cheats does. */
    public ServerPlayer login(String name, boolean op) {
        if (op) server.setOp(name, 4);
        ServerLevel level = server.m_129783_();
        ServerPlayer player = new ServerPlayer(server, level, new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()), name));
        player.m_7678_(0.5, 64, 0.5, 0, 0);
        server.m_6846_().load(player);
        if (NetworkRegistry.localPlayer == null) NetworkRegistry.localPlayer = player.m_20148_(); // the first to join is the client's player
        level.m_7967_(player);
        server.m_6846_().m_11314_().add(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        if (mc.f_91074_ == null) joinClient(player, true);
        return player;
    }

    /** The client's player joins: a LocalPlayer mirroring the server player, in a ClientLevel of its level; the sounds playing stop. */
    private void joinClient(ServerPlayer player, boolean login) {
        mc.m_91106_().playing.clear();
        mc.f_91073_ = new ClientLevel(player.m_284548_());
        mc.f_91074_ = new LocalPlayer(mc.f_91073_, player);
        mc.connection = mc.f_91074_.f_108617_;
        if (login) mc.m_91152_(null);
        if (login) MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn());
        MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(mc.f_91074_, mc.f_91073_));
        mc.runTasks();
    }

    public void logout(ServerPlayer player) {
        if (mc.f_91074_ != null && mc.f_91074_.server == player) {
            mc.f_91074_ = null;
            mc.f_91073_ = null;
            mc.connection = null;
        }
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        server.m_6846_().save(player);
        server.m_6846_().m_11314_().remove(player);
        player.m_9236_().removeEntity(player);
    }

    /** The player's respawn: after death, or with endConquered after leaving the End; returns the new player. */
    public ServerPlayer respawn(ServerPlayer player, boolean endConquered) {
        ServerPlayer p = server.m_6846_().respawn(player, endConquered);
        if (mc.f_91074_ != null && mc.f_91074_.server == player) joinClient(p, false);
        return p;
    }

    /** What the player types in chat: a /command runs as the player, on the client first if the client knows it (the client's player only). */
    public void type(ServerPlayer player, String line) {
        if (line.startsWith("/") && mc.f_91074_ != null && mc.f_91074_.server == player && clientCommands.knows(line.substring(1))) {
            try { clientCommands.execute(line.substring(1), mc.f_91074_.m_20203_()); mc.runTasks(); return; }
            catch (CommandSyntaxException e) { /* not a client command: the server's */ }
        }
        if (line.startsWith("/")) server.m_129892_().m_230957_(player.m_20203_(), line);
        else player.f_8906_.handleChat(line);
    }

    /** Game ticks: the server's, then the client's (ClientTickEvent around the client tick), then at the game's pace a frame. */
    public void tick(int times) {
        long next = System.nanoTime();
        for (int i = 0; i < times; i++) {
            if (realTime) java.util.concurrent.locks.LockSupport.parkNanos((next += 50_000_000) - System.nanoTime());
            server.tick();
            if (mc.f_91074_ != null && mc.f_91074_.server.m_9236_() != null && mc.f_91074_.server.m_9236_().m_46472_() != mc.f_91073_.m_46472_()) joinClient(mc.f_91074_.server, false);
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            mc.tick();
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
            if (realTime) mc.render(0, 0);
        }
    }

    public void stop() { for (ServerPlayer p : new java.util.ArrayList<>(server.m_6846_().m_11314_())) logout(p); server.saveAll(); }
}
