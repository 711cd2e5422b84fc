package solralor.overped.network;

import solralor.overped.client.ClientPasswordHandler;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/** Server → client: the answer to GET_IMMORTAL, whether the player has the immortal effect. */
public class ImmortalStatePacket {
    private final boolean immortal;

    public ImmortalStatePacket(boolean immortal) {
        this.immortal = immortal;
    }

    public static void encode(ImmortalStatePacket msg, FriendlyByteBuf buf) {
        buf.writeBoolean(msg.immortal);
    }

    public static ImmortalStatePacket decode(FriendlyByteBuf buf) {
        return new ImmortalStatePacket(buf.readBoolean());
    }

    public static void handle(ImmortalStatePacket msg, Supplier<NetworkEvent.Context> ctx) {
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientPasswordHandler.applyImmortalState(msg.immortal));
    }
}
