// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Options;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

/** The options screen: its sound settings button (which opens nothing here) and Done. */
public class OptionsScreen extends Screen {
    private final Screen last;

    public OptionsScreen(Screen last, Options options) { super(Component.m_237115_("options.title")); this.last = last; }

    @Override
    protected void m_7856_() {
        m_142416_(Button.m_253074_(Component.m_237113_("Music & Sound Settings..."), b -> {}).m_252987_(f_96543_ / 2 - 155, f_96544_ / 6 + 42, 150, 20).m_253136_());
        m_142416_(Button.m_253074_(Component.m_237115_("gui.done"), b -> m_7379_()).m_252987_(f_96543_ / 2 - 100, f_96544_ / 6 + 168, 200, 20).m_253136_());
    }

    @Override public void m_7379_() { f_96541_.m_91152_(last); }
}
