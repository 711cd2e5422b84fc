// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.client.gui.components.events;

/** Mouse and keyboard input; each answers whether it used the input. */
public interface GuiEventListener {
    default boolean m_6375_(double x, double y, int button) { return false; } // mouseClicked
    default boolean m_6348_(double x, double y, int button) { return false; } // mouseReleased
    default boolean m_6050_(double x, double y, double delta) { return false; } // mouseScrolled
    default boolean m_7933_(int key, int scan, int mods) { return false; } // keyPressed
    default boolean m_7920_(int key, int scan, int mods) { return false; } // keyReleased
    default boolean m_5534_(char c, int mods) { return false; } // charTyped
    default boolean m_5953_(double x, double y) { return false; } // isMouseOver
    void m_93692_(boolean focused); // setFocused
    boolean m_93696_(); // isFocused
}
