// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Registry<T> extends Iterable<T> {
    T m_7745_(ResourceLocation id);            // get: null (or the default) for an unknown id
    ResourceKey<? extends Registry<T>> m_123023_(); // key
    java.util.stream.Stream<Holder.Reference<T>> m_203611_(); // holders
    Optional<Holder.Reference<T>> m_203636_(ResourceKey<T> key); // getHolder
    default Holder.Reference<T> m_246971_(ResourceKey<T> key) { return m_203636_(key).orElseThrow(() -> new IllegalStateException("Missing key in " + m_123023_() + ": " + key)); } // getHolderOrThrow

    /** register(registry, id, value) */
    static <T> T m_122965_(Registry<? super T> registry, ResourceLocation id, T value) {
        ((net.minecraftforge.registries.ForgeRegistry<? super T>) registry).register(id, value);
        return value;
    }
}
