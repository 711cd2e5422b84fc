// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

/** The registries by key. */
public class RegistryAccess {
    @SuppressWarnings("unchecked")
    public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) { // registryOrThrow
        for (ForgeRegistry<?> r : ForgeRegistries.ALL) if (r.getRegistryKey().equals(key)) return (Registry<E>) r;
        throw new IllegalStateException("Missing registry: " + key);
    }
}
