/*
 * Draws a centred 260 by 240 panel where the player edits a list of trusted names, and turns
 * clicks and keys into ClaimTrustPacket messages. The list is read fresh from
 * ClientClaimCache.getTrustedNames() on every frame and every click, so the screen keeps no copy
 * of it. An add sends the typed name with true, and a kick sends a listed name with false. Nothing
 * is changed locally: the list updates only when the cache does. Layout constants are shared
 * between the drawing code and the click hit-tests, so both must change together.
 */
package solralor.overped.client;

import solralor.overped.claim.ClaimNetworking;
import solralor.overped.claim.ClaimTrustPacket;
import solralor.overped.claim.ClientClaimCache;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import org.lwjgl.glfw.GLFW;

/**
 * Terminal-style trust management screen.
 *
 * ─── TOP BAR ────────────────────────────────────────────────────────────────
 * [TITLE]                                                             [X]
 *
 * ─── INPUT FIELD ────────────────────────────────────────────────────────────
 * [ player name                                      ] [Add]
 *
 * ─── SCROLL LIST ────────────────────────────────────────────────────────────
 * ┌─────────────────────────────────────────────────────┐
 * │   PlayerName                              [Kick]    │
 * │   AnotherPlayer                           [Kick]    │
 * │   ...                                               │
 * └─────────────────────────────────────────────────────┘
 *
 * "Add" button or Enter key → sends trust packet for entered name.
 * "Kick" per entry → sends trust=false packet for that name.
 */
public class TrustScreen extends Screen {

    // ── Layout ──────────────────────────────────────────────────────────────
    private static final int SCREEN_W = 260;
    /**
     * Panel size in pixels; every other position is an offset from guiLeft and guiTop.
     */
    private static final int SCREEN_H = 240;

    /**
     * Top-left corner of the panel, recomputed in m_7856_ so the panel stays centred in f_96543_
     * by f_96544_.
     */
    private int guiLeft;
    private int guiTop;
    /**
     * Start time for the top bar's blinking dot, so its phase counts from when the screen opened.
     */
    private long openTime;

    // ── Input state ─────────────────────────────────────────────────────────
    private String  inputText    = "";
    /**
     * Set by a click inside the input field and cleared by a click that hits neither the field nor
     * a kick button; typing and Enter are ignored while false.
     */
    private boolean inputFocused = false;
    private long    cursorBlink  = 0;

    // ── Scroll ──────────────────────────────────────────────────────────────
    private int scrollOffset = 0;
    /**
     * Each row is 18 pixels tall and 7 rows are visible, so the list box spans 126 pixels starting
     * 60 pixels below guiTop.
     */
    private static final int ROW_H    = 18;
    private static final int LIST_Y   = 60;
    private static final int LIST_ROWS = 7;

    // ── Back screen ─────────────────────────────────────────────────────────
    private final Screen parent;

    public TrustScreen(Screen parent) {
        super(Component.m_237113_(""));
        this.parent  = parent;
        this.openTime = System.currentTimeMillis();
    }

    // ════════════════════════════════════════════════════════════════════════
    // Init
    // ════════════════════════════════════════════════════════════════════════

    @Override
    protected void m_7856_() {
        // Integer centring: with f_96543_ at 400, guiLeft is (400 - 260) / 2 = 70.
        guiLeft = (f_96543_ - SCREEN_W) / 2;
        guiTop  = (f_96544_ - SCREEN_H) / 2;

        // Close button
        m_142416_(
            Button.m_253074_(Component.m_237113_("X"), b -> m_7379_())
                .m_252794_(guiLeft + SCREEN_W - 18, guiTop + 4)
                .m_253046_(14, 12)
                .m_253136_()
        );

        // Add button — positioned to the right of the input field
        m_142416_(
            Button.m_253074_(Component.m_237113_(Lang.trust_add()), b -> submitAdd())
                .m_252794_(guiLeft + SCREEN_W - 50, guiTop + LIST_Y - 26)
                .m_253046_(44, 12)
                .m_253136_()
        );
    }

    // ════════════════════════════════════════════════════════════════════════
    // Close → back to parent screen
    // ════════════════════════════════════════════════════════════════════════

    @Override
    public void m_7379_() {
        // Both the X button and the Escape key route through here and hand the stored parent
        // screen to f_96541_.m_91152_.
        f_96541_.m_91152_(parent);
    }

    // ════════════════════════════════════════════════════════════════════════
    // Add action
    // ════════════════════════════════════════════════════════════════════════

    private void submitAdd() {
        // Trimming stops a blank entry from sending a packet, and an empty result leaves the field
        // as it was. After a send the field is cleared at once, without waiting for any reply.
        String name = inputText.trim();
        if (name.isEmpty()) return;
        ClaimNetworking.sendToServer(new ClaimTrustPacket(name, true));
        inputText = "";
    }

    // ════════════════════════════════════════════════════════════════════════
    // Render
    // ════════════════════════════════════════════════════════════════════════

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float delta) {
        long now = System.currentTimeMillis();

        // Painter's order: each later fill covers the earlier ones, so the scanlines shade the
        // whole panel, and the super call comes last.
        renderBg(g);
        drawPanel(g);
        drawTopBar(g, now);
        drawInputField(g, now, mouseX, mouseY);
        drawList(g, mouseX, mouseY);
        drawScanlines(g);
        super.m_88315_(g, mouseX, mouseY, delta);
    }

    @Override
    public void m_280273_(GuiGraphics g) { renderBg(g); }

    private void renderBg(GuiGraphics g) {
        g.m_280509_(0, 0, f_96543_, f_96544_, 0xE8080808);
    }

    /**
     * Draws two dark fills, then a faint one-pixel line every 3 pixels, then a 2-pixel light frame
     * with a half-transparent inner bevel.
     */
    private void drawPanel(GuiGraphics g) {
        int x = guiLeft, y = guiTop, w = SCREEN_W, h = SCREEN_H;

        // Background
        g.m_280509_(x, y, x + w, y + h, 0xFF111111);
        g.m_280509_(x + 1, y + 1, x + w - 1, y + h - 1, 0xFF161616);
        // Vertical line overlay
        for (int i = 0; i < w; i += 3)
            g.m_280509_(x + i, y, x + i + 1, y + h, 0x04FFFFFF);
        // Borders
        g.m_280509_(x,         y,         x + w,     y + 2,     0xFFE0E0E0);
        g.m_280509_(x,         y + h - 2, x + w,     y + h,     0xFFE0E0E0);
        g.m_280509_(x,         y,         x + 2,     y + h,     0xFFE0E0E0);
        g.m_280509_(x + w - 2, y,         x + w,     y + h,     0xFFE0E0E0);
        g.m_280509_(x + 2,     y + 2,     x + w - 2, y + 4,    0x80888888);
        g.m_280509_(x + 2,     y + h - 4, x + w - 2, y + h - 2, 0x80888888);
        g.m_280509_(x + 2,     y + 2,     x + 4,     y + h - 2, 0x40888888);
        g.m_280509_(x + w - 4, y + 2,     x + w - 2, y + h - 2, 0x40888888);
    }

    private void drawTopBar(GuiGraphics g, long now) {
        int x = guiLeft, y = guiTop;

        g.m_280509_(x + 4, y + 6, x + SCREEN_W - 4, y + 22, 0xFF0D0D0D);
        // Top border
        g.m_280509_(x + 4, y + 6,  x + SCREEN_W - 4, y + 8,  0xFFCCCCCC);
        g.m_280509_(x + 4, y + 20, x + SCREEN_W - 4, y + 22, 0xFFCCCCCC);
        // Side borders
        g.m_280509_(x + 4,            y + 8,  x + 6,           y + 20, 0xFF888888);
        g.m_280509_(x + SCREEN_W - 6, y + 8,  x + SCREEN_W - 4, y + 20, 0xFF888888);

        // Title
        String title = Lang.trust_title();
        g.m_280056_(f_96547_, title, x + 10, y + 12, 0xFFFFFFFF, false);

        // Blinking dot
        long blink = (now - openTime) / 600;
        // Integer division by 600 makes blink step once every 600 ms, so the dot is shown and
        // hidden in alternating 600 ms spans.
        String dot = (blink % 2 == 0) ? "●" : " ";
        g.m_280056_(f_96547_, dot, x + SCREEN_W - 30, y + 12, 0xFF888888, false);

        // Separator
        g.m_280509_(x + 4, y + 24, x + SCREEN_W - 4, y + 25, 0xFF555555);
        g.m_280509_(x + 4, y + 26, x + SCREEN_W - 4, y + 27, 0xFF222222);
    }

    private void drawInputField(GuiGraphics g, long now, int mouseX, int mouseY) {
        // The field sits 26 pixels above the list, at guiTop + 34, and is 198 pixels wide, which
        // leaves room for the 44-pixel Add button at guiLeft + 210. m_6375_ repeats these numbers
        // for its hit-test.
        int x = guiLeft + 8, y = guiTop + LIST_Y - 26;
        int w = SCREEN_W - 62, h = 14;

        boolean hover = mouseX >= x && mouseX <= x + w && mouseY >= y && mouseY <= y + h;
        int borderColor = inputFocused ? 0xFFCCCCCC : (hover ? 0xFF888888 : 0xFF555555);
        g.m_280509_(x - 1, y - 1, x + w + 1, y + h + 1, borderColor);
        g.m_280509_(x, y, x + w, y + h, 0xFF0A0A0A);

        // Input text + blinking cursor
        String display = inputText;
        // The cursor is shown in the first 500 ms of each 1000 ms of wall-clock time and only
        // while focused. Because of this, a focused empty field can render as an empty white
        // string instead of the placeholder.
        boolean showCursor = inputFocused && (now / 500) % 2 == 0;
        if (showCursor) display = display + "│";
        // Placeholder when empty and not focused
        if (display.isEmpty() && !inputFocused)
            display = "§8" + Lang.trust_placeholder();
        else
            display = "§f" + display;

        g.m_280056_(f_96547_, display, x + 3, y + 3, 0xFFCCCCCC, false);
    }

    private void drawList(GuiGraphics g, int mouseX, int mouseY) {
        int x = guiLeft + 8, y = guiTop + LIST_Y;
        int w = SCREEN_W - 16, h = ROW_H * LIST_ROWS;

        // List background
        g.m_280509_(x - 1, y - 1, x + w + 1, y + h + 1, 0xFF444444);
        g.m_280509_(x, y, x + w, y + h, 0xFF0A0A0A);

        // The entries are copied into a list so rows can be reached by index; row i shows entry i
        // + scrollOffset.
        Map<UUID, String> trusted  = ClientClaimCache.getTrustedNames();
        List<Map.Entry<UUID, String>> entries = new ArrayList<>(trusted.entrySet());

        // With no entries the method returns before the scroll clamp and before any rows or scroll
        // bar are drawn.
        if (entries.isEmpty()) {
            g.m_280137_(f_96547_, "§8" + Lang.trust_empty(),
                guiLeft + SCREEN_W / 2, y + h / 2 - 4, 0xFF666666);
            return;
        }

        // Scroll clamping
        int maxScroll = Math.max(0, entries.size() - LIST_ROWS);
        // This is the only upper bound on scrolling, because m_6050_ clamps only at zero. With 10
        // entries maxScroll is 3, so an offset of 5 becomes 3 here on the next frame.
        scrollOffset  = Math.min(scrollOffset, maxScroll);

        for (int i = 0; i < LIST_ROWS; i++) {
            int idx = i + scrollOffset;
            // Stops early when fewer entries than visible rows remain, so no empty Kick buttons
            // are drawn.
            if (idx >= entries.size()) break;

            Map.Entry<UUID, String> entry = entries.get(idx);
            String name  = entry.getValue();
            int    ry    = y + i * ROW_H;

            // Row hover
            boolean rowHover = mouseX >= x && mouseX <= x + w
                               && mouseY >= ry && mouseY <= ry + ROW_H;
            if (rowHover) g.m_280509_(x, ry, x + w, ry + ROW_H, 0xFF1A1A1A);

            // Row separator
            g.m_280509_(x, ry + ROW_H - 1, x + w, ry + ROW_H, 0xFF222222);

            // Player name
            g.m_280056_(f_96547_, "§7" + name, x + 4, ry + 5, 0xFFCCCCCC, false);

            // Kick button
            int kbx = x + w - 28, kby = ry + 3, kbw = 24, kbh = 12;
            // The kick box is 24 by 12 pixels, 4 pixels from the list's right edge and 3 pixels
            // below the row top. The hit-test in m_6375_ uses the same numbers.
            boolean kickHov = mouseX >= kbx && mouseX <= kbx + kbw
                              && mouseY >= kby && mouseY <= kby + kbh;
            g.m_280509_(kbx - 1, kby - 1, kbx + kbw + 1, kby + kbh + 1,
                kickHov ? 0xFF8A1A1A : 0xFF551111);
            g.m_280509_(kbx, kby, kbx + kbw, kby + kbh,
                kickHov ? 0xFF6A1010 : 0xFF330808);
            g.m_280137_(f_96547_, "§c" + Lang.trust_kick(),
                kbx + kbw / 2, kby + 2, 0xFFFF4444);
        }

        // Scroll bar indicator (if needed)
        if (entries.size() > LIST_ROWS) {
            int sbx = x + w + 2;
            int sbh = h;
            g.m_280509_(sbx, y, sbx + 3, y + sbh, 0xFF222222);
            // maxScroll is at least 1 inside this branch, so the division below is safe. With 10
            // entries, thumbH = max(10, 126 * 7 / 10) = 88, and at offset 3 the thumb top is y +
            // 38 * 3 / 3 = y + 38.
            int thumbH = Math.max(10, sbh * LIST_ROWS / entries.size());
            int thumbY = y + (sbh - thumbH) * scrollOffset / maxScroll;
            g.m_280509_(sbx, thumbY, sbx + 3, thumbY + thumbH, 0xFF888888);
        }
    }

    private void drawScanlines(GuiGraphics g) {
        long now = System.currentTimeMillis();
        // Every 40 ms the offset moves one step through 0 to 3, and lines are spaced 4 pixels
        // apart, so the pattern appears to crawl down one pixel per step.
        int offset = (int)((now / 40) % 4);
        for (int row = offset; row < SCREEN_H; row += 4)
            g.m_280509_(guiLeft + 2, guiTop + row, guiLeft + SCREEN_W - 2,
                guiTop + row + 1, 0x12000000);
    }

    // ════════════════════════════════════════════════════════════════════════
    // Input
    // ════════════════════════════════════════════════════════════════════════

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Input field click
        int ix = guiLeft + 8, iy = guiTop + LIST_Y - 26, iw = SCREEN_W - 62;
        // The input field is checked first, so a click there focuses it and returns before the
        // kick buttons are tested.
        if (mouseX >= ix && mouseX <= ix + iw && mouseY >= iy && mouseY <= iy + 14) {
            inputFocused = true;
            return true;
        }

        // List kick buttons
        int lx = guiLeft + 8, ly = guiTop + LIST_Y;
        int lw = SCREEN_W - 16;
        // The list is rebuilt the same way as in drawList, so a row index here matches the row
        // drawn, as long as the map's iteration order is unchanged between frame and click.
        Map<UUID, String> trusted  = ClientClaimCache.getTrustedNames();
        List<Map.Entry<UUID, String>> entries = new ArrayList<>(trusted.entrySet());

        for (int i = 0; i < LIST_ROWS; i++) {
            int idx = i + scrollOffset;
            if (idx >= entries.size()) break;
            int ry = ly + i * ROW_H;
            int kbx = lx + lw - 28, kby = ry + 3;
            if (mouseX >= kbx && mouseX <= kbx + 24 && mouseY >= kby && mouseY <= kby + 12) {
                String name = entries.get(idx).getValue();
                // Only a request is sent; the row stays until the cache no longer lists the name.
                ClaimNetworking.sendToServer(new ClaimTrustPacket(name, false));
                return true;
            }
        }

        // A click that misses both the field and every kick button drops focus, then passes on to
        // the superclass, which is how the two buttons added in m_7856_ can still receive it.
        inputFocused = false;
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        // Each call moves the offset by one row whatever the size of delta, because only its sign
        // is used. A positive delta scrolls up, and the result never goes below zero.
        scrollOffset = Math.max(0, scrollOffset - (int) Math.signum(delta));
        return true;
    }

    @Override
    public boolean m_5534_(char c, int modifiers) {
        if (!inputFocused) return false;
        // Accepts at most 16 letters, digits or underscores. A rejected character still returns
        // true, so it is consumed while the field is focused.
        if (inputText.length() < 16 && (Character.isLetterOrDigit(c) || c == '_')) {
            inputText += c;
        }
        return true;
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Escape is handled before the focus check, so it closes the screen even while typing.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) { m_7379_(); return true; }
        if (inputFocused) {
            // Backspace on an empty field is not consumed here and falls through to the
            // superclass.
            if (keyCode == GLFW.GLFW_KEY_BACKSPACE && !inputText.isEmpty()) {
                inputText = inputText.substring(0, inputText.length() - 1);
                return true;
            }
            // Both the main Enter key and the keypad Enter submit, but only while the field is
            // focused.
            if (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER) {
                submitAdd();
                return true;
            }
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override public boolean m_7043_() { return false; }
}
