// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.server;

import java.io.File;
import java.util.*;

import com.mojang.authlib.GameProfile;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;

/** The integrated server: three levels, the players, the commands; what it logs is kept in `log`. */
public class MinecraftServer implements CommandSource {
    private final Level.LevelData data = new Level.LevelData();
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList();
    private final net.minecraft.advancements.ServerAdvancementManager advancements = new net.minecraft.advancements.ServerAdvancementManager();
    private final Map<String, Integer> ops = new HashMap<>();
    private final File worldDir;
    private Commands commands;
    public final List<String> log = new ArrayList<>();
    private final List<Runnable> tasks = new ArrayList<>();

    public MinecraftServer(File worldDir) {
        this.worldDir = worldDir;
        for (ResourceKey<Level> key : List.of(Level.f_46428_, Level.f_46429_, Level.f_46430_)) levels.put(key, new ServerLevel(this, key, data));
        data.biomes = (l, p) -> levels.get(l.m_46472_()).biomeAt(p);
    }

    public File getWorldDir() { return worldDir; }
    public Level.LevelData levelData() { return data; }

    /** What a save writes besides players: each level's saved data. */
    public void saveAll() { for (ServerLevel l : levels.values()) l.m_8895_().m_78151_(); }

    /** The levels are loaded: LevelEvent.Load for each. */
    public void loadLevels() { for (ServerLevel l : levels.values()) MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.level.LevelEvent.Load(l)); }

    /** Builds the command tree: the vanilla commands, then RegisterCommandsEvent. */
    public void reloadCommands() {
        commands = new Commands();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.m_82094_()));
    }

    public Commands m_129892_() { return commands; } // getCommands
    public PlayerList m_6846_() { return playerList; } // getPlayerList
    public net.minecraft.advancements.ServerAdvancementManager m_129889_() { return advancements; } // getAdvancements
    public Iterable<ServerLevel> m_129785_() { return levels.values(); } // getAllLevels
    public ServerLevel m_129880_(ResourceKey<Level> key) { return levels.get(key); } // getLevel
    public ServerLevel m_129783_() { return levels.get(Level.f_46428_); } // overworld
    public RegistryAccess m_206579_() { return data.registries; } // registryAccess

    /** The op level of a profile (0 for none); the singleplayer owner is opped by the start. */
    public int getOpLevel(GameProfile profile) { return ops.getOrDefault(profile.getName().toLowerCase(), 0); }
    public void setOp(String name, int level) { ops.put(name.toLowerCase(), level); }

    /** createCommandSourceStack: the server itself, at permission 4, at the overworld's origin */
    public CommandSourceStack m_129893_() {
        return new CommandSourceStack(this, Vec3.f_82478_, Vec2.f_82462_, m_129783_(), 4, "Server", Component.m_237113_("Server"), this, null);
    }

    @Override public void m_213846_(Component message) { log.add(message.m_6111_()); }
    @Override public boolean m_6999_() { return true; }
    @Override public boolean m_7028_() { return true; }

    /** execute: the work runs, in order, at the start of the next tick (how messages from the client arrive) */
    public void execute(Runnable work) { tasks.add(work); }

    public void tick() {
        while (!tasks.isEmpty()) tasks.remove(0).run();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        data.gameTime++;
        data.dayTime++;
        for (ServerLevel level : levels.values()) level.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }
}
