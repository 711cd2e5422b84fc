// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

/** Around the in-game HUD of one frame. */
public class RenderGuiEvent extends Event {
    private final Window window;
    private final GuiGraphics g;
    private final float partialTick;

    protected RenderGuiEvent(Window window, GuiGraphics g, float partialTick) { this.window = window; this.g = g; this.partialTick = partialTick; }

    public Window getWindow() { return window; }
    public GuiGraphics getGuiGraphics() { return g; }
    public float getPartialTick() { return partialTick; }

    @Cancelable
    public static class Pre extends RenderGuiEvent {
        public Pre(Window w, GuiGraphics g, float pt) { super(w, g, pt); }
    }

    public static class Post extends RenderGuiEvent {
        public Post(Window w, GuiGraphics g, float pt) { super(w, g, pt); }
    }
}
