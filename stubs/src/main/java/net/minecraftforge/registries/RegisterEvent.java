// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraftforge.registries;

import java.util.function.Consumer;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
    private final ForgeRegistry<?> registry;
    private final String namespace;

    public RegisterEvent(ForgeRegistry<?> registry, String namespace) { this.registry = registry; this.namespace = namespace; }

    public ResourceKey<? extends Registry<?>> getRegistryKey() { return registry.getRegistryKey(); }

    @SuppressWarnings("unchecked")
    public <T> ForgeRegistry<T> getRegistry() { return (ForgeRegistry<T>) registry; }

    @SuppressWarnings("unchecked")
    public <T> void register(ResourceKey<? extends Registry<T>> key, Consumer<RegisterHelper<T>> consumer) {
        // Names take the namespace passed to the constructor, whereas Forge uses the namespace of
        // the mod whose listener is running.
        if (key.equals(registry.getRegistryKey())) consumer.accept((name, value) -> ((ForgeRegistry<T>) registry).register(new ResourceLocation(namespace, name), value));
    }

    public interface RegisterHelper<T> {
        void register(String name, T value);
    }
}
