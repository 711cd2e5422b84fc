// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.server.players;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();

    public List<ServerPlayer> m_11314_() { return players; } // getPlayers

    public ServerPlayer m_11255_(String name) { // getPlayerByName
        for (ServerPlayer p : players) if (p.m_36316_().getName().equalsIgnoreCase(name)) return p;
        return null;
    }

    public ServerPlayer m_11259_(UUID id) { for (ServerPlayer p : players) if (p.m_20148_().equals(id)) return p; return null; } // getPlayer

    /** save: the player's capabilities and persistent data to playerdata/<uuid>.dat, then PlayerEvent.SaveToFile */
    public void save(ServerPlayer p) {
        File dir = new File(p.f_8924_.getWorldDir(), "playerdata");
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("ForgeCaps", p.serializeCaps());
        tag.m_128365_("ForgeData", p.getPersistentData().m_6426_());
        try {
            dir.mkdirs();
            NbtIo.m_128944_(tag, new File(dir, p.m_20149_() + ".dat"));
        } catch (IOException e) { throw new UncheckedIOException(e); }
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.SaveToFile(p, dir, p.m_20149_()));
    }

    /** load: what save wrote, if any, then PlayerEvent.LoadFromFile */
    public void load(ServerPlayer p) {
        File dir = new File(p.f_8924_.getWorldDir(), "playerdata"), f = new File(dir, p.m_20149_() + ".dat");
        if (f.isFile()) {
            try {
                CompoundTag tag = NbtIo.m_128937_(f);
                p.deserializeCaps(tag.m_128469_("ForgeCaps"));
                CompoundTag data = tag.m_128469_("ForgeData");
                for (String k : data.m_128431_()) p.getPersistentData().m_128365_(k, data.m_128423_(k));
            } catch (IOException e) { throw new UncheckedIOException(e); }
        }
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.LoadFromFile(p, dir, p.m_20149_()));
    }

    /** respawn: after death, or leaving the End (keepEverything), a clone of the old player at the overworld spawn; the old one's caps are invalidated first. */
    public ServerPlayer respawn(ServerPlayer old, boolean keepEverything) {
        players.remove(old);
        old.m_9236_().removeEntity(old);
        old.invalidateCaps();
        ServerPlayer p = new ServerPlayer(old.f_8924_, old.f_8924_.m_129783_(), old.m_36316_());
        p.restoreFrom(old, keepEverything);
        p.m_7678_(0.5, 64, 0.5, 0, 0);
        p.m_9236_().m_7967_(p);
        players.add(p);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(p, keepEverything));
        return p;
    }
}
