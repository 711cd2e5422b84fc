/*
 * Draws a centred chunk-claim map panel: a 21 by 13 grid of chunk cells around the player's chunk
 * at setup time, coloured from ClientClaimCache, with decorative panel, top bar, scanline and
 * glitch layers redrawn every frame. Setup positions the panel, records the centre chunk, asks
 * ClaimNetworking for a sync and adds a close button and a button that opens TrustScreen. A click
 * on a cell is turned back into chunk coordinates with the same arithmetic the renderer uses, and
 * a ClaimActionPacket is sent: true for the left button, false for the right. The screen never
 * writes to the cache; it only reads it each frame.
 */
package solralor.overped.client;

import solralor.overped.claim.ClaimActionPacket;
import solralor.overped.claim.ClaimNetworking;
import solralor.overped.claim.ClientClaimCache;

import java.util.Random;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;

public class MapScreen extends Screen {

    private static final int SCREEN_W = 340;
    private static final int SCREEN_H = 280;
    /**
     * The grid measures COLS*CELL by ROWS*CELL = 294 by 182 pixels, which fits inside the 340 by
     * 280 panel starting at GRID_X, GRID_Y (right edge 304, bottom edge 224).
     */
    private static final int CELL = 14;
    private static final int COLS = 21;
    private static final int ROWS = 13;
    private static final int GRID_X = 10;
    private static final int GRID_Y = 42;

    private int guiLeft;
    private int guiTop;
    /**
     * Rewritten every frame from the clock, in the range 0 to 3; it is the first panel row that
     * gets a scanline.
     */
    private int scanlineOffset = 0;
    /**
     * Reference time for the top-bar blink, so the blink phase starts when the screen is
     * constructed.
     */
    private long openTime;

    /**
     * Chunk shown at the grid's centre, set once during setup from the player's block position; no
     * shown code changes it afterwards, so the view does not follow the player.
     */
    private int offsetCX = 0;
    private int offsetCZ = 0;

    public MapScreen() {
        super(Component.m_237113_(Lang.map_title()));
        this.openTime = System.currentTimeMillis();
    }

    @Override
    protected void m_7856_() {
        // All drawing and hit tests are relative to guiLeft and guiTop, so they must be set before
        // any rendering or click handling.
        guiLeft = (this.f_96543_ - SCREEN_W) / 2;
        guiTop = (this.f_96544_ - SCREEN_H) / 2;

        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player != null) {
            // A shift right by 4 turns a block coordinate into a chunk coordinate, rounding down:
            // block 37 gives chunk 2, and block -1 gives chunk -1 where plain division by 16 would
            // give 0.
            offsetCX = player.m_20183_().m_123341_() >> 4;
            offsetCZ = player.m_20183_().m_123343_() >> 4;
        }

        // Claim data is requested again each time setup runs; until it arrives, the grid draws
        // whatever the cache already holds.
        ClaimNetworking.requestSync();

        // The close button sits in the top-right corner inside the top bar and calls the same
        // m_7379_ that key code 256 triggers.
        this.m_142416_(Button.m_253074_(Component.m_237113_("X"), b -> this.m_7379_())
                .m_252794_(guiLeft + SCREEN_W - 18, guiTop + 4)
                .m_253046_(14, 12).m_253136_());

        this.m_142416_(Button.m_253074_(Component.m_237113_(Lang.trust_open_btn()),
                        b -> Minecraft.m_91087_().m_91152_(new TrustScreen(this)))
                .m_252794_(guiLeft + SCREEN_W - 110, guiTop + SCREEN_H - 22)
                .m_253046_(104, 14).m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        long now = System.currentTimeMillis();
        // Steps through 0, 1, 2, 3 every 40 ms; scanlines are 4 rows apart, so each step moves
        // them down one pixel and then wraps. For example, now=1000 gives 25 % 4 = 1.
        scanlineOffset = (int)((now / 40) % 4);

        // Layers are drawn back to front: dimmed background, panel, bar, grid and info, then the
        // scanline and glitch overlays over the map, with the superclass call last so it draws
        // above them.
        m_280273_(g);
        drawPanel(g);
        drawTopBar(g, now);
        drawGrid(g, mouseX, mouseY);
        drawInfo(g);
        drawScanlines(g);
        drawGlitch(g, now);
        super.m_88315_(g, mouseX, mouseY, partialTick);
    }

    @Override
    public void m_280273_(GuiGraphics g) {
        // Replaces the inherited background with one full-screen translucent dark fill.
        g.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0xE8080808);
    }

    private void drawPanel(GuiGraphics g) {
        int x = guiLeft, y = guiTop, w = SCREEN_W, h = SCREEN_H;
        g.m_280509_(x, y, x+w, y+h, 0xFF111111);
        g.m_280509_(x+1, y+1, x+w-1, y+h-1, 0xFF161616);
        // Adds faint 1-pixel vertical stripes every 3 pixels across the panel.
        for (int col = 0; col < w; col += 3)
            g.m_280509_(x+col, y, x+col+1, y+h, 0x04FFFFFF);
        // bt is the border thickness, lc the outer border colour and dc the inner shadow drawn
        // just inside the border.
        int bt = 2, lc = 0xFFe0e0e0, dc = 0x80888888;
        g.m_280509_(x, y, x+w, y+bt, lc);
        g.m_280509_(x, y+h-bt, x+w, y+h, lc);
        g.m_280509_(x, y, x+bt, y+h, lc);
        g.m_280509_(x+w-bt, y, x+w, y+h, lc);
        g.m_280509_(x+bt, y+bt, x+w-bt, y+bt+2, dc);
        g.m_280509_(x+bt, y+h-bt-2, x+w-bt, y+h-bt, dc);
        g.m_280509_(x+bt, y+bt, x+bt+2, y+h-bt, 0x40888888);
        g.m_280509_(x+w-bt-2, y+bt, x+w-bt, y+h-bt, 0x40888888);
    }

    private void drawTopBar(GuiGraphics g, long now) {
        int x = guiLeft, y = guiTop;
        g.m_280509_(x+4, y+6, x+SCREEN_W-4, y+22, 0xFF0D0D0D);
        g.m_280509_(x+4, y+6, x+SCREEN_W-4, y+8, 0xFFcccccc);
        g.m_280509_(x+4, y+20, x+SCREEN_W-4, y+22, 0xFFcccccc);
        g.m_280509_(x+4, y+8, x+6, y+20, 0xFF888888);
        g.m_280509_(x+SCREEN_W-6, y+8, x+SCREEN_W-4, y+20, 0xFF888888);
        g.m_280056_(f_96547_, Lang.map_title(), x+10, y+12, 0xFFFFFFFF, false);
        // Counts 600 ms periods since the screen opened. The dot shows in even periods and is
        // blank in odd ones: from 0 to 599 ms it is visible, from 600 to 1199 ms it is blank.
        long blink = (now - openTime) / 600;
        g.m_280056_(f_96547_, (blink % 2 == 0) ? "●" : " ", x+SCREEN_W-30, y+12, 0xFF888888, false);
        g.m_280509_(x+4, y+24, x+SCREEN_W-4, y+25, 0xFF555555);
        g.m_280509_(x+4, y+26, x+SCREEN_W-4, y+27, 0xFF222222);
    }

    private void drawGrid(GuiGraphics g, int mouseX, int mouseY) {
        int gx = guiLeft + GRID_X, gy = guiTop + GRID_Y;
        // Anchors the grid so the centre chunk lands in the middle cell. With offsetCX = 100,
        // startCX = 100 - 10 = 90, so the columns cover chunks 90 to 110 and chunk 100 sits at
        // column 10; rows use 13 / 2 = 6.
        int startCX = offsetCX - COLS / 2;
        int startCZ = offsetCZ - ROWS / 2;
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        // The marker uses the live player position, unlike the grid centre, so moving while the
        // screen is open shifts the marker; with no player it falls back to the centre.
        int pcx = player != null ? player.m_20183_().m_123341_() >> 4 : offsetCX;
        int pcz = player != null ? player.m_20183_().m_123343_() >> 4 : offsetCZ;
        g.m_280509_(gx-2, gy-2, gx+COLS*CELL+2, gy+ROWS*CELL+2, 0xFFcccccc);
        g.m_280509_(gx-1, gy-1, gx+COLS*CELL+1, gy+ROWS*CELL+1, 0xFF0a0a0a);
        // floorDiv so positions just left of / above the grid don't map to cell 0
        int hoverCol = Math.floorDiv(mouseX - gx, CELL);
        int hoverRow = Math.floorDiv(mouseY - gy, CELL);
        // When the mouse is outside the grid, no cell is highlighted and no info text is drawn.
        boolean hoverValid = hoverCol >= 0 && hoverCol < COLS && hoverRow >= 0 && hoverRow < ROWS;
        for (int col = 0; col < COLS; col++) {
            for (int row = 0; row < ROWS; row++) {
                int cx = startCX + col, cz = startCZ + row;
                int px = gx + col * CELL, py = gy + row * CELL;
                int bg;
                // The player's own claims take priority over the general claimed colour; unclaimed
                // chunks get a dim grey.
                if (ClientClaimCache.isMine(cx, cz)) bg = 0xBB1A4A8A;
                else if (ClientClaimCache.isClaimed(cx, cz)) bg = 0xBB8A1A1A;
                else bg = 0x881E1E1E;
                // Filling one pixel short of CELL leaves the dark backing visible as 1-pixel lines
                // between cells.
                g.m_280509_(px, py, px + CELL - 1, py + CELL - 1, bg);
                g.m_280509_(px, py, px + CELL - 1, py + 1, 0x22FFFFFF);
                g.m_280509_(px, py, px + 1, py + CELL - 1, 0x22FFFFFF);
            }
        }
        // The marker is drawn only when the player's chunk lies inside the visible 21 by 13
        // window.
        int mc = pcx - startCX, mr = pcz - startCZ;
        if (mc >= 0 && mc < COLS && mr >= 0 && mr < ROWS) {
            // Centres a 4-pixel square in the 14-pixel cell, offset 14/2 - 2 = 5 pixels from the
            // cell's corner.
            int px = gx + mc * CELL + CELL/2 - 2, py = gy + mr * CELL + CELL/2 - 2;
            g.m_280509_(px, py, px+4, py+4, 0xFFFFFF00);
            g.m_280509_(px+1, py+1, px+3, py+3, 0xFFFFAA00);
        }
        if (hoverValid) {
            int px = gx + hoverCol * CELL, py = gy + hoverRow * CELL;
            g.m_280509_(px, py, px+CELL-1, py+CELL-1, 0x55FFFFFF);
            g.m_280637_(px, py, CELL-1, CELL-1, 0xFFFFFFFF);
            int hcx = startCX + hoverCol, hcz = startCZ + hoverRow;
            UUID owner = ClientClaimCache.getOwner(hcx, hcz);
            String info = "X:" + hcx + " Z:" + hcz;
            // The § prefixes are Minecraft formatting codes that set the colour of the text that
            // follows.
            String label = owner == null ? "§7" + Lang.claim_free()
                    : ClientClaimCache.isMine(hcx, hcz) ? "§b" + Lang.claim_yours()
                    : "§c" + Lang.claim_other();
            g.m_280056_(f_96547_, info + "  " + label, gx, gy + ROWS*CELL+8, 0xFFCCCCCC, false);
        }
        // The legend row sits 22 pixels below the grid, under the 8-pixel hover info line, and
        // reuses the two claim colours of the cells.
        int ly = gy + ROWS * CELL + 22;
        g.m_280509_(gx, ly, gx + 10, ly + 8, 0xBB1A4A8A);
        g.m_280056_(f_96547_, "§7" + Lang.claim_yours(), gx + 14, ly, 0xFFaaaaaa, false);
        g.m_280509_(gx + 90, ly, gx + 90 + 10, ly + 8, 0xBB8A1A1A);
        g.m_280056_(f_96547_, "§7" + Lang.claim_other(), gx + 90 + 14, ly, 0xFFaaaaaa, false);
    }

    private void drawInfo(GuiGraphics g) {
        // by = guiTop + 252 puts the count line near the bottom edge, with two divider lines above
        // it and the footer 12 pixels lower.
        int x = guiLeft + GRID_X, by = guiTop + SCREEN_H - 28;
        g.m_280509_(guiLeft + 4, by - 6, guiLeft + SCREEN_W - 4, by - 5, 0xFF444444);
        g.m_280509_(guiLeft + 4, by - 4, guiLeft + SCREEN_W - 4, by - 3, 0xFF222222);
        int used = ClientClaimCache.getPlayerClaimCount(), max = ClientClaimCache.getMaxClaims();
        g.m_280056_(f_96547_, "§f" + Lang.claim_count(used, max), x, by, 0xFFFFFFFF, false);
        g.m_280137_(f_96547_, "§8" + Lang.claim_footer(), guiLeft + SCREEN_W/2, by + 12, 0xFF888888);
    }

    private void drawScanlines(GuiGraphics g) {
        // Starts at the animated offset and steps 4 rows, so one row in four across the panel gets
        // a faint dark line.
        for (int row = scanlineOffset; row < SCREEN_H; row += 4)
            g.m_280509_(guiLeft+2, guiTop+row, guiLeft+SCREEN_W-2, guiTop+row+1, 0x12000000);
    }

    private void drawGlitch(GuiGraphics g, long now) {
        // Seeding from the 3-second time window makes every frame in that window draw the same
        // pattern, so a glitch holds steady instead of flickering each frame. Windows whose first
        // draw is not 0 show no glitch.
        long seed = now / 3000;
        Random rng = new Random(seed);
        if (rng.nextInt(3) != 0) return;
        int x = guiLeft, y = guiTop, w = SCREEN_W, h = SCREEN_H;
        // Draws 1 to 3 bands, each 1 to 3 rows tall, at random rows within the panel.
        int lines = 1 + rng.nextInt(3);
        for (int i = 0; i < lines; i++) {
            int gy2 = y + rng.nextInt(h);
            int gh  = 1 + rng.nextInt(3);
            // shift ranges from -2 to 2 and offsets a red copy one way and a blue copy the other,
            // with an unshifted white band on top.
            int shift = rng.nextInt(5) - 2;
            g.m_280509_(x + 2 + shift, gy2, x + w - 2 + shift, gy2 + gh, 0x18FF0000);
            g.m_280509_(x + 2 - shift, gy2, x + w - 2 - shift, gy2 + gh, 0x180000FF);
            g.m_280509_(x + 2,         gy2, x + w - 2,         gy2 + gh, 0x10FFFFFF);
        }
        if (rng.nextInt(5) == 0) {
            // The position comes from the seed, which is non-negative, so the modulo keeps the
            // line within the panel height.
            int sy = y + (int)((seed * 37) % h);
            g.m_280509_(x+2, sy, x+w-2, sy+2, 0x20FFFFFF);
            g.m_280509_(x+2, sy+1, x+w-2, sy+2, 0x08FFFFFF);
        }
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        int gx = guiLeft + GRID_X, gy = guiTop + GRID_Y;
        // Uses the same mapping as drawGrid: a click 5 pixels left of the grid gives floorDiv(-5,
        // 14) = -1 and is passed to the superclass.
        int col = Math.floorDiv((int) mouseX - gx, CELL);
        int row = Math.floorDiv((int) mouseY - gy, CELL);
        if (col < 0 || col >= COLS || row < 0 || row >= ROWS)
            return super.m_6375_(mouseX, mouseY, button);
        // Recomputes startCX + col inline, so it must stay in step with drawGrid or a click would
        // act on a different chunk than the highlighted one.
        int cx = offsetCX - COLS / 2 + col;
        int cz = offsetCZ - ROWS / 2 + row;
        // Any other mouse button inside the grid is consumed without sending anything. The close
        // and trust buttons lie outside the grid rows (guiTop+42 to guiTop+224), so returning true
        // here never blocks them.
        if (button == 0)
            ClaimNetworking.sendToServer(new ClaimActionPacket(cx, cz, true));
        else if (button == 1)
            ClaimNetworking.sendToServer(new ClaimActionPacket(cx, cz, false));
        return true;
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Key code 256 closes the screen and is consumed; every other key goes to the superclass.
        if (keyCode == 256) { this.m_7379_(); return true; }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override public boolean m_7043_() { return false; }
}
