/*
 * Before the server starts, collects every biome in the server's biome registry whose key
 * namespace is "overped" into BiomeCache.modBiomes and logs how many were found.
 */
package solralor.overped.world;

import solralor.overped.OverpedMod;

import java.util.stream.Collectors;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "overped", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class OverpedBiomeModifier {

    @SubscribeEvent
    public static void onServerAboutToStart(ServerAboutToStartEvent event) {
        Registry<Biome> reg = event.getServer()
            .m_206579_().m_175515_(Registries.f_256952_);

        // Holders without a key fall to orElse(false) and are dropped; the result replaces the
        // cache rather than adding to it.
        BiomeCache.modBiomes = reg.m_203611_()
            .filter(h -> h.m_203543_()
                .map(ResourceKey::m_135782_)
                .map(loc -> loc.m_135827_().equals("overped"))
                .orElse(false))
            .collect(Collectors.toList());

        OverpedMod.LOGGER.info("OverpedBiomeModifier: \u0431\u0438\u043e\u043c\u043e\u0432 -> {}", BiomeCache.modBiomes.size());
    }
}
