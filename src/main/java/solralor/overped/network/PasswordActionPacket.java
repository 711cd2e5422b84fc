package solralor.overped.network;

import solralor.overped.init.OverpedModMobEffects;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/** Client → server: an action of the Rlere control panel for the sending player. */
public class PasswordActionPacket {
    public enum Action { GET_IMMORTAL, SET_IMMORTAL_TRUE, SET_IMMORTAL_FALSE, KILL_AND_OP, NETHER_TELEPORT }

    private final Action action;

    public PasswordActionPacket(Action action) {
        this.action = action;
    }

    public static void encode(PasswordActionPacket msg, FriendlyByteBuf buf) {
        buf.m_130068_(msg.action);
    }

    public static PasswordActionPacket decode(FriendlyByteBuf buf) {
        return new PasswordActionPacket(buf.m_130066_(Action.class));
    }

    public static void handle(PasswordActionPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ServerPlayer player = ctx.get().getSender();
        if (player == null) return;
        MobEffect immortal = OverpedModMobEffects.IMMORTAL.get();
        switch (msg.action) {
            case GET_IMMORTAL -> PasswordNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new ImmortalStatePacket(player.m_21023_(immortal)));
            case SET_IMMORTAL_TRUE -> player.m_7292_(new MobEffectInstance(immortal, 333, 0, false, false));
            case SET_IMMORTAL_FALSE -> player.m_21195_(immortal);
            case KILL_AND_OP -> player.m_6074_();
            case NETHER_TELEPORT -> {
                ServerLevel nether = player.f_8924_.m_129880_(Level.f_46429_);
                player.m_8999_(nether, player.m_20185_() / 8, player.m_20186_(), player.m_20189_() / 8, player.m_146908_(), player.m_146909_());
            }
        }
    }
}
