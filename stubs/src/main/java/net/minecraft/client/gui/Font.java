// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

/** A fixed-width font: every character 6 pixels wide (formatting codes take none), lines 9 high. */
public class Font {
    public final int f_92710_ = 9; // lineHeight
    public final int f_92719_ = f_92710_; // lineHeight, under the other name the mod uses

    public int m_92895_(String s) { return s == null ? 0 : plain(s).length() * 6; } // width

    /** The text without its formatting codes. */
    public static String plain(String s) { return s.replaceAll("\u00a7.", ""); }
}
