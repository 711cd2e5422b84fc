// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

/** Around one HUD overlay (hearts, food, ...). */
public class RenderGuiOverlayEvent extends Event {
    private final Window window;
    private final GuiGraphics g;
    private final NamedGuiOverlay overlay;

    protected RenderGuiOverlayEvent(Window window, GuiGraphics g, NamedGuiOverlay overlay) { this.window = window; this.g = g; this.overlay = overlay; }

    public Window getWindow() { return window; }
    public GuiGraphics getGuiGraphics() { return g; }
    public NamedGuiOverlay getOverlay() { return overlay; }

    @Cancelable
    public static class Pre extends RenderGuiOverlayEvent {
        public Pre(Window w, GuiGraphics g, NamedGuiOverlay o) { super(w, g, o); }
    }

    public static class Post extends RenderGuiOverlayEvent {
        public Post(Window w, GuiGraphics g, NamedGuiOverlay o) { super(w, g, o); }
    }
}
