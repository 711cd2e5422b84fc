// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

/** The formatting of a text. */
public class Style {
    public static final Style f_131099_ = new Style(List.of()); // EMPTY
    final List<ChatFormatting> formats;

    private Style(List<ChatFormatting> formats) { this.formats = formats; }

    public Style m_131140_(ChatFormatting f) { List<ChatFormatting> l = new ArrayList<>(formats); l.add(f); return new Style(l); } // applyFormat
}
