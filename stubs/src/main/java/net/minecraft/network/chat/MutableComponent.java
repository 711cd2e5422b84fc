// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final String key;

    MutableComponent(String text, String key) { this.text = text; this.key = key; }

    @Override public String m_6111_() { return text != null ? text : Language.m_128107_().m_6834_(key); }

    public MutableComponent m_130940_(ChatFormatting style) { return this; } // withStyle: nothing draws formatting here
    public MutableComponent m_130938_(java.util.function.UnaryOperator<Style> op) { return this; } // withStyle(op)

    @Override public String toString() { return m_6111_(); }
}
