// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/** A button drawn from a texture (not drawn here). */
public class ImageButton extends Button {
    public ImageButton(int x, int y, int w, int h, int u, int v, int yDiff, ResourceLocation tex, int texW, int texH, OnPress onPress) {
        super(x, y, w, h, Component.m_237119_(), onPress);
    }
}
