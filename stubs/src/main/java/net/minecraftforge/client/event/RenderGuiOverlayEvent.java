// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

/** Before one HUD overlay (hearts, food, ...). */
public class RenderGuiOverlayEvent extends Event {
    private final GuiGraphics g;
    private final NamedGuiOverlay overlay;

    protected RenderGuiOverlayEvent(GuiGraphics g, NamedGuiOverlay overlay) { this.g = g; this.overlay = overlay; }

    public GuiGraphics getGuiGraphics() { return g; }
    public NamedGuiOverlay getOverlay() { return overlay; }

    @Cancelable
    public static class Pre extends RenderGuiOverlayEvent {
        public Pre(GuiGraphics g, NamedGuiOverlay o) { super(g, o); }
    }
}
