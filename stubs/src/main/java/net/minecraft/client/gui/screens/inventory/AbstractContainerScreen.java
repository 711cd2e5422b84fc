// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

/** A screen over a menu: its image centred, background, widgets and labels drawn in that order. */
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T f_97732_; // menu
    protected final Component f_169604_; // playerInventoryTitle
    protected int f_97726_ = 176, f_97727_ = 166; // imageWidth, imageHeight
    public int f_97735_, f_97736_; // leftPos, topPos (public here: the start prints the slots' centres)
    protected int f_97728_ = 8, f_97729_ = 6, f_97730_ = 8, f_97731_; // titleLabelX, titleLabelY, inventoryLabelX, inventoryLabelY

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        f_97732_ = menu;
        f_169604_ = Component.m_237115_("container.inventory");
        f_97731_ = f_97727_ - 94;
    }

    @Override
    protected void m_7856_() { // init
        f_97735_ = (f_96543_ - f_97726_) / 2;
        f_97736_ = (f_96544_ - f_97727_) / 2;
    }

    @Override
    public void m_88315_(GuiGraphics g, int mx, int my, float pt) { // render
        m_7286_(g, pt, mx, my);
        super.m_88315_(g, mx, my, pt);
        g.m_280168_().m_85836_();
        g.m_280168_().m_252880_(f_97735_, f_97736_, 0);
        m_280003_(g, mx, my);
        g.m_280168_().m_85849_();
    }

    protected abstract void m_7286_(GuiGraphics g, float pt, int mx, int my); // renderBg

    protected void m_280003_(GuiGraphics g, int mx, int my) { // renderLabels
        g.m_280614_(f_96547_, f_96539_, f_97728_, f_97729_, 4210752, false);
        g.m_280614_(f_96547_, f_169604_, f_97730_, f_97731_, 4210752, false);
    }

    protected void m_280072_(GuiGraphics g, int mx, int my) {} // renderTooltip

    @Override
    public boolean m_6375_(double x, double y, int button) { // mouseClicked: a widget, else the slot there, as the container click packet to the server's menu
        if (super.m_6375_(x, y, button)) return true;
        for (int i = 0; i < f_97732_.f_38839_.size(); i++) {
            Slot s = f_97732_.m_38853_(i);
            if (x < f_97735_ + s.x - 1 || x >= f_97735_ + s.x + 17 || y < f_97736_ + s.y - 1 || y >= f_97736_ + s.y + 17) continue;
            f_96541_.f_91074_.server.f_8906_.handleContainerClick(f_97732_.f_38840_, i, button);
            return true;
        }
        return false;
    }

    @Override public void m_86600_() { m_181908_(); } // tick
    protected void m_181908_() {} // containerTick
    @Override public boolean m_7043_() { return false; }

    @Override
    public boolean m_7933_(int key, int scan, int mods) { // keyPressed: Escape or the inventory key close it
        if (super.m_7933_(key, scan, mods)) return true;
        if (key == 69) { m_7379_(); return true; }
        return false;
    }

    @Override
    public void m_7379_() { // onClose
        if (f_96541_.f_91074_ != null) f_96541_.f_91074_.m_6915_();
        super.m_7379_();
    }
}
