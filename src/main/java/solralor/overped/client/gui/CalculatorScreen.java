/*
 * Runs a self-contained calculator screen. Init centres a 200×260 panel and lays out a 5×4 grid of
 * labelled buttons under a display area. Every grid button, the Enter, Backspace and Delete keys,
 * and typed digit or operator characters all go through handleButtonPress, which edits the shared
 * display strings and the numeric state. Each frame, rendering reads that state and draws the
 * panel, title bar, display and time-driven scanline and glitch overlays before the widgets.
 * Arithmetic keeps one accumulator and one pending operator, so chained input evaluates strictly
 * left to right with no precedence.
 */
package solralor.overped.client.gui;

import java.util.Locale;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import org.lwjgl.glfw.GLFW;

public class CalculatorScreen extends Screen {

    // ── screen geometry (logical pixels after GUI scale) ──────────────────────
    private static final int SCREEN_W = 200;
    private static final int SCREEN_H = 260;
    private static final int BTN_W    = 36;
    private static final int BTN_H    = 22;
    private static final int BTN_GAP  = 4;

    // ── state ─────────────────────────────────────────────────────────────────
    private String  displayMain  = "0";   // big number shown
    private String  displaySub   = "";    // smaller line above (expression)
    /**
     * Left operand of the pending operator; after "=" it holds the result, and C resets it to 0.
     */
    private double  accumulator  = 0;
    /**
     * Holds one of + - × ÷, or is empty; when empty, the next operator press copies the display
     * into accumulator instead of applying anything.
     */
    private String  pendingOp    = "";
    private boolean freshInput   = true;  // next digit replaces display
    /**
     * Set only by "=", and cleared by the next digit (which also empties displaySub), by an
     * operator, or by C.
     */
    private boolean justEvaluated= false;
    /**
     * Lets a second operator pressed straight after the first replace it rather than fold the same
     * display value in twice.
     */
    private boolean operatorLast = false; // the last press was an operator
    private String  titleText;

    // animation
    private int  scanlineOffset  = 0;
    /**
     * Reference point for the blinking dot, so its phase starts when the screen is constructed.
     */
    private long openTime        = System.currentTimeMillis();

    /**
     * Top-left corner of the centred panel, set in init; all drawing and button positions are
     * offsets from it, so init must run before the first render.
     */
    private int guiLeft, guiTop;

    // ── button layout ─────────────────────────────────────────────────────────
    // rows of button labels
    private static final String[][] BTN_LAYOUT = {
        { "C",  "±", "%",  "÷" },
        { "7",  "8", "9",  "×" },
        { "4",  "5", "6",  "-" },
        { "1",  "2", "3",  "+" },
        { "0",  ".", "⌫",  "=" },
    };

    // ctor
    public CalculatorScreen() {
        super(Component.m_237113_("CALCULATOR"));
        // The title is Russian only when this language string starts with "ru"; a null value falls
        // back to English.
        String lang = Minecraft.m_91087_().m_91102_().m_264236_();
        titleText = (lang != null && lang.startsWith("ru"))
                ? "КАЛЬКУЛЯТОР" : "CALCULATOR";
    }

    // init
    @Override
    protected void m_7856_() {
        // Centres the panel; if the window is smaller than the panel, these offsets go negative
        // and the panel is clipped.
        guiLeft = (this.f_96543_  - SCREEN_W) / 2;
        guiTop  = (this.f_96544_ - SCREEN_H) / 2;

        // close button
        this.m_142416_(Button.m_253074_(
                Component.m_237113_("X"),
                b -> m_7379_())
                .m_252794_(guiLeft + SCREEN_W - 18, guiTop + 4)
                .m_253046_(14, 12)
                .m_253136_());

        // calc buttons
        int gridStartX = guiLeft + 6;
        // 108 keeps the grid clear of the display box (guiTop+28 to +100) and the divider (+104 to
        // +107).
        int gridStartY = guiTop  + 6 + 102;  // 6 top margin + display

        for (int row = 0; row < BTN_LAYOUT.length; row++) {
            for (int col = 0; col < BTN_LAYOUT[row].length; col++) {
                String label = BTN_LAYOUT[row][col];
                int bx = gridStartX + col * (BTN_W + BTN_GAP);
                // For example, "=" at row 4, col 3 sits at gridStartX+120, gridStartY+104; the
                // whole grid is 156×126, so it ends at guiTop+234, inside the 260-pixel panel.
                int by = gridStartY + row * (BTN_H + BTN_GAP);
                // The lambda captures this iteration's label, so each button passes its own text
                // to handleButtonPress.
                this.m_142416_(Button.m_253074_(
                        Component.m_237113_(label),
                        b -> handleButtonPress(label))
                        .m_252794_(bx, by)
                        .m_253046_(BTN_W, BTN_H)
                        .m_253136_());
            }
        }
    }

    // render
    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        long now = System.currentTimeMillis();
        // Cycles 0,1,2,3 and advances every 40 ms, so the 4-pixel scanline pattern scrolls one
        // pixel per step.
        scanlineOffset = (int)((now / 40) % 4);

        // dark overlay
        this.m_280273_(g);

        // panel
        drawPanel(g);

        // top bar
        drawTopBar(g, now);

        // display
        drawDisplay(g);

        // divider line
        drawDivider(g);

        // scanlines over whole panel
        drawScanlines(g);

        // chromatic aberration glitch
        drawChromaticAberration(g, now);

        // Drawn last so the buttons sit above all the custom layers.
        super.m_88315_(g, mouseX, mouseY, partialTick);
    }

    // override vanilla dark background
    @Override
    public void m_280273_(GuiGraphics g) {
        // semi-transparent so game is still faintly visible
        g.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0xE8080808);
    }

    // ── panel ─────────────────────────────────────────────────────────────────
    private void drawPanel(GuiGraphics g) {
        int x = guiLeft;
        int y = guiTop;
        int w = SCREEN_W;
        int h = SCREEN_H;

        // main panel body
        g.m_280509_(x,   y,   x+w,   y+h,   0xFF111111);

        // inner fill
        g.m_280509_(x+1, y+1, x+w-1, y+h-1, 0xFF161616);

        // stripe texture on panel background (very subtle vertical stripes)
        for (int sl = 0; sl < w; sl += 3) {
            // One-pixel columns every 3 pixels at alpha 0x04 give a barely visible stripe texture.
            g.m_280509_(x + sl, y, x + sl + 1, y + h, 0x04FFFFFF);
        }

        // thick light border
        g.m_280509_(x,       y,       x+w,   y+2,   0xFFE0E0E0); // top
        g.m_280509_(x,       y+h-2,   x+w,   y+h,   0xFFE0E0E0); // bottom
        g.m_280509_(x,       y,       x+2,   y+h,   0xFFE0E0E0); // left
        g.m_280509_(x+w-2,   y,       x+w,   y+h,   0xFFE0E0E0); // right

        // inner subtle border
        g.m_280509_(x+2, y+2,     x+w-2, y+4,      0x80888888);
        g.m_280509_(x+2, y+h-4,   x+w-2, y+h-2,    0x80888888);
        g.m_280509_(x+2, y+2,     x+4,   y+h-2,    0x40888888);
        g.m_280509_(x+w-4, y+2,   x+w-2, y+h-2,    0x40888888);
    }

    // ── top bar ───────────────────────────────────────────────────────────────
    private void drawTopBar(GuiGraphics g, long now) {
        int x = guiLeft;
        int y = guiTop;

        // bar background
        g.m_280509_(x+4, y+6, x+SCREEN_W-4, y+22, 0xFF0D0D0D);

        // bar border
        g.m_280509_(x+4,         y+6,  x+SCREEN_W-4, y+8,  0xFFCCCCCC); // top
        g.m_280509_(x+4,         y+20, x+SCREEN_W-4, y+22, 0xFFCCCCCC); // bottom
        g.m_280509_(x+4,         y+8,  x+6,          y+20, 0xFF888888); // left
        g.m_280509_(x+SCREEN_W-6, y+8, x+SCREEN_W-4, y+20, 0xFF888888); // right

        // title text
        Font f = this.f_96547_;
        g.m_280614_(f, Component.m_237113_(titleText), x + 10, y + 12, 0xFFFFFFFF, false);

        // blinking dot — toggles every 600 ms, cheap blink effect
        long elapsed = (now - openTime) / 600;
        String dot  = (elapsed % 2 == 0) ? "●" : " ";
        g.m_280614_(f, Component.m_237113_(dot), x + SCREEN_W - 22, y + 12, 0xFFDDDDDD, false);

        // divider under topbar
        g.m_280509_(x+4, y+24, x+SCREEN_W-4, y+25, 0xFF555555);
    }

    // ── display ───────────────────────────────────────────────────────────────
    private void drawDisplay(GuiGraphics g) {
        int x = guiLeft + 4;
        int y = guiTop  + 28;
        int w = SCREEN_W - 8;
        int h = 72;

        // display box — darker than panel
        g.m_280509_(x,   y,   x+w, y+h, 0xFF0A0A0A);

        // inner bevel
        g.m_280509_(x,     y,     x+w, y+1,   0xFFCCCCCC);
        g.m_280509_(x,     y+h-1, x+w, y+h,   0xFFCCCCCC);
        g.m_280509_(x,     y,     x+1, y+h,   0xFF888888);
        g.m_280509_(x+w-1, y,     x+w, y+h,   0xFF888888);

        // sub expression (small)
        if (!displaySub.isEmpty()) {
            String sub = displaySub;
            // clip to width
            int maxW = w - 12;
            // Removes characters from the front, so the newest end of the expression stays
            // visible; it stops at one character even if that still overflows.
            while (this.f_96547_.m_92895_(sub) > maxW && sub.length() > 1)
                sub = sub.substring(1);
            g.m_280614_(this.f_96547_, Component.m_237113_(sub),
                    x + w - this.f_96547_.m_92895_(sub) - 6, y + 8, 0xFF666666, false);
        }

        // main number — right-aligned
        String main = clampDisplayString(displayMain, w - 12);

        // Right-aligns the number 6 pixels inside the display box's right edge; mainY works out to
        // the box top plus 50.
        int mainX = x + w - this.f_96547_.m_92895_(main) - 6;
        int mainY = y + h - 22;

        // glow shadow
        g.m_280614_(this.f_96547_, Component.m_237113_(main), mainX + 1, mainY + 1, 0x44FFFFFF, false);
        g.m_280614_(this.f_96547_, Component.m_237113_(main), mainX,     mainY,     0xFFFFFFFF, false);

        // op indicator
        if (!pendingOp.isEmpty()) {
            // Shows the pending operator at the far left on the same baseline as the main number.
            g.m_280614_(this.f_96547_, Component.m_237113_(pendingOp), x + 5, mainY, 0xFF888888, false);
        }
    }

    // drops leading characters until the text fits the given width
    private String clampDisplayString(String s, int maxWidth) {
        // Trims only the drawn copy, so displayMain keeps every digit; an overlong entry shows its
        // last digits, for example "…4567890" of a longer number.
        while (this.f_96547_.m_92895_(s) > maxWidth && s.length() > 1)
            s = s.substring(1);
        return s;
    }

    // ── divider ───────────────────────────────────────────────────────────────
    private void drawDivider(GuiGraphics g) {
        int y = guiTop + 104;
        g.m_280509_(guiLeft + 4, y,     guiLeft + SCREEN_W - 4, y + 1, 0xFF444444);
        g.m_280509_(guiLeft + 4, y + 2, guiLeft + SCREEN_W - 4, y + 3, 0xFF222222);
    }

    // ── scanlines ─────────────────────────────────────────────────────────────
    private void drawScanlines(GuiGraphics g) {
        int x = guiLeft;
        int y = guiTop;
        int w = SCREEN_W;
        int h = SCREEN_H;

        // draw horizontal scanlines with offset for animation
        for (int row = scanlineOffset; row < h; row += 4) {
            g.m_280509_(x + 2, y + row, x + w - 2, y + row + 1, 0x12000000);
        }
    }

    // ── chromatic aberration glitch ───────────────────────────────────────────
    private void drawChromaticAberration(GuiGraphics g, long now) {
        int x = guiLeft;
        int y = guiTop;
        int w = SCREEN_W;
        int h = SCREEN_H;

        // pick "random" based on time buckets
        long seed = now / 3000;  // glitch every 3 s
        // A fresh Random seeded by the 3-second bucket replays the same sequence every frame in
        // that window, so the glitch holds still for 3 s instead of flickering each frame.
        Random rng = new Random(seed);

        // A nextInt(3) of 0 is one outcome in three, so roughly one window in three glitches.
        if (rng.nextInt(3) != 0) return; // only glitch 1 in 3 windows

        int glitchLines = rng.nextInt(3) + 1;
        for (int gl = 0; gl < glitchLines; gl++) {
            int gy = y + rng.nextInt(h);
            int gh = rng.nextInt(3) + 1;
            // Ranges from -2 to 2; red moves by shift and blue by -shift, so they split apart
            // around the white streak.
            int shift = rng.nextInt(5) - 2;

            // red shifted copy
            g.m_280509_(x + shift + 2, gy, x + w + shift - 2, gy + gh, 0x18FF0000);
            // blue shifted the opposite way
            g.m_280509_(x - shift + 2, gy, x + w - shift - 2, gy + gh, 0x180000FF);
            // white streak
            g.m_280509_(x + 2, gy, x + w - 2, gy + gh, 0x10FFFFFF);
        }

        // occasional bright flash line
        if (rng.nextInt(5) == 0) {
            // Computed from the seed rather than the rng, so the flash row stays fixed for the
            // whole window; the value is less than h because seed is positive.
            int flashY = y + (int)((seed * 37) % h);
            g.m_280509_(x + 2, flashY, x + w - 2, flashY + 2, 0x20FFFFFF);
            g.m_280509_(x + 2, flashY + 1, x + w - 2, flashY + 2, 0x08FFFFFF);
        }
    }

    // ── calculator logic ──────────────────────────────────────────────────────

    private void handleButtonPress(String label) {
        // Saves the previous press's flag, then clears it, so any press other than an operator
        // ends an operator run.
        boolean afterOperator = operatorLast;
        operatorLast = false;
        switch (label) {
            case "C" -> {
                displayMain   = "0";
                displaySub    = "";
                accumulator   = 0;
                pendingOp     = "";
                freshInput    = true;
                justEvaluated = false;
            }
            case "±" -> {
                // Toggles the sign on the text itself; "0" is left alone, so no "-0" appears.
                if (!displayMain.equals("0")) {
                    if (displayMain.startsWith("-"))
                        displayMain = displayMain.substring(1);
                    else
                        displayMain = "-" + displayMain;
                }
            }
            case "%" -> {
                try {
                    // For example, "50" becomes 0.5 and shows as "0.5"; displays like "ERR" or "∞"
                    // fail to parse and stay unchanged.
                    double val = Double.parseDouble(displayMain) / 100.0;
                    displayMain = formatResult(val);
                    // The next digit starts a new number instead of appending to the percentage.
                    freshInput  = true;
                } catch (NumberFormatException ignored) {}
            }
            case "⌫" -> {
                // Edits only a number still being typed; after a result, operator or reset, it
                // clears to "0".
                if (!freshInput && displayMain.length() > 1) {
                    displayMain = displayMain.substring(0, displayMain.length() - 1);
                    // Deleting the last digit of "-5" leaves "-", which is replaced by "0".
                    if (displayMain.equals("-")) displayMain = "0";
                } else {
                    displayMain = "0";
                    freshInput  = true;
                }
            }
            case "." -> {
                // Starting a new number with "." gives "0."; a second dot in the same number is
                // ignored.
                if (freshInput) {
                    displayMain = "0.";
                    freshInput  = false;
                } else if (!displayMain.contains(".")) {
                    displayMain += ".";
                }
            }
            case "+", "-", "×", "÷" -> {
                // Folds the previous operator into the accumulator first, which is what makes
                // chained input evaluate left to right. An operator right after another only
                // replaces it.
                if (!afterOperator) commitPendingOp();
                pendingOp     = label;
                operatorLast  = true;
                // For example, "2 + 3 ×" folds 2+3 into accumulator, so displayMain shows 5 and
                // this line reads "5 ×".
                displaySub    = formatResult(accumulator) + " " + label;
                freshInput    = true;
                justEvaluated = false;
            }
            case "=" -> {
                // Without a pending operator, "=" does nothing, so pressing it twice does not
                // repeat the last operation.
                if (!pendingOp.isEmpty()) {
                    double rhs = parseDisplay();
                    // The operands are built into the expression line before accumulator is
                    // overwritten, for example "5 × 4 =" with the result 20.
                    displaySub   = formatResult(accumulator) + " " + pendingOp
                                 + " " + formatResult(rhs) + " =";
                    accumulator  = applyOp(pendingOp, accumulator, rhs);
                    displayMain  = formatResult(accumulator);
                    pendingOp    = "";
                    freshInput   = true;
                    justEvaluated= true;
                }
            }
            default -> {
                // digit
                if (freshInput) {
                    // A fresh number replaces the display; otherwise a lone "0" is replaced so
                    // leading zeros never build up.
                    displayMain = label;
                    freshInput  = false;
                } else {
                    if (displayMain.equals("0") && !label.equals("."))
                        displayMain = label;
                    else
                        displayMain += label;
                }
                // clear the expression line after new digit post-equals
                if (justEvaluated) {
                    justEvaluated = false;
                    displaySub    = "";
                }
            }
        }
    }

    private void commitPendingOp() {
        // Reads the current display as the right operand; with no pending operator it starts a new
        // chain, which is also how an operator after "=" continues from the result.
        double rhs = parseDisplay();
        if (pendingOp.isEmpty()) {
            accumulator = rhs;
        } else {
            accumulator = applyOp(pendingOp, accumulator, rhs);
        }
        displayMain = formatResult(accumulator);
    }

    private double applyOp(String op, double a, double b) {
        return switch (op) {
            case "+" -> a + b;
            case "-" -> a - b;
            case "×" -> a * b;
            // Division by zero yields NaN, which formatResult shows as "ERR".
            case "÷" -> b == 0 ? Double.NaN : a / b;
            // An unknown operator just returns the right operand.
            default  -> b;
        };
    }

    private double parseDisplay() {
        // Unparsable displays such as "ERR" count as 0.
        try { return Double.parseDouble(displayMain); }
        catch (NumberFormatException e) { return 0; }
    }

    private String formatResult(double v) {
        if (Double.isNaN(v)) return "ERR";
        if (Double.isInfinite(v)) return v > 0 ? "∞" : "-∞";
        // whole numbers are shown without a fractional part
        if (v == Math.floor(v) && !Double.isInfinite(v) && Math.abs(v) < 1e15)
            return String.valueOf((long) v);
        // 10 significant digits
        String s = String.format(Locale.ROOT, "%.10g", v);
        // if still has decimal point, strip trailing zeros
        if (s.contains(".") && !s.contains("e")) {
            // For example, 0.5 formats as "0.5000000000" and becomes "0.5"; exponent forms such as
            // "1.000000000e+20" are left as they are.
            s = s.replaceAll("0+$", "").replaceAll("\\.$", "");
        }
        return s;
    }

    // ── keyboard input ────────────────────────────────────────────────────────
    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Keypad operators arrive here and again as typed characters, which dispatch them as they
        // do main-row operators and all digits, so here they are only consumed.
        switch (keyCode) {
            case GLFW.GLFW_KEY_ESCAPE -> { this.m_7379_(); return true; }
            // Enter, keypad Enter, Backspace and Delete are mapped to the "=", "⌫" and "C"
            // buttons; Escape closes the screen.
            case GLFW.GLFW_KEY_ENTER, GLFW.GLFW_KEY_KP_ENTER -> { handleButtonPress("="); return true; }
            case GLFW.GLFW_KEY_BACKSPACE -> { handleButtonPress("⌫"); return true; }
            case GLFW.GLFW_KEY_DELETE    -> { handleButtonPress("C");  return true; }
            case GLFW.GLFW_KEY_KP_DIVIDE   -> { return true; }
            case GLFW.GLFW_KEY_KP_MULTIPLY -> { return true; }
            case GLFW.GLFW_KEY_KP_SUBTRACT -> { return true; }
            case GLFW.GLFW_KEY_KP_ADD      -> { return true; }
            default -> { return super.m_7933_(keyCode, scanCode, modifiers); }
        }
    }

    @Override
    public boolean m_5534_(char c, int modifiers) {
        // handle typed characters for digits and operators
        if (c >= '0' && c <= '9') { handleButtonPress(String.valueOf(c)); return true; }
        return switch (c) {
            case '+' -> { handleButtonPress("+"); yield true; }
            case '-' -> { handleButtonPress("-"); yield true; }
            // The ASCII '*' and '/' are translated into the button labels × and ÷ that
            // handleButtonPress expects.
            case '*' -> { handleButtonPress("×"); yield true; }
            case '/' -> { handleButtonPress("÷"); yield true; }
            case '.' -> { handleButtonPress("."); yield true; }
            case '=' -> { handleButtonPress("="); yield true; }
            case '%' -> { handleButtonPress("%"); yield true; }
            // Any other character goes to the base handler.
            default  -> super.m_5534_(c, modifiers);
        };
    }

    @Override
    public boolean m_7043_() { return false; }
}
