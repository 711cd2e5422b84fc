// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

/** Before the in-game HUD of one frame. */
public class RenderGuiEvent extends Event {
    private final Window window;
    private final GuiGraphics g;

    protected RenderGuiEvent(Window window, GuiGraphics g) { this.window = window; this.g = g; }

    public Window getWindow() { return window; }
    public GuiGraphics getGuiGraphics() { return g; }

    @Cancelable
    public static class Pre extends RenderGuiEvent {
        public Pre(Window w, GuiGraphics g) { super(w, g); }
    }
}
