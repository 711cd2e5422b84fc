// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T m_203334_(); // value
    Optional<ResourceKey<T>> m_203543_(); // unwrapKey
    boolean m_203656_(TagKey<T> tag); // is(tag)

    default boolean m_203373_(net.minecraft.resources.ResourceLocation id) { return m_203543_().map(k -> k.m_135782_().equals(id)).orElse(false); } // is(id)
    default boolean m_203565_(ResourceKey<T> key) { return m_203543_().map(key::equals).orElse(false); } // is(key)

    /** direct */
    static <T> Holder<T> m_205709_(T value) { return new Reference<>(null, value); }

    record Reference<T>(ResourceKey<T> key, T value) implements Holder<T> {
        /**
         * Returns the value even when it is null, whereas Minecraft throws for a reference not yet
         * bound to a value.
         */
        @Override public T m_203334_() { return value; }
        @Override public Optional<ResourceKey<T>> m_203543_() { return Optional.ofNullable(key); }
        @Override public boolean m_203656_(TagKey<T> tag) { return key != null && TagKey.members(tag).contains(key.m_135782_().toString()); }
    }
}
