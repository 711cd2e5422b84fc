// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraftforge.registries;

import java.util.*;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** One registry: id to value and back, in registration order, with an optional default for unknown ids. */
public class ForgeRegistry<V> implements IForgeRegistry<V>, Registry<V> {
    private final ResourceKey<Registry<V>> key;
    private final ResourceLocation defaultKey;
    private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();
    private boolean frozen;

    public ForgeRegistry(String name, String defaultKey) {
        this.key = ResourceKey.m_135788_(new ResourceLocation(name));
        this.defaultKey = defaultKey == null ? null : new ResourceLocation(defaultKey);
    }

    @Override public ResourceKey<Registry<V>> getRegistryKey() { return key; }

    @Override
    public synchronized void register(ResourceLocation id, V value) {
        if (frozen) throw new IllegalStateException("Registry is already frozen (trying to add key " + id + ")");
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key.m_135782_());
        byId.put(id, value);
        // Registering the same value under a second id is accepted here, and getKey then gives the
        // later id, whereas Forge rejects an object registered twice.
        byValue.put(value, id);
    }

    /** After its RegisterEvent a built-in registry takes no more entries, as in the game. */
    public void freeze() { frozen = true; }

    @Override public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }
    @Override public V getValue(ResourceLocation id) { V v = byId.get(id); return v != null || defaultKey == null ? v : byId.get(defaultKey); }
    @Override public ResourceLocation getKey(V value) { ResourceLocation id = byValue.get(value); return id != null ? id : defaultKey; }
    @Override public Collection<V> getValues() { return Collections.unmodifiableCollection(byId.values()); }

    @Override public Iterator<V> iterator() { return getValues().iterator(); }

    @Override public V m_7745_(ResourceLocation id) { return getValue(id); }
    @Override public ResourceKey<? extends Registry<V>> m_123023_() { return key; }
    @Override public java.util.stream.Stream<net.minecraft.core.Holder.Reference<V>> m_203611_() { return byId.entrySet().stream().map(e -> new net.minecraft.core.Holder.Reference<>(ResourceKey.m_135785_(key, e.getKey()), e.getValue())); }
    @Override public Optional<net.minecraft.core.Holder.Reference<V>> m_203636_(ResourceKey<V> k) { V v = byId.get(k.m_135782_()); return v == null ? Optional.empty() : Optional.of(new net.minecraft.core.Holder.Reference<>(k, v)); }
}
