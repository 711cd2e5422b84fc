// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.stats;

/** One counted thing: a stat type and its value (e.g. custom / walk_one_cm). */
public class Stat<T> {
    private final StatType<T> type;
    private final T value;

    Stat(StatType<T> type, T value) { this.type = type; this.value = value; }

    public StatType<T> m_12859_() { return type; } // getType
    public T m_12867_() { return value; } // getValue
}
