// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/** A text field: typed characters (while focused) go to its value, backspace removes the last. */
public class EditBox extends AbstractWidget {
    private String value = "";
    private int maxLength = 32;
    private Consumer<String> responder;
    private Component hint;

    public EditBox(Font font, int x, int y, int w, int h, Component message) { super(x, y, w, h, message); }

    public void m_94144_(String v) { value = v.length() > maxLength ? v.substring(0, maxLength) : v; if (responder != null) responder.accept(value); } // setValue
    public void m_94199_(int n) { maxLength = n; } // setMaxLength
    public void m_94120_() {} // tick: the cursor blink only
    public void m_94151_(Consumer<String> r) { responder = r; } // setResponder
    public void m_257771_(Component h) { hint = h; } // setHint

    @Override public void m_5716_(double mx, double my) { m_93692_(true); }

    @Override
    public boolean m_5534_(char c, int mods) { // charTyped
        if (!m_93696_() || !m_142518_() || c < ' ' || c == 127 || c == '\u00a7') return false;
        if (value.length() < maxLength) m_94144_(value + c);
        return true;
    }

    @Override
    public boolean m_7933_(int key, int scan, int mods) { // keyPressed
        if (!m_93696_() || key != 259 || value.isEmpty()) return false;
        m_94144_(value.substring(0, value.length() - 1));
        return true;
    }

    @Override
    protected void m_87963_(GuiGraphics g, int mx, int my, float pt) {
        Font f = new Font();
        if (!value.isEmpty()) g.m_280056_(f, value, m_252754_() + 4, m_252907_() + 2, -1, true);
        else if (hint != null) g.m_280614_(f, hint, m_252754_() + 4, m_252907_() + 2, -1, true);
    }
}
