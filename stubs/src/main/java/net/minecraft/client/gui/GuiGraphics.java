// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/** Records the text it is asked to draw (without formatting codes), the textures it blits and the HUD overlays drawn; nothing is drawn. */
public class GuiGraphics {
    public final List<String> texts = new ArrayList<>(), images = new ArrayList<>(), overlays = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    public PoseStack m_280168_() { return pose; } // pose
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {} // fill
    public void m_280637_(int x, int y, int w, int h, int color) {} // renderOutline
    public void m_280163_(ResourceLocation tex, int x, int y, float u, float v, int w, int h, int texW, int texH) { images.add(tex.toString()); } // blit
    public void m_280218_(ResourceLocation tex, int x, int y, int u, int v, int w, int h) { images.add(tex.toString()); } // blit

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) { // drawString
        if (text != null) texts.add(Font.plain(text));
        return x + font.m_92895_(text);
    }
    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) { return m_280056_(font, text.m_6111_(), x, y, color, shadow); } // drawString
    public void m_280137_(Font font, String text, int cx, int y, int color) { m_280056_(font, text, cx - font.m_92895_(text) / 2, y, color, true); } // drawCenteredString
    public void m_280653_(Font font, Component text, int cx, int y, int color) { m_280137_(font, text.m_6111_(), cx, y, color); } // drawCenteredString
    public void m_280557_(Font font, Component text, int x, int y) { m_280056_(font, text.m_6111_(), x, y, -1, true); } // renderTooltip
}
