// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.GameType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

/** The client's player: a mirror of the server player (position, health, effects, a copy of the inventory, mode). */
public class LocalPlayer extends AbstractClientPlayer {
    public final ServerPlayer server;
    public final ClientPacketListener f_108617_; // connection

    public LocalPlayer(ClientLevel level, ServerPlayer server) {
        super(level, server.m_36316_());
        this.server = server;
        this.f_108617_ = new ClientPacketListener(server);
        sync();
    }

    /** Copies the server player's state; its motion only when the server marked it. */
    public void sync() {
        m_7678_(server.m_20185_(), server.m_20186_(), server.m_20189_(), server.m_146908_(), server.m_146909_());
        m_21153_(server.m_21223_());
        for (int i = 0; i < 41; i++) m_150109_().m_6836_(i, server.m_150109_().m_8020_(i).m_41777_());
        m_150109_().f_35977_ = server.m_150109_().f_35977_;
        m_21219_();
        for (MobEffectInstance i : server.m_21220_()) m_7292_(i);
        if (server.f_19864_) { m_20256_(server.m_20184_()); server.f_19864_ = false; } // the motion sent when hurtMarked
    }

    /** closeContainer: the server player's container closes (its close packet), then the client's and its screen */
    @Override public void m_6915_() { server.m_6915_(); super.m_6915_(); net.minecraft.client.Minecraft.m_91087_().m_91152_(null); }

    @Override public GameType gameMode() { return server.gameMode(); }
    @Override public boolean m_20310_(int level) { return server.m_20310_(level); } // hasPermissions

    @Override
    public void m_8119_() {
        sync();
        f_19797_++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}
