// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

/** A widget: position, size, message, visible/active; a left click inside it calls onClick. */
public abstract class AbstractWidget implements Renderable, GuiEventListener {
    protected int f_93618_, f_93619_; // width, height
    private int x, y;
    private Component message;
    public boolean f_93623_ = true; // active
    public boolean f_93624_ = true; // visible
    private boolean focused;

    public AbstractWidget(int x, int y, int w, int h, Component message) { this.x = x; this.y = y; f_93618_ = w; f_93619_ = h; this.message = message; }

    public int m_252754_() { return x; } // getX
    public int m_252907_() { return y; } // getY
    public void m_264152_(int x, int y) { this.x = x; this.y = y; } // setPosition
    public int m_5711_() { return f_93618_; } // getWidth
    public int m_93694_() { return f_93619_; } // getHeight
    public Component m_6035_() { return message; } // getMessage
    public void m_93666_(Component c) { message = c; } // setMessage
    public boolean m_93696_() { return focused; } // isFocused
    public void m_93692_(boolean f) { focused = f; } // setFocused
    public boolean m_142518_() { return f_93624_ && f_93623_; } // isActive

    public void m_88315_(GuiGraphics g, int mx, int my, float pt) { // render
        if (!f_93624_) return;
        m_87963_(g, mx, my, pt);
    }

    /** renderWidget: draws the message */
    protected void m_87963_(GuiGraphics g, int mx, int my, float pt) {
        if (message != null && !message.m_6111_().isEmpty()) g.m_280653_(new net.minecraft.client.gui.Font(), message, x + f_93618_ / 2, y + (f_93619_ - 8) / 2, -1);
    }

    @Override public boolean m_5953_(double mx, double my) { return f_93623_ && f_93624_ && mx >= x && my >= y && mx < x + f_93618_ && my < y + f_93619_; } // isMouseOver

    @Override
    public boolean m_6375_(double mx, double my, int button) { // mouseClicked
        if (button != 0 || !m_5953_(mx, my)) return false;
        m_5716_(mx, my);
        return true;
    }

    public void m_5716_(double mx, double my) {} // onClick
}
