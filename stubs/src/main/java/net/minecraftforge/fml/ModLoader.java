// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraftforge.fml;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/** What FML does at start: finds the mod by its mods.toml, builds it, registers its subscribers, posts the loading events. */
public class ModLoader {
    private static String modId;

    /** Loads the mod once; later calls return the id loaded. */
    public static synchronized String load(Dist dist) {
        if (modId != null) return modId;
        FMLEnvironment.dist = dist;
        net.minecraft.server.Bootstrap.m_135870_();
        try {
            URL toml = ModLoader.class.getClassLoader().getResource("META-INF/mods.toml");
            if (toml == null) throw new IllegalStateException("No META-INF/mods.toml on the classpath");
            String text = new String(toml.openStream().readAllBytes(), StandardCharsets.UTF_8);
            // The modId is found by a regex rather than a TOML parser, and only its first match is
            // used, so a mods.toml listing several mods loads just the first, where FML reads
            // every [[mods]] entry.
            Matcher m = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(text);
            if (!m.find()) throw new IllegalStateException("mods.toml names no modId");
            String id = m.group(1);
            Path root = Path.of(toml.toURI()).getParent().getParent();
            List<Class<?>> modClasses = new ArrayList<>(), subscribers = new ArrayList<>();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class")).sorted()::iterator) {
                    String name = root.relativize(p).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
                    Class<?> c = Class.forName(name, false, ModLoader.class.getClassLoader());
                    Mod mod = c.getAnnotation(Mod.class);
                    if (mod != null && mod.value().equals(id)) modClasses.add(c);
                    Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
                    if (sub != null && (sub.modid().isEmpty() || sub.modid().equals(id)) && Arrays.asList(sub.value()).contains(dist)) subscribers.add(c);
                }
            }
            if (modClasses.isEmpty()) throw new IllegalStateException("No @Mod(\"" + id + "\") class found under " + root);
            loadBiomes();
            IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
            for (Class<?> c : modClasses) c.getConstructor().newInstance();
            for (Class<?> c : subscribers) {
                Class.forName(c.getName(), true, ModLoader.class.getClassLoader());
                c.getAnnotation(Mod.EventBusSubscriber.class).bus().bus().get().register(c);
            }
            for (ForgeRegistry<?> r : ForgeRegistries.ALL) modBus.post(new RegisterEvent(r, id));
            ForgeRegistry<?> biomeSources = (ForgeRegistry<?>) net.minecraft.core.registries.BuiltInRegistries.f_256737_;
            modBus.post(new RegisterEvent(biomeSources, id));
            biomeSources.freeze();
            modBus.post(new net.minecraftforge.event.entity.EntityAttributeCreationEvent());
            modBus.post(new RegisterCapabilitiesEvent());
            modBus.post(new FMLCommonSetupEvent());
            if (dist == Dist.CLIENT) {
                modBus.post(new FMLClientSetupEvent());
                modBus.post(new net.minecraftforge.client.event.RegisterKeyMappingsEvent(net.minecraft.client.KeyMapping.ALL));
                modBus.post(new net.minecraftforge.client.event.EntityRenderersEvent.RegisterLayerDefinitions());
                modBus.post(new net.minecraftforge.client.event.EntityRenderersEvent.RegisterRenderers());
            }
            modId = id;
            return id;
        } catch (ReflectiveOperationException | IOException | URISyntaxException e) {
            throw new IllegalStateException("Loading the mod failed", e);
        }
    }

    /** The biomes in data/<namespace>/worldgen/biome/*.json of the classpath. */
    private static void loadBiomes() throws IOException, URISyntaxException {
        Enumeration<URL> roots = ModLoader.class.getClassLoader().getResources("data");
        while (roots.hasMoreElements()) {
            Path data = Path.of(roots.nextElement().toURI());
            try (Stream<Path> files = Files.walk(data)) {
                for (Path p : (Iterable<Path>) files.sorted()::iterator) {
                    Path rel = data.relativize(p);
                    if (rel.getNameCount() != 4 || !rel.subpath(1, 3).toString().equals("worldgen" + File.separator + "biome") || !p.toString().endsWith(".json")) continue;
                    try (InputStreamReader r = new InputStreamReader(Files.newInputStream(p), StandardCharsets.UTF_8)) {
                        // The JSON is parsed only to check it and is then dropped: each biome is
                        // registered as a blank Biome keyed by namespace and file name, whereas
                        // the game decodes the file into the biome's climate, effects and spawns.
                        JsonParser.parseReader(r).getAsJsonObject();
                        ResourceLocation id = new ResourceLocation(rel.getName(0).toString(), rel.getFileName().toString().replace(".json", ""));
                        if (!ForgeRegistries.BIOMES.containsKey(id))
                            ForgeRegistries.BIOMES.register(id, new Biome());
                    }
                }
            }
        }
    }
}
