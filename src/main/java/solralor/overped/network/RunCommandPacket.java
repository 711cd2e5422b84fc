package solralor.overped.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/** Client → server: a command line run as the sending player, at permission 4, output suppressed. */
public class RunCommandPacket {
    private final String command;

    public RunCommandPacket(String command) {
        this.command = command;
    }

    public static void encode(RunCommandPacket msg, FriendlyByteBuf buf) {
        buf.m_130070_(msg.command);
    }

    public static RunCommandPacket decode(FriendlyByteBuf buf) {
        return new RunCommandPacket(buf.m_130277_());
    }

    public static void handle(RunCommandPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ServerPlayer player = ctx.get().getSender();
        if (player != null)
            player.f_8924_.m_129892_().m_230957_(player.m_20203_().m_81324_().m_81325_(4), msg.command);
    }
}
