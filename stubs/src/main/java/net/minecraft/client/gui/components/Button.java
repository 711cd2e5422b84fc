// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

/** A button running its action when pressed. */
public class Button extends AbstractButton {
    protected final OnPress f_93717_; // onPress

    public interface OnPress { void m_93750_(Button b); } // onPress

    protected Button(int x, int y, int w, int h, Component message, OnPress onPress) { super(x, y, w, h, message); f_93717_ = onPress; }

    @Override public void m_5691_() { f_93717_.m_93750_(this); }

    public static Builder m_253074_(Component message, OnPress onPress) { return new Builder(message, onPress); } // builder

    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        private int x, y, w = 150, h = 20;

        Builder(Component message, OnPress onPress) { this.message = message; this.onPress = onPress; }

        public Builder m_252794_(int x, int y) { this.x = x; this.y = y; return this; } // pos
        public Builder m_253046_(int w, int h) { this.w = w; this.h = h; return this; } // size
        public Builder m_252987_(int x, int y, int w, int h) { return m_252794_(x, y).m_253046_(w, h); } // bounds
        public Button m_253136_() { return new Button(x, y, w, h, message, onPress); } // build
    }
}
