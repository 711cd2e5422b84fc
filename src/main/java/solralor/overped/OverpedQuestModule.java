/*
 * Listens to mod-lifecycle events. Common setup hands OverpedNetwork.register to enqueueWork, so
 * registration runs on the main thread after parallel setup. The client-setup handler has an empty
 * body.
 */
package solralor.overped;

import solralor.overped.network.OverpedNetwork;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class OverpedQuestModule {

    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event) {
        // регистрация сетевых пакетов
        event.enqueueWork(OverpedNetwork::register);
    }

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
    }
}
