package solralor.overped.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class OverpedNetwork {
    private static final String PROTOCOL = "1";
    public static SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation("overped", "quests"), () -> PROTOCOL, PROTOCOL::equals, PROTOCOL::equals);

    public static void register() {
        int id = 0;
        CHANNEL.messageBuilder(OpenQuestGuiPacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(OpenQuestGuiPacket::encode).decoder(OpenQuestGuiPacket::decode).consumerMainThread(OpenQuestGuiPacket::handle).add();
        CHANNEL.messageBuilder(SyncQuestProgressPacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(SyncQuestProgressPacket::encode).decoder(SyncQuestProgressPacket::decode).consumerMainThread(SyncQuestProgressPacket::handle).add();
    }
}
