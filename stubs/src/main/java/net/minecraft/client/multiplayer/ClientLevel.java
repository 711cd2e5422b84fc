// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;

/** The client's view of a level: the same blocks and entities as the server level. */
public class ClientLevel extends net.minecraft.world.level.Level {
    public ClientLevel(ServerLevel level) { super(level.m_46472_(), level.m_7654_().levelData()); }

    @Override public boolean m_5776_() { return true; }
    /** disconnect: the client leaves the world */
    public void m_7462_() { Minecraft mc = Minecraft.m_91087_(); if (mc.f_91073_ == this) { mc.f_91073_ = null; mc.f_91074_ = null; } }
    @Override public MinecraftServer m_7654_() { return null; }

    /** addParticle, shown even when far */
    public void m_6493_(net.minecraft.core.particles.ParticleOptions p, boolean force, double x, double y, double z, double dx, double dy, double dz) { m_7106_(p, x, y, z, dx, dy, dz); }

    /** addParticle: recorded, and made by the client's particle engine */
    @Override public void m_7106_(net.minecraft.core.particles.ParticleOptions p, double x, double y, double z, double dx, double dy, double dz) { super.m_7106_(p, x, y, z, dx, dy, dz); Minecraft.m_91087_().f_91061_.m_107370_(p, x, y, z, dx, dy, dz); }

    @Override
    public List<AbstractClientPlayer> m_6907_() { // players
        List<AbstractClientPlayer> out = new ArrayList<>();
        if (Minecraft.m_91087_().f_91074_ != null) out.add(Minecraft.m_91087_().f_91074_);
        return out;
    }
}
