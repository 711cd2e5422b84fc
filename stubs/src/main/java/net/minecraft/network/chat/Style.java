// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

/** The formatting of a text. */
public class Style {
    public Style m_131140_(ChatFormatting f) { return this; } // applyFormat: nothing draws formatting here
}
