// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.level;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

/** Rules by key; each server's GameRules holds a value for every key registered so far. */
public class GameRules {
    private static final Map<Key<?>, Type<?>> TYPES = new LinkedHashMap<>();

    public static final Key<BooleanValue> f_46133_ = m_46189_("keepInventory", Category.PLAYER, BooleanValue.m_46250_(false)); // RULE_KEEPINVENTORY

    private final Map<Key<?>, Value<?>> rules = new LinkedHashMap<>();

    public GameRules() { TYPES.forEach((k, t) -> rules.put(k, t.factory.get())); }

    /** register */
    public static synchronized <T extends Value<T>> Key<T> m_46189_(String name, Category category, Type<T> type) {
        // Minecraft rejects a second registration of the same name and compares keys by id; here
        // each call makes a new key compared by identity, so a repeated name adds a second rule.
        Key<T> key = new Key<>(name);
        TYPES.put(key, type);
        return key;
    }

    @SuppressWarnings("unchecked")
    public <T extends Value<T>> T m_46170_(Key<T> key) { return (T) rules.get(key); } // getRule
    public boolean m_46207_(Key<BooleanValue> key) { return m_46170_(key).m_46223_(); } // getBoolean
    public Map<Key<?>, Value<?>> byName() { return rules; }

    public enum Category { PLAYER }

    public static final class Key<T extends Value<T>> {
        private final String id;

        Key(String id) { this.id = id; }

        public String m_46328_() { return id; } // getId
        @Override public String toString() { return id; }
    }

    public static class Type<T extends Value<T>> {
        final Supplier<T> factory;

        Type(Supplier<T> factory) { this.factory = factory; }
    }

    public abstract static class Value<T extends Value<T>> {
        /** setFromString, as /gamerule does: a value its argument cannot read is refused */
        public abstract void set(String text) throws com.mojang.brigadier.exceptions.CommandSyntaxException;
    }

    public static class BooleanValue extends Value<BooleanValue> {
        private boolean value;

        BooleanValue(boolean value) { this.value = value; }

        public static Type<BooleanValue> m_46250_(boolean defaultValue) { return new Type<>(() -> new BooleanValue(defaultValue)); } // create
        public boolean m_46223_() { return value; } // get
        @Override public void set(String text) throws com.mojang.brigadier.exceptions.CommandSyntaxException {
            if (!text.equals("true") && !text.equals("false")) throw new com.mojang.brigadier.exceptions.CommandSyntaxException("Invalid boolean, expected 'true' or 'false' but found '" + text + "'");
            value = text.equals("true");
        }
        @Override public String toString() { return String.valueOf(value); }
    }
}
