// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.network.chat;

public interface Component {
    /** getString: the text as a player reads it, translations resolved */
    String m_6111_();

    default String getString() { return m_6111_(); }

    static MutableComponent m_237113_(String text) { return new MutableComponent(text, null); } // literal
    static MutableComponent literal(String text) { return m_237113_(text); }
    static MutableComponent m_237115_(String key) { return new MutableComponent(null, key); } // translatable
    static MutableComponent m_237119_() { return m_237113_(""); } // empty
}
