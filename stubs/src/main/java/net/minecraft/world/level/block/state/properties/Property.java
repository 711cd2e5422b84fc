// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.List;
import java.util.Optional;

public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final Class<T> clazz;

    protected Property(String name, Class<T> clazz) { this.name = name; this.clazz = clazz; }

    public String m_61708_() { return name; } // getName
    public Class<T> m_61709_() { return clazz; } // getValueClass
    public abstract Collection<T> m_6908_(); // getPossibleValues
    public abstract Optional<T> m_6215_(String text); // getValue(name)
    public String m_6940_(T value) { return value.toString().toLowerCase(); } // getName(value)

    @Override public String toString() { return name; }

    public static class Bool extends Property<Boolean> {
        public Bool(String name) { super(name, Boolean.class); }
        @Override public Collection<Boolean> m_6908_() { return List.of(true, false); }
        @Override public Optional<Boolean> m_6215_(String t) { return t.equals("true") || t.equals("false") ? Optional.of(Boolean.parseBoolean(t)) : Optional.empty(); }
    }

    public static class Int extends Property<Integer> {
        private final int min, max;
        public Int(String name, int min, int max) { super(name, Integer.class); this.min = min; this.max = max; }
        @Override public Collection<Integer> m_6908_() { return java.util.stream.IntStream.rangeClosed(min, max).boxed().toList(); }
        @Override public Optional<Integer> m_6215_(String t) { try { int v = Integer.parseInt(t); return v >= min && v <= max ? Optional.of(v) : Optional.empty(); } catch (NumberFormatException e) { return Optional.empty(); } }
    }
}
