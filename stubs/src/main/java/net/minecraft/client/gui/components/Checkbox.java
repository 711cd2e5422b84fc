// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

/** A box ticked and unticked by pressing it. */
public class Checkbox extends AbstractButton {
    private boolean selected;

    public Checkbox(int x, int y, int w, int h, Component message, boolean selected) { super(x, y, w, h, message); this.selected = selected; }

    @Override public void m_5691_() { selected = !selected; }
    public boolean m_93840_() { return selected; } // selected
}
