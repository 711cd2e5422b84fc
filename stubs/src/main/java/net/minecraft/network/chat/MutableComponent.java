// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final String key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private final List<ChatFormatting> styles = new ArrayList<>();

    MutableComponent(String text, String key, Object[] args) { this.text = text; this.key = key; this.args = args; }

    @Override
    public String m_6111_() {
        StringBuilder sb = new StringBuilder();
        if (text != null) sb.append(text);
        else {
            Object[] resolved = new Object[args.length];
            for (int i = 0; i < args.length; i++) resolved[i] = args[i] instanceof Component c ? c.m_6111_() : args[i];
            String pattern = Language.m_128107_().m_6834_(key);
            try { sb.append(String.format(pattern, resolved)); } catch (java.util.IllegalFormatException e) { sb.append(pattern); }
        }
        siblings.forEach(s -> sb.append(s.m_6111_()));
        return sb.toString();
    }

    public MutableComponent m_130940_(ChatFormatting style) { styles.add(style); return this; } // withStyle
    public MutableComponent m_130944_(ChatFormatting... style) { styles.addAll(List.of(style)); return this; } // withStyle(...)
    public MutableComponent m_130938_(java.util.function.UnaryOperator<Style> op) { styles.addAll(op.apply(Style.f_131099_).formats); return this; } // withStyle(op)
    public MutableComponent m_7220_(Component sibling) { siblings.add(sibling); return this; } // append
    public MutableComponent m_130946_(String sibling) { return m_7220_(Component.m_237113_(sibling)); } // append(String)
    public List<ChatFormatting> styles() { return styles; }

    @Override public String toString() { return m_6111_(); }
}
