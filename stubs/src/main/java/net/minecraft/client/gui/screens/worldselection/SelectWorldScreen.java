// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.client.gui.screens.worldselection;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class SelectWorldScreen extends Screen {
    public SelectWorldScreen(Screen last) { super(Component.m_237115_("selectWorld.title")); }

    /** The stand-in has one world: opening the list plays it. */
    @Override protected void m_7856_() { f_96541_.execute(f_96541_.singleplayer); }
}
