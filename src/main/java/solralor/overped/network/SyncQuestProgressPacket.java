package solralor.overped.network;

import solralor.overped.client.ClientNetworkHandler;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/** Server → client: the player's whole quest progress, for the client's copy. */
public class SyncQuestProgressPacket {
    private final CompoundTag data;

    public SyncQuestProgressPacket(CompoundTag data) {
        this.data = data;
    }

    public static void encode(SyncQuestProgressPacket msg, FriendlyByteBuf buf) {
        buf.m_130079_(msg.data);
    }

    public static SyncQuestProgressPacket decode(FriendlyByteBuf buf) {
        return new SyncQuestProgressPacket(buf.m_130260_());
    }

    public static void handle(SyncQuestProgressPacket msg, Supplier<NetworkEvent.Context> ctx) {
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientNetworkHandler.syncQuestProgress(msg.data));
    }
}
