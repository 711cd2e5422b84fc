package solralor.overped.world;

import solralor.overped.OverpedMod;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

/**
 * Listens on the mod bus, where FMLCommonSetupEvent is posted.
 */
@Mod.EventBusSubscriber(modid = "overped", bus = Mod.EventBusSubscriber.Bus.MOD)
public class WorldGenSetup {

    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event) {
        // Common setup runs in parallel. enqueueWork defers the registry write to the main thread.
        // It registers the same id and codec as OverpedBiomeSource.register.
        event.enqueueWork(() -> {
            Registry.m_122965_(
                BuiltInRegistries.f_256737_,
                new ResourceLocation("overped", "overped_biome_source"),
                OverpedBiomeSource.CODEC
            );
            OverpedMod.LOGGER.info("WorldGenSetup: \u043a\u043e\u0434\u0435\u043a OverpedBiomeSource \u0437\u0430\u0440\u0435\u0433\u0438\u0441\u0442\u0440\u0438\u0440\u043e\u0432\u0430\u043d");
        });
    }
}
