/*
 * Swaps OverpedBiomeSource into a level's chunk generator. On server start, and again when the
 * server level keyed Level.f_46428_ loads, it rebuilds the overped biome list from the biome
 * registry, stores it in BiomeCache and hands it to OverpedBiomeSource. On that load it then
 * writes one new OverpedBiomeSource into every instance field of the generator typed as a
 * BiomeSource. The list is refilled first because the swap is skipped while it is empty.
 */
package solralor.overped.world;

import solralor.overped.OverpedMod;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.stream.Collectors;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "overped", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class WorldGenHandler {

    @SubscribeEvent
    public static void onServerAboutToStart(ServerAboutToStartEvent event) {
        populateCache(event.getServer());
    }

    @SubscribeEvent
    public static void onLevelLoad(LevelEvent.Load event) {
        // Only ServerLevel instances pass, and of those only the one keyed Level.f_46428_.
        if (!(event.getLevel() instanceof ServerLevel level)) return;
        if (!level.m_46472_().equals(Level.f_46428_)) return;

        populateCache(level.m_7654_());
        replaceBiomeSource(level);
    }

    private static void populateCache(MinecraftServer server) {
        if (server == null) return;

        Registry<Biome> reg = server.m_206579_().m_175515_(Registries.f_256952_);
        // BiomeCache and OverpedBiomeSource end up sharing this list, and the source builds its
        // centres from the list's size at this moment.
        BiomeCache.modBiomes = reg.m_203611_()
            .filter(h -> h.m_203543_()
                .map(ResourceKey::m_135782_)
                .map(loc -> loc.m_135827_().equals("overped"))
                .orElse(false))
            .collect(Collectors.toList());

        // Скармливаем кеш в OverpedBiomeSource напрямую
        OverpedBiomeSource.setModBiomes(BiomeCache.modBiomes);

        OverpedMod.LOGGER.info("WorldGenHandler: \u0431\u0438\u043e\u043c\u043e\u0432 \u0432 \u043a\u0435\u0448\u0435 -> {}", BiomeCache.modBiomes.size());
    }

    private static void replaceBiomeSource(ServerLevel level) {
        if (BiomeCache.modBiomes.isEmpty()) {
            OverpedMod.LOGGER.error("WorldGenHandler: \u043a\u0435\u0448 \u043f\u0443\u0441\u0442");
            return;
        }

        ChunkGenerator generator = level.m_7726_().m_8481_();
        OverpedBiomeSource newSource = new OverpedBiomeSource();
        int replaced = 0;

        Class<?> cls = generator.getClass();
        // Climbing to Object reaches BiomeSource fields declared in superclasses, which
        // getDeclaredFields on one class does not list.
        while (cls != null && cls != Object.class) {
            for (Field f : cls.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers())) continue;
                // Matches fields typed BiomeSource or any subclass; a field typed with a narrower
                // subclass cannot hold OverpedBiomeSource, so set throws and the error is only
                // logged.
                if (BiomeSource.class.isAssignableFrom(f.getType())) {
                    try {
                        f.setAccessible(true);
                        f.set(generator, newSource);
                        OverpedMod.LOGGER.info("WorldGenHandler: \u0437\u0430\u043c\u0435\u043d\u0435\u043d\u043e \u043f\u043e\u043b\u0435 '{}' \u0432 '{}'", f.getName(), cls.getSimpleName());
                        replaced++;
                    } catch (Exception e) {
                        OverpedMod.LOGGER.error("WorldGenHandler: \u043e\u0448\u0438\u0431\u043a\u0430 \u043f\u043e\u043b\u044f '{}': {}", f.getName(), e.getMessage());
                    }
                }
            }
            cls = cls.getSuperclass();
        }

        // Zero means no field matched or every write failed, leaving the generator's own biome
        // source in place.
        if (replaced == 0) {
            OverpedMod.LOGGER.error("WorldGenHandler: \u043d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0437\u0430\u043c\u0435\u043d\u0438\u0442\u044c \u043d\u0438 \u043e\u0434\u043d\u043e \u043f\u043e\u043b\u0435!");
        }
    }
}
