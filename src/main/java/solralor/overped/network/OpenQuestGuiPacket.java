package solralor.overped.network;

import solralor.overped.client.ClientNetworkHandler;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/** Server → client: open the quest progress screen with a player's progress. */
public class OpenQuestGuiPacket {
    private final String name;
    private final CompoundTag data;

    public OpenQuestGuiPacket(String name, CompoundTag data) {
        this.name = name;
        this.data = data;
    }

    public static void encode(OpenQuestGuiPacket msg, FriendlyByteBuf buf) {
        buf.m_130070_(msg.name);
        buf.m_130079_(msg.data);
    }

    public static OpenQuestGuiPacket decode(FriendlyByteBuf buf) {
        return new OpenQuestGuiPacket(buf.m_130277_(), buf.m_130260_());
    }

    public static void handle(OpenQuestGuiPacket msg, Supplier<NetworkEvent.Context> ctx) {
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientNetworkHandler.openQuestGui(msg.name, msg.data));
    }
}
