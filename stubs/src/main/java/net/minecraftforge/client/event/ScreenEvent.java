// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraftforge.client.event;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class ScreenEvent extends Event {
    private final Screen screen;

    protected ScreenEvent(Screen screen) { this.screen = screen; }

    public Screen getScreen() { return screen; }

    /** After a screen's init: its widgets can be added or removed. */
    public static class Init extends ScreenEvent {
        private final List<GuiEventListener> listeners;
        private final Consumer<GuiEventListener> add, remove;

        protected Init(Screen screen, List<GuiEventListener> listeners, Consumer<GuiEventListener> add, Consumer<GuiEventListener> remove) {
            super(screen); this.listeners = listeners; this.add = add; this.remove = remove;
        }

        public List<GuiEventListener> getListenersList() { return java.util.Collections.unmodifiableList(listeners); }
        public void addListener(GuiEventListener l) { add.accept(l); }
        public void removeListener(GuiEventListener l) { remove.accept(l); }

        public static class Post extends Init {
            public Post(Screen s, List<GuiEventListener> l, Consumer<GuiEventListener> a, Consumer<GuiEventListener> r) { super(s, l, a, r); }
        }
    }

    public static class Render extends ScreenEvent {
        private final GuiGraphics g;
        private final int mouseX, mouseY;
        private final float partialTick;

        protected Render(Screen screen, GuiGraphics g, int mouseX, int mouseY, float partialTick) {
            super(screen); this.g = g; this.mouseX = mouseX; this.mouseY = mouseY; this.partialTick = partialTick;
        }

        public GuiGraphics getGuiGraphics() { return g; }
        public int getMouseX() { return mouseX; }
        public int getMouseY() { return mouseY; }
        public float getPartialTick() { return partialTick; }

        @Cancelable
        public static class Pre extends Render {
            public Pre(Screen s, GuiGraphics g, int mx, int my, float pt) { super(s, g, mx, my, pt); }
        }

        public static class Post extends Render {
            public Post(Screen s, GuiGraphics g, int mx, int my, float pt) { super(s, g, mx, my, pt); }
        }
    }

    public static class BackgroundRendered extends ScreenEvent {
        private final GuiGraphics g;

        public BackgroundRendered(Screen screen, GuiGraphics g) { super(screen); this.g = g; }

        public GuiGraphics getGuiGraphics() { return g; }
    }

    /** A screen about to open (getScreen); can be cancelled. */
    @Cancelable
    public static class Opening extends ScreenEvent {
        /**
         * Holds only the screen being opened; the real event also carries the current screen and
         * lets a handler swap in another screen with setNewScreen.
         */
        public Opening(Screen screen) { super(screen); }
    }

    public static class Closing extends ScreenEvent {
        public Closing(Screen screen) { super(screen); }
    }

    public static class MouseButtonPressed extends ScreenEvent {
        private final double x, y;

        /**
         * Carries no button; the real event also takes the pressed button and gives it through
         * getButton.
         */
        protected MouseButtonPressed(Screen screen, double x, double y) { super(screen); this.x = x; this.y = y; }

        public double getMouseX() { return x; }
        public double getMouseY() { return y; }

        @Cancelable
        public static class Pre extends MouseButtonPressed {
            public Pre(Screen s, double x, double y) { super(s, x, y); }
        }
    }
}
