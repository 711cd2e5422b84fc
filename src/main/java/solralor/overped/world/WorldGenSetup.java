package solralor.overped.world;

import solralor.overped.OverpedMod;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Listens on the mod bus, where RegisterEvent is posted.
 */
@Mod.EventBusSubscriber(modid = "overped", bus = Mod.EventBusSubscriber.Bus.MOD)
public class WorldGenSetup {

    @SubscribeEvent
    public static void onRegister(RegisterEvent event) {
        // Built-in registries are frozen before common setup, so the codec goes in while the biome
        // source registry's RegisterEvent is posted.
        // It registers the same id and codec as OverpedBiomeSource.register.
        event.register(BuiltInRegistries.f_256737_.m_123023_(), helper -> {
            helper.register("overped_biome_source", OverpedBiomeSource.CODEC);
            OverpedMod.LOGGER.info("WorldGenSetup: \u043a\u043e\u0434\u0435\u043a OverpedBiomeSource \u0437\u0430\u0440\u0435\u0433\u0438\u0441\u0442\u0440\u0438\u0440\u043e\u0432\u0430\u043d");
        });
    }
}
