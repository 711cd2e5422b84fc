/*
 * Paints a framed, animated panel around any WarningScreen through client screen events. The
 * pre-render handler draws a dark backdrop, the centred panel, the title bar and the divider
 * beneath the screen's own content, and the post-render handler lays scanlines and colour-split
 * glitch bars over it. Static state shared by the handlers holds the opening time, which drives
 * the blinking dot, and the scanline phase. onScreenInit resets both each time a WarningScreen is
 * set up.
 */
package solralor.overped.util;

import solralor.overped.client.gui.WarningScreen;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE, modid = "overped")
public class WarningScreenRenderer {

    /**
     * Both handlers centre the panel from these sizes with integer halving, so their layers line
     * up; a width of 854 gives px = (854 − 340) / 2 = 257.
     */
    private static final int PANEL_W = 340;
    private static final int PANEL_H = 240;

    private static long openTime = 0;
    private static int scanlineOffset = 0;
    private static long lastScanlineUpdate = 0;

    @SubscribeEvent
    public static void onScreenInit(ScreenEvent.Init.Post event) {
        if (event.getScreen() instanceof WarningScreen) {
            openTime = System.currentTimeMillis();
            scanlineOffset = 0;
        }
    }

    @SubscribeEvent
    public static void onRenderPre(ScreenEvent.Render.Pre event) {
        if (!(event.getScreen() instanceof WarningScreen)) return;
        Screen screen = event.getScreen();
        GuiGraphics g = event.getGuiGraphics();
        long now = System.currentTimeMillis();

        // The phase steps by one at most every 40 ms and wraps at 4 to match the 4-pixel scanline
        // spacing, so the pattern scrolls with no jump; a slow frame still moves it only one step.
        if (now - lastScanlineUpdate >= 40) {
            scanlineOffset = (scanlineOffset + 1) % 4;
            lastScanlineUpdate = now;
        }

        int px = (screen.f_96543_ - PANEL_W) / 2;
        int py = (screen.f_96544_ - PANEL_H) / 2;

        // Тёмный фон
        g.m_280509_(0, 0, screen.f_96543_, screen.f_96544_, 0xE8080808);

        // Корпус
        drawPanel(g, px, py);

        // Titlebar
        drawTopBar(g, px, py, now, screen);

        // Разделитель
        drawDivider(g, px, py);
    }

    @SubscribeEvent
    public static void onRenderPost(ScreenEvent.Render.Post event) {
        if (!(event.getScreen() instanceof WarningScreen)) return;
        Screen screen = event.getScreen();
        GuiGraphics g = event.getGuiGraphics();
        long now = System.currentTimeMillis();

        int px = (screen.f_96543_ - PANEL_W) / 2;
        int py = (screen.f_96544_ - PANEL_H) / 2;

        // Scanlines поверх всего
        drawScanlines(g, px, py);

        // Glitch
        drawChromaticAberration(g, px, py, now);
    }

    private static void drawPanel(GuiGraphics g, int x, int y) {
        int w = PANEL_W, h = PANEL_H;

        // Основной фон
        g.m_280509_(x, y, x + w, y + h, 0xFF111111);
        g.m_280509_(x + 1, y + 1, x + w - 1, y + h - 1, 0xFF161616);

        // Вертикальные полосы на фоне
        for (int i = 0; i < w; i += 3) {
            // Every third column gets a one-pixel line whose alpha byte 0x04 leaves it barely
            // visible.
            g.m_280509_(x + i, y, x + i + 1, y + h, 0x04FFFFFF);
        }

        // Рамка
        g.m_280509_(x, y, x + w, y + 2, 0xFFE0E0E0);
        g.m_280509_(x, y + h - 2, x + w, y + h, 0xFFE0E0E0);
        g.m_280509_(x, y, x + 2, y + h, 0xFFE0E0E0);
        g.m_280509_(x + w - 2, y, x + w, y + h, 0xFFE0E0E0);

        // Дополнительный светлый контур
        g.m_280509_(x + 2, y + 2, x + w - 2, y + 4, 0x80888888);
        g.m_280509_(x + 2, y + h - 4, x + w - 2, y + h - 2, 0x80888888);
        g.m_280509_(x + 2, y + 2, x + 4, y + h - 2, 0x40888888);
        g.m_280509_(x + w - 4, y + 2, x + w - 2, y + h - 2, 0x40888888);
    }

    private static void drawTopBar(GuiGraphics g, int x, int y, long now, Screen screen) {
        int w = PANEL_W;

        // Полоса заголовка - серый/стальной
        g.m_280509_(x + 4, y + 6, x + w - 4, y + 28, 0xFF0D0D0D);
        g.m_280509_(x + 4, y + 6, x + w - 4, y + 8, 0xFFCCCCCC);
        g.m_280509_(x + 4, y + 26, x + w - 4, y + 28, 0xFFCCCCCC);
        g.m_280509_(x + 4, y + 8, x + 6, y + 26, 0xFF888888);
        g.m_280509_(x + w - 6, y + 8, x + w - 4, y + 26, 0xFF888888);

        // Заголовок
        Minecraft mc = Minecraft.m_91087_();
        String lang = Minecraft.m_91087_().m_91102_().m_264236_();
        // Any language code starting with "ru" picks the escaped title, and a null code falls back
        // to WARNING.
        String title = lang != null && lang.startsWith("ru") ? "\u041f\u0420\u0415\u0414\u0423\u041f\u0420\u0415\u0416\u0414\u0415\u041d\u0418\u0415" : "WARNING";
        g.m_280614_(mc.f_91062_,
            Component.m_237113_(title),
            x + 10, y + 14, 0xFFFFFFFF, false);

        // Мигающий индикатор - серый
        long blink = (now - openTime) / 600;
        String dot = blink % 2 == 0 ? "\u25cf" : " ";
        g.m_280614_(mc.f_91062_,
            Component.m_237113_(dot),
            x + w - 22, y + 14, 0xFFDDDDDD, false);

        // Полоса под заголовком
        g.m_280509_(x + 4, y + 30, x + w - 4, y + 31, 0xFF555555);
    }

    private static void drawDivider(GuiGraphics g, int x, int y) {
        int w = PANEL_W;
        // Двойной разделитель
        g.m_280509_(x + 4, y + 33, x + w - 4, y + 34, 0xFF444444);
        g.m_280509_(x + 4, y + 35, x + w - 4, y + 36, 0xFF222222);
    }

    private static void drawScanlines(GuiGraphics g, int x, int y) {
        int w = PANEL_W, h = PANEL_H;
        // Тонкие горизонтальные полосы поверх панели
        for (int row = scanlineOffset; row < h; row += 4) {
            g.m_280509_(x + 2, y + row, x + w - 2, y + row + 1, 0x12000000);
        }
    }

    private static void drawChromaticAberration(GuiGraphics g, int x, int y, long now) {
        int w = PANEL_W, h = PANEL_H;
        // Seeding with the 3000 ms bucket gives the same random draws on every frame of that
        // window, so a glitch holds steady for 3 s instead of changing each frame; about one
        // window in three shows one.
        long seed = now / 3000;
        Random rng = new Random(seed);
        if (rng.nextInt(3) != 0) return;

        int glitchLines = rng.nextInt(3) + 1;
        for (int gl = 0; gl < glitchLines; gl++) {
            int gy = y + rng.nextInt(h);
            int gh = rng.nextInt(3) + 1;
            // Red and blue bars move in opposite directions by shift, which runs from -2 to 2, so
            // they sit up to 4 px apart.
            int shift = rng.nextInt(5) - 2;

            // Красный канал
            g.m_280509_(x + shift + 2, gy, x + w + shift - 2, gy + gh, 0x18FF0000);
            // Синий канал
            g.m_280509_(x - shift + 2, gy, x + w - shift - 2, gy + gh, 0x180000FF);
            // Слабая белая полоса
            g.m_280509_(x + 2, gy, x + w - 2, gy + gh, 0x10FFFFFF);
        }

        // Один полный скан реже
        if (rng.nextInt(5) == 0) {
            // The row comes from the seed rather than rng: seed 5 gives 5 × 37 mod 240 = 185.
            int ny = y + (int)((seed * 37) % h);
            g.m_280509_(x + 2, ny, x + w - 2, ny + 2, 0x20FFFFFF);
            g.m_280509_(x + 2, ny + 1, x + w - 2, ny + 2, 0x08FFFFFF);
        }
    }
}
