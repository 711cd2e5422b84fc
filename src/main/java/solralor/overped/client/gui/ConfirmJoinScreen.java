/*
 * Shows a consent dialog whose text is in Russian or English, chosen by the client's language
 * string. "Yes" turns on and saves the server-link settings in ServerLinkConfig, then starts a
 * connection to the configured address and port. "No" turns off and saves the button setting and
 * opens a new title screen. Key code 256 instead returns to the screen passed in as parent without
 * changing any settings.
 */
package solralor.overped.client.gui;

import solralor.overped.client.ServerLinkConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.ConnectScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.resolver.ServerAddress;
import net.minecraft.network.chat.Component;

public class ConfirmJoinScreen extends Screen {
    /**
     * Panel size; the dialog is centred on it in init.
     */
    private static final int W = 310, H = 210;
    /**
     * The screen restored by key code 256; the Yes and No paths open new title screens instead.
     */
    private final Screen parent;
    private int px, py;
    public ConfirmJoinScreen(Screen parent) { super(Component.m_237113_("")); this.parent = parent; }

    /**
     * Re-read on every call, so the text follows the current language string; null counts as
     * non-Russian.
     */
    private boolean ru() { String l = Minecraft.m_91087_().m_91102_().m_264236_(); return l != null && l.startsWith("ru"); }

    @Override protected void m_7856_() {
        px = (this.f_96543_ - W) / 2; py = (this.f_96544_ - H) / 2;
        // The buttons sit 28 pixels above the panel bottom and are split around the horizontal
        // centre with an 8-pixel gap: Yes spans cx-84 to cx-4 and No spans cx+4 to cx+84.
        int bw = 80, bh = 20, cy = py + H - 28, cx = px + W / 2;
        this.m_142416_(Button.m_253074_(Component.m_237113_(ru() ? "Да" : "Yes"), b -> onYes()).m_252794_(cx - bw - 4, cy).m_253046_(bw, bh).m_253136_());
        this.m_142416_(Button.m_253074_(Component.m_237113_(ru() ? "Нет" : "No"), b -> onNo()).m_252794_(cx + 4, cy).m_253046_(bw, bh).m_253136_());
    }

    private void onYes() {
        ServerLinkConfig.enabled = true;
        ServerLinkConfig.acceptedTerms = true;
        ServerLinkConfig.showButton = true;
        // All three flags are set before saving, so the persisted config records the acceptance
        // before the connection begins.
        ServerLinkConfig.save();
        Minecraft mc = Minecraft.m_91087_();
        // Builds the target as "address:port" from the config, then turns that string back into a
        // ServerAddress and hands it to ConnectScreen with a new TitleScreen as the screen behind
        // it.
        ServerData sd = new ServerData("OverPED", ServerLinkConfig.serverAddress + ":" + ServerLinkConfig.serverPort, false);
        ConnectScreen.m_278792_(new TitleScreen(), mc, ServerAddress.m_171864_(sd.f_105363_), sd, false);
    }

    private void onNo() {
        // acceptedTerms is not touched here, so only the enabled and button flags are turned off.
        ServerLinkConfig.enabled = false;
        ServerLinkConfig.showButton = false;
        ServerLinkConfig.save();
        Minecraft.m_91087_().m_91152_(new TitleScreen());
    }

    @Override public void m_88315_(GuiGraphics g, int mx, int my, float pt) {
        // This method paints its own dimming overlay, which is why the background hook below is
        // left empty.
        g.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0xAA000000);
        g.m_280509_(px, py, px + W, py + H, 0xFF0D0D0D);
        g.m_280509_(px + 1, py + 1, px + W - 1, py + H - 1, 0xFF111111);
        g.m_280509_(px, py, px + W, py + 2, 0xFFCCCCCC);
        g.m_280509_(px, py + H - 2, px + W, py + H, 0xFFCCCCCC);
        g.m_280509_(px, py, px + 2, py + H, 0xFFCCCCCC);
        g.m_280509_(px + W - 2, py, px + W, py + H, 0xFFCCCCCC);

        String[] lines = ru() ? new String[]{
            "Прежде чем продолжить, прочитайте важную инфу:",
            "",
            "1) Нажатие «Да» изменит кнопку «ИГРАТЬ» так, чтобы",
            "   она вела к серверу сообщества SOLRALOR — OverPED.",
            "   Автоматического подключения не будет.",
            "",
            "2) Требуется полная сборка с модами (Create, оружие",
            "   и пр.). Инструкции — в Discord. Жмите на лого.",
            "",
            "3) Сервер русскоязычный, но открыт для всех.",
            "   Уважайте других игроков.",
            "",
            "4) Сервер предлагает СЮЖЕТ ДЛЯ КАЖДОГО ИГРОКА",
            "   и сюжетные приключения.",
            "",
            "Согласны? Жмите Да и заходите!",
            "Не нужен? Жмите Нет — кнопка скроется навсегда."
        } : new String[]{
            "Before continuing, please read important info:",
            "",
            "1) Clicking \"Yes\" will change the PLAY button to",
            "   connect to the SOLRALOR community server — OverPED.",
            "   No automatic connection will occur.",
            "",
            "2) A full modpack is required (Create, weapons, etc).",
            "   Get instructions in Discord — click the logo.",
            "",
            "3) Primarily Russian-speaking, but open to everyone.",
            "   Respect other players.",
            "",
            "4) The server offers A STORY FOR EVERY PLAYER",
            "   and narrative adventures.",
            "",
            "Agree? Click Yes and join!",
            "Don't care? Click No — the button hides forever."
        };

        int ty = py + 8;
        for (String line : lines) {
            if (!line.isEmpty()) {
                // Numbered items get 0xFFDDDDDD, the first line is white, and the closing
                // Agree/Don't lines (or their Russian forms) get 0xFFAAAAAA. Indented continuation
                // lines match none of these and fall to 0xFF999999.
                int col = line.startsWith("1)") || line.startsWith("2)") || line.startsWith("3)") || line.startsWith("4)")
                    ? 0xFFDDDDDD : line.equals(lines[0]) ? 0xFFFFFFFF : line.startsWith("Согл") || line.startsWith("Agree") || line.startsWith("Не ну") || line.startsWith("Don't") ? 0xFFAAAAAA : 0xFF999999;
                g.m_280614_(this.f_96547_, Component.m_237113_(line), px + 8, ty, col, false);
            }
            // The line advance also applies to empty strings, so blank entries become vertical
            // spacing.
            ty += this.f_96547_.f_92710_ + 1;
        }
        super.m_88315_(g, mx, my, pt);
    }

    @Override public void m_280273_(GuiGraphics g) {}
    @Override public boolean m_7043_() { return false; }
    @Override public boolean m_7933_(int key, int scan, int mods) {
        // Returns to the parent screen rather than a new title screen and leaves the config
        // unsaved.
        if (key == 256) { Minecraft.m_91087_().m_91152_(parent); return true; }
        return super.m_7933_(key, scan, mods);
    }
}
