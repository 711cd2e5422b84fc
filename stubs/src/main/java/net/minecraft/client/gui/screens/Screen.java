// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

/** A screen: title, size, its widgets (drawn and given input); Escape closes it. */
public abstract class Screen implements Renderable, GuiEventListener {
    protected final Component f_96539_; // title
    public Minecraft f_96541_; // minecraft
    public Font f_96547_; // font
    public int f_96543_, f_96544_; // width, height
    public final List<Renderable> f_169369_ = new ArrayList<>(); // renderables
    private final List<GuiEventListener> children = new ArrayList<>();
    private GuiEventListener focused;

    protected Screen(Component title) { f_96539_ = title; }

    public List<? extends GuiEventListener> m_6702_() { return children; } // children

    /** init: sizes the screen, clears its widgets and builds them, then ScreenEvent.Init.Post */
    public void m_6575_(Minecraft mc, int w, int h) {
        f_96541_ = mc; f_96547_ = mc.f_91062_; f_96543_ = w; f_96544_ = h;
        m_169413_();
        m_7856_();
        // Only Init.Post is posted here, while Forge's Screen.init also posts ScreenEvent.Init.Pre
        // before the widgets are built.
        MinecraftForge.EVENT_BUS.post(new ScreenEvent.Init.Post(this, children, this::addEventWidget, this::m_169411_));
    }

    private void addEventWidget(GuiEventListener l) {
        if (l instanceof Renderable r) f_169369_.add(r);
        children.add(l);
    }

    public void m_6574_(Minecraft mc, int w, int h) { m_6575_(mc, w, h); } // resize
    protected void m_7856_() {} // init
    public void m_86600_() {} // tick
    public void m_7861_() {} // removed
    public boolean m_7043_() { return true; } // isPauseScreen
    public boolean m_6913_() { return true; } // shouldCloseOnEsc
    public void m_7379_() { f_96541_.m_91152_(null); } // onClose

    protected <T extends GuiEventListener & Renderable> T m_142416_(T w) { addEventWidget(w); return w; } // addRenderableWidget
    protected void m_169411_(GuiEventListener w) { children.remove(w); f_169369_.remove(w); } // removeWidget
    protected void m_169413_() { children.clear(); f_169369_.clear(); focused = null; } // clearWidgets

    public void m_7522_(GuiEventListener l) { // setFocused
        if (focused != null && focused != l) focused.m_93692_(false);
        focused = l;
        if (l != null) l.m_93692_(true);
    }
    @Override public void m_93692_(boolean f) {}
    @Override public boolean m_93696_() { return true; }

    /**
     * Only the event is posted here, while the real renderBackground first draws the gradient or
     * dirt background.
     */
    public void m_280273_(GuiGraphics g) { MinecraftForge.EVENT_BUS.post(new ScreenEvent.BackgroundRendered(this, g)); } // renderBackground

    @Override
    public void m_88315_(GuiGraphics g, int mx, int my, float pt) { // render
        for (Renderable r : new ArrayList<>(f_169369_)) r.m_88315_(g, mx, my, pt);
    }

    @Override
    public boolean m_6375_(double x, double y, int button) { // mouseClicked
        for (GuiEventListener l : new ArrayList<>(children)) if (l.m_6375_(x, y, button)) { m_7522_(l); return true; }
        return false;
    }

    @Override
    public boolean m_6348_(double x, double y, int button) { return focused != null && focused.m_6348_(x, y, button); } // mouseReleased

    @Override
    public boolean m_7933_(int key, int scan, int mods) { // keyPressed
        // Escape closes the screen as in the game, but Tab and arrow keys move no focus here,
        // unlike the real Screen.
        if (key == 256 && m_6913_()) { m_7379_(); return true; }
        return focused != null && focused.m_7933_(key, scan, mods);
    }

    @Override public boolean m_5534_(char c, int mods) { return focused != null && focused.m_5534_(c, mods); } // charTyped
}
