// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

/** A key binding: its key, and the presses not yet consumed. */
public class KeyMapping {
    /** The key mappings registered (RegisterKeyMappingsEvent). */
    public static final java.util.List<KeyMapping> ALL = new java.util.ArrayList<>();
    private final int key;
    private int clicks;
    private boolean down;

    public KeyMapping(String name, InputConstants.Type type, int key, String category) { this.key = key; }

    public int key() { return key; }

    /** consumeClick: whether a press is waiting, taking one */
    public boolean m_90859_() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }

    /** The key goes down (a press) or up. */
    public void setDown(boolean d) { if (d && !down) clicks++; down = d; }
}
