// Stand-in for Mojang blaze3d, not the real class: only what overped calls.
package com.mojang.blaze3d.platform;

/** The game window: 854 x 480 pixels at GUI scale 2. */
public class Window {
    public int width = 854, height = 480, scale = 2;

    public int m_85445_() { return width / scale; } // getGuiScaledWidth
    public int m_85446_() { return height / scale; } // getGuiScaledHeight
}
