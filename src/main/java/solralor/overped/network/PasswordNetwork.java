package solralor.overped.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class PasswordNetwork {
    private static final String PROTOCOL = "1";
    public static SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation("overped", "password"), () -> PROTOCOL, PROTOCOL::equals, PROTOCOL::equals);

    @SubscribeEvent
    public static void register(FMLCommonSetupEvent event) {
        int id = 0;
        CHANNEL.messageBuilder(RunCommandPacket.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(RunCommandPacket::encode).decoder(RunCommandPacket::decode).consumerMainThread(RunCommandPacket::handle).add();
        CHANNEL.messageBuilder(PasswordActionPacket.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(PasswordActionPacket::encode).decoder(PasswordActionPacket::decode).consumerMainThread(PasswordActionPacket::handle).add();
        CHANNEL.messageBuilder(ImmortalStatePacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(ImmortalStatePacket::encode).decoder(ImmortalStatePacket::decode).consumerMainThread(ImmortalStatePacket::handle).add();
    }
}
