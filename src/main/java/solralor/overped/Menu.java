package solralor.overped;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.math.Axis;

import solralor.overped.client.ClientMenuState;
import solralor.overped.client.ServerLinkConfig;
import solralor.overped.client.StreamingMenuSound;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.screens.ConnectScreen;
import net.minecraft.client.gui.screens.OptionsScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;
import net.minecraft.client.gui.screens.worldselection.SelectWorldScreen;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.resolver.ServerAddress;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Subscribes the static handlers below to the Forge event bus on the client side only, so they are
 * called without any manual registration.
 */
@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(
        modid   = "overped",
        bus     = Mod.EventBusSubscriber.Bus.FORGE,
        value   = Dist.CLIENT
)
public class Menu {

    /**
     * Size in GUI pixels of the central logo texture. It also drives the vertical layout, where
     * the logo plus a 16-pixel gap sits directly above the button column.
     */
    private static final int    LOGO_WIDTH      = 193;
    private static final int    LOGO_HEIGHT     = 97;
    /**
     * The two corner textures are drawn at the same spot, so the larger of each pair of dimensions
     * gives their shared box. drawCornerLogos and the click handler both use that box and must
     * stay in step.
     */
    private static final int SOLRALOR_LOGO_W = 128;
    private static final int SOLRALOR_LOGO_H = 72;

    private static final int SOLRALOR_FOR_W  = 128;
    private static final int SOLRALOR_FOR_H  = 72;
    /**
     * Drawn size of the side images. Both the left and the right image use these values.
     */
    private static final int    ONES_W   = 210;
    private static final int    ONES_H   = 225;


    private static final String PLAY_SERVER_ADDRESS = "203.0.113.10:30001";

    /**
     * Handle of the custom track that is playing. It is null when none is, and startCustomMusic
     * always stops the old handle before it makes a new one.
     */
    private static StreamingMenuSound customMusic;
    /**
     * Mode whose music was last started. Init compares it with the current mode so that a re-init
     * in the same mode does not restart the track.
     */
    private static boolean            wasCustomMenu;
    /**
     * One beat every 468 ms, which is about 128 beats per minute (60000 / 468 ≈ 128.2).
     */
    private static final long BEAT_INTERVAL_MS    = 468;
    /**
     * Extra scale at a pulse of 1. For example, the logo is drawn at 1.055 times its size in the
     * frame its pulse fires.
     */
    private static final float BEAT_ZOOM_LOGO   = 0.055f;
    private static final float BEAT_ZOOM_CORNER = 0.042f;
    private static final float BEAT_ZOOM_QUIT   = 0.048f;

    /**
     * Per-frame decay factors, so how fast a pulse fades depends on the frame rate. For the logo,
     * 0.83 to the tenth power is about 0.155, so ten frames after firing only about 16 % of the
     * zoom is left.
     */
    private static final float BEAT_DECAY_LOGO    = 0.83f;
    private static final float BEAT_DECAY_CORNER  = 0.80f;
    private static final float BEAT_DECAY_QUIT    = 0.74f;

    /**
     * Set to 1 when the delayed fire time below is reached, multiplied down in updateBeat, and
     * snapped to 0 once it drops under 0.001.
     */
    private static float logoBeatPulse   = 0f;   // [0..1], затухает каждый кадр
    private static float cornerBeatPulse = 0f;
    private static float quitBeatPulse   = 0f;

    /** Лёгкий разброс: каждый ритмический «удар» слегка запаздывает случайно */
    private static long lastBeatTime     = 0L;
    /**
     * Pending time at which each pulse fires, or -1 when none is pending. The random delay set on
     * each beat makes the logo, corner and quit pulses land a few milliseconds apart.
     */
    private static long logoBeatFire     = -1L;  // мс для анимации лого
    private static long cornerBeatFire   = -1L;
    private static long quitBeatFire     = -1L;

    /**
     * Shared source for beat jitter, shake and blink delays.
     */
    private static final Random beatRng  = new Random();

    /**
     * Intro timeline in ms from its start. The first logo fades in from 0.5 s and the second from
     * 2 s, each over one second. The launch animation runs from 7 s and the intro ends at 8 s.
     */
    private static final long INTRO_LOGO1_MS  = 500L;
    private static final long INTRO_LOGO2_MS  = 2000L;
    private static final long INTRO_LAUNCH_MS = 7000L;
    private static final long INTRO_END_MS    = 8000L;

    /**
     * introActive makes the render handler draw the intro in place of the menu. introShown is
     * static, so the intro plays only on the first custom init of the running game.
     */
    private static boolean introActive    = false;
    private static long    introStartTime = 0L;
    private static boolean introShown     = false;

    /**
     * Row offset 0 to 3 for the scanlines, moved every 40 ms so that the four-pixel pattern
     * appears to crawl down the screen.
     */
    private static int  scanlineOffset = 0;
    private static long lastScanlineUpdate = 0;

    /**
     * References kept so that the button animator and the widget render loop can tell these two
     * buttons apart. Both are cleared at the start of every init so that no widget from an earlier
     * screen is matched.
     */
    private static AbstractWidget quitButton;   // ⨯
    private static AbstractWidget toggleButton; // ⟳

    /** Центр области кнопок, X */
    private static int  buttonsAreaCenterX;
    /** Верх области кнопок, Y */
    private static int  buttonsAreaTopY;
    /**
     * Width of the button column. Together with the centre and the top it places the side images
     * and the area in which the eye follows the mouse at full strength.
     */
    private static int  buttonsW;
    /** Позиция логотипа */
    private static int  logoX, logoY;

    // ── Shake ────────────────────────────────────────────────────────────────
    private static float shakeX = 0f;
    /**
     * Offset applied to the whole menu layer. It is set on about one beat in five and shrinks by a
     * factor of 0.8 each frame.
     */
    private static float shakeY = 0f;

    // ── Eye blink ────────────────────────────────────────────────────────────
    private static float eyeOpenness    = 1f;
    /**
     * Blink state. eyeOpenness runs from 1 (open) to 0 (shut), eyeTargetOpen is 0 while the lids
     * close and 1 while they reopen, and nextBlinkDelay is the wait after the last blink ended.
     */
    private static float eyeTargetOpen  = 1f;
    private static long  lastBlinkTime  = 0L;
    private static long  nextBlinkDelay = 3000L;
    private static boolean eyeClosing   = false;

    /**
     * Eye radii the cached geometry was built for. The value -1 forces a rebuild on the next eye
     * draw.
     */
    private static int     cachedVeinRw  = -1, cachedVeinRh = -1, cachedIrisR = -1;
    /**
     * veinPts packs four ints per segment (x0, y0, x1, y1). crackPts packs eight per crack: the
     * main segment, then a branch from its end.
     */
    private static int[]   veinPts;
    private static int[]   crackPts;

    /**
     * Scroll position of the grid, kept below 32 by wrapping. GRID_SPEED is in pixels per sixtieth
     * of a second.
     */
    private static float gridOffset    = 0f;
    private static long  lastGridUpdate = 0L;
    private static final float GRID_SPEED = 0.4f;

    /**
     * Mouse position from the last frame. It stays -1 until the first frame, and drawEye treats a
     * negative value as no mouse.
     */
    private static int   currentMouseX = -1;
    private static int   currentMouseY = -1;
    /**
     * Smoothed pupil shift, eased toward the target each frame so that the pupil glides rather
     * than jumps.
     */
    private static float pupilOffsetX  = 0f;
    private static float pupilOffsetY  = 0f;

    /**
     * cachedCryptPts holds three ints per spot (x, y, radius). The ring and limbus arrays hold
     * radii for drawing iris detail.
     */
    private static int[] cachedCryptPts;
    private static int[] cachedRingR;
    private static int[] cachedLimbusR;

    /**
     * Runs after every title-screen init, which includes window resizes and coming back from
     * another screen, so all layout and cached geometry are rebuilt here.
     */
    @SubscribeEvent
    public static void onScreenInit(ScreenEvent.Init.Post event) {
        Screen screen = event.getScreen();
        if (!(screen instanceof TitleScreen)) return;

        Minecraft mc = Minecraft.m_91087_();
        // Cleared so that the render loop and the animator never match a widget left over from an
        // earlier screen instance.
        quitButton   = null;
        toggleButton = null;

        boolean isCustom = ClientMenuState.customMenu;
        // Music is switched only when the mode differs from what was last started, or the custom
        // track no longer plays (a world stops every sound). Re-inits of the same mode, such as a
        // resize, leave the current track playing.
        if (isCustom != wasCustomMenu || isCustom && !mc.m_91106_().m_120403_(customMusic)) {
            // Vanilla music is stopped before the custom track starts so that the two never play
            // together.
            if (isCustom) { stopVanillaMusic(); startCustomMusic(); }
            else           stopCustomMusic();
            wasCustomMenu = isCustom;
        }

        if (ClientMenuState.customMenu) {

            // Walks a copy of the listener list because the live list changes as buttons are
            // removed. Every Button is removed, so only widgets of other types survive into the
            // custom menu.
            new ArrayList<>(event.getListenersList()).forEach(o -> {
                if (o instanceof Button btn) event.removeListener(btn);
            });

            // Buttons are 100 by 20, and a 24-pixel step leaves a 4-pixel gap between them.
            int bw      = 100, bh = 20, spacing = 24;
            ServerLinkConfig.load();
            boolean showPlay = ServerLinkConfig.showButton;

            // Centres the logo-plus-buttons block vertically. On a 427 by 240 screen with Play
            // shown: blockH = 97 + 16 + 96 = 209, startY = 120 − 104 + 113 = 129, logoY = 129 − 97
            // − 16 = 16, and x = (427 − 100) / 2 = 163.
            int buttonCount = showPlay ? 4 : 3;
            int blockH  = LOGO_HEIGHT + 16 + buttonCount * spacing; // LOGO_HEIGHT + gap + buttons
            int startY  = screen.f_96544_ / 2 - blockH / 2 + LOGO_HEIGHT + 16;
            int x       = (screen.f_96543_ - bw) / 2;

            // Stored for drawEye, drawSideImages and drawAnimatedLogo, which run in later frames
            // and have no other access to the layout.
            buttonsAreaCenterX = screen.f_96543_ / 2;
            buttonsAreaTopY    = startY;
            buttonsW           = bw;
            logoX = (screen.f_96543_ - LOGO_WIDTH) / 2;
            logoY = startY - LOGO_HEIGHT - 16;

            int currentY = startY;

            if (showPlay) {
                // The label depends only on whether the game language code starts with "ru".
                boolean ru = mc.f_91066_.f_92075_.startsWith("ru");
                event.addListener(Button.m_253074_(
                                Component.m_237113_(ru ? "ИГРАТЬ" : "PLAY"),
                                b -> {
                                    // Until the terms flag is set, the Play button opens a
                                    // confirmation screen with this title screen as its parent and
                                    // returns without connecting.
                                    if (!ServerLinkConfig.acceptedTerms) { mc.m_91152_(new solralor.overped.client.gui.ConfirmJoinScreen(screen)); return; }
                                    // Builds a server entry from the configured address and port
                                    // joined by a colon, then connects with this title screen as
                                    // the screen to return to.
                                    ServerData serverData = new ServerData(
                                            "OverPED",
                                            ServerLinkConfig.serverAddress + ":" + ServerLinkConfig.serverPort,
                                            false
                                    );
                                    ConnectScreen.m_278792_(
                                            screen, mc,
                                            ServerAddress.m_171864_(serverData.f_105363_),
                                            serverData, false

                                    );
                                })
                        .m_252987_(x, currentY, bw, bh).m_253136_());
                // Each added button moves the next one down by one spacing step, so the column
                // keeps its spacing whether or not Play is shown.
                currentY += spacing;
            }

            event.addListener(Button.m_253074_(
                            Component.m_237115_("menu.singleplayer"),
                            b -> mc.m_91152_(new SelectWorldScreen(screen)))
                    .m_252987_(x, currentY, bw, bh).m_253136_());
            currentY += spacing;

            event.addListener(Button.m_253074_(
                            Component.m_237115_("menu.multiplayer"),
                            b -> mc.m_91152_(new JoinMultiplayerScreen(screen)))
                    .m_252987_(x, currentY, bw, bh).m_253136_());
            currentY += spacing;

            event.addListener(Button.m_253074_(
                            Component.m_237115_("menu.options"),
                            b -> mc.m_91152_(new OptionsScreen(screen, mc.f_91066_)))
                    .m_252987_(x, currentY, bw, bh).m_253136_());


            // The quit button has an empty label because drawQuitButton paints its icon. It sits
            // 26 pixels from the right edge and 5 from the top.
            quitButton = Button.m_253074_(Component.m_237119_(), b -> mc.m_91395_())
                    .m_252987_(screen.f_96543_ - 26, 5, 20, 20).m_253136_();
            event.addListener(quitButton);

            // Must run after the menu buttons are added, because the animator records the widgets
            // present at this moment and their current positions as the base. The toggle button is
            // added after this call, so it is never animated.
            ButtonAnimation.initForScreen(screen);

            cachedVeinRw = -1; // rebuild cache on first eye render

            // The first custom init starts the intro and lines up the beat clock with the intro
            // start.
            if (!introShown) {
                introActive    = true;
                introStartTime = System.currentTimeMillis();
                introShown     = true;
                lastBeatTime   = introStartTime;
                quitBeatPulse  = cornerBeatPulse = logoBeatPulse = 0f;
            } else {
                // Later inits start every pulse at full strength, so the elements pop as the menu
                // appears.
                quitBeatPulse  = cornerBeatPulse = logoBeatPulse = 1f;
            }

            // Clears tears and particles and reopens the eye, so a screen re-init starts these
            // effects fresh.
            EyeTears.reset();
            Particles.reset();
            eyeOpenness    = 1f;
            eyeClosing     = false;
            lastBlinkTime  = System.currentTimeMillis();
            // The first blink comes 2 to 6 seconds after init (2000 plus 0 to 3999 ms).
            nextBlinkDelay = 2000L + beatRng.nextInt(4000);
        }


        // Added on both the vanilla and the custom screen. It flips the mode and switches the
        // music itself, and it sets wasCustomMenu so the init caused by opening the new
        // TitleScreen does not switch the music a second time.
        toggleButton = Button.m_253074_(Component.m_237113_("⟳"), b -> {
                    boolean next = !ClientMenuState.customMenu;
                    ClientMenuState.customMenu = next;
                    if (next) { stopVanillaMusic(); startCustomMusic(); }
                    else       stopCustomMusic();
                    wasCustomMenu = next;
                    mc.m_91152_(new TitleScreen());
                })
                .m_252987_(5, 30, 20, 20).m_253136_();
        event.addListener(toggleButton);
    }

    /**
     * Highest priority so that this handler runs first. Cancelling skips the screen's own drawing,
     * which is why this method draws every widget itself.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onScreenRenderPre(ScreenEvent.Render.Pre event) {
        if (!(event.getScreen() instanceof TitleScreen)) return;
        if (!ClientMenuState.customMenu) return;

        event.setCanceled(true);

        Screen      screen = event.getScreen();
        GuiGraphics g      = event.getGuiGraphics();
        long        now    = System.currentTimeMillis();
        int         mouseX = event.getMouseX();
        int         mouseY = event.getMouseY();
        float       partial = event.getPartialTick();


        // The beat and blink clocks advance during the intro as well, so they hold current times
        // when the menu appears.
        updateBeat(now);
        updateEyeBlink(now);
        currentMouseX = mouseX;
        currentMouseY = mouseY;

        // The intro takes over the whole frame, so none of the menu updates or drawing below run
        // while it plays.
        if (introActive) {
            renderIntro(g, screen, now);
            return;
        }

        // Steps the scanline offset once per 40 ms, whatever the frame rate.
        if (now - lastScanlineUpdate >= 40) {
            scanlineOffset  = (scanlineOffset + 1) % 4;
            lastScanlineUpdate = now;
        }

        // Updates run before any drawing so that this frame shows positions from the same moment.
        updateGrid(now);
        ButtonAnimation.update(screen, mouseX, mouseY, now);
        EyeTears.update(screen.f_96543_, screen.f_96544_);
        Particles.updateMovement(mouseX, mouseY);
        Particles.updateFade();
        Particles.spawnParticles(screen.f_96543_, screen.f_96544_);
        Particles.updateParticles();

        // Opaque black base. The grid, vignette and every later layer are blended over it.
        g.m_280509_(0, 0, screen.f_96543_, screen.f_96544_, 0xFF000000);
        drawAnimatedGrid(g, screen.f_96543_, screen.f_96544_, now);
        drawVignette(g, screen.f_96543_, screen.f_96544_, now);

        // The shake offset applies to everything from the eye to the particles, while the
        // background, grid and vignette stay still. The transform is undone at the end of the
        // method.
        g.m_280168_().m_85836_();
        g.m_280168_().m_252880_(shakeX, shakeY, 0);

        drawEye(g, screen, now);
        EyeTears.draw(g);
        drawAnimatedLogo(g, now);
        drawSideImages(g, screen, now);
        drawCornerLogos(g, screen);
        drawQuitButton(g); // ×

        // Animated widgets are drawn here with their beat zoom. The loop below skips them so that
        // none is drawn twice, and it skips the quit button, whose visible part is only the icon
        // from drawQuitButton while its click area still works.
        ButtonAnimation.renderAll(g, mouseX, mouseY, partial);

        // Draws the remaining renderables, such as the toggle button and any widgets that are not
        // Buttons, with no animation.
        for (Renderable r : screen.f_169369_) {
            if (r instanceof AbstractWidget w &&
                    (ButtonAnimation.contains(w) || w == quitButton)) continue;
            r.m_88315_(g, mouseX, mouseY, partial);
        }

        Particles.drawParticles(g);

        g.m_280168_().m_85849_();
    }

    /**
     * The first call only records the time. Elapsed seconds are multiplied by 60, so a 16 ms frame
     * moves the grid 0.4 × 0.016 × 60 = 0.384 pixels.
     */
    private static void updateGrid(long now) {
        if (lastGridUpdate == 0) { lastGridUpdate = now; return; }
        float delta = (now - lastGridUpdate) / 1000f;
        gridOffset  = (gridOffset + GRID_SPEED * delta * 60f) % 32f;
        lastGridUpdate = now;
    }

    /**
     * Draws a fine 32-pixel grid of dark red lines and a coarse 64-pixel grid of brighter red
     * lines. Only the horizontal lines scroll; the vertical lines stay fixed. The fine grid's
     * alpha breathes between about 6 and 12 out of 255.
     */
    private static void drawAnimatedGrid(GuiGraphics g, int w, int h, long now) {

        double t = now / 1000.0;

        float pulse1 = (float)(Math.sin(t * 0.70) * 0.012 + 0.038);
        float pulse2 = (float)(Math.sin(t * 1.10 + 1.2) * 0.008 + 0.025);

        int cellSize1 = 32;
        int cellSize2 = 64;
        int offset1 = (int)gridOffset % cellSize1;
        int offset2 = (int)(gridOffset * 0.5f) % cellSize2;

        int alpha1 = (int)(pulse1 * 255);
        int alpha2 = (int)(pulse2 * 255);
        int color1 = (alpha1 << 24) | 0x8B0000;
        int color2 = (alpha2 << 24) | 0xFF1010;

        // Starting one cell above the top keeps the scrolled lines covering the whole height.
        for (int y = -cellSize1 + offset1; y < h + cellSize1; y += cellSize1)
            g.m_280509_(0, y, w, y + 1, color1);
        for (int x = 0; x < w + cellSize1; x += cellSize1)
            g.m_280509_(x, 0, x + 1, h, color1);

        for (int y = -cellSize2 + offset2; y < h + cellSize2; y += cellSize2)
            g.m_280509_(0, y, w, y + 1, color2);
        for (int x = 0; x < w + cellSize2; x += cellSize2)
            g.m_280509_(x, 0, x + 1, h, color2);
    }

    /**
     * Advances the blink by one step per frame. Closing removes 0.12 per frame and shuts the eye
     * in 9 frames; reopening adds 0.08 and takes 13 frames. The next blink is then due 1.5 to 6.5
     * seconds later.
     */
    private static void updateEyeBlink(long now) {
        if (!eyeClosing && now - lastBlinkTime > nextBlinkDelay) {
            eyeClosing    = true;
            eyeTargetOpen = 0f;
        }
        if (eyeClosing) {
            // eyeTargetOpen also acts as the phase flag: 0 means the lids are still closing, and 1
            // means they are reopening.
            if (eyeTargetOpen == 0f) {
                eyeOpenness = Math.max(0f, eyeOpenness - 0.12f);
                if (eyeOpenness <= 0f) eyeTargetOpen = 1f;
            } else {
                eyeOpenness = Math.min(1f, eyeOpenness + 0.08f);
                if (eyeOpenness >= 1f) {
                    eyeClosing     = false;
                    lastBlinkTime  = now;
                    nextBlinkDelay = 1500L + beatRng.nextInt(5000);
                }
            }
        }
    }

    /**
     * Fixed seeds 42, 7 and 99 give the same pattern on every rebuild. Points are stored in
     * absolute screen coordinates, and init resets cachedVeinRw so that a moved centre after a
     * resize also triggers a rebuild.
     */
    private static void rebuildEyeCache(int cx, int cy, int rw, int rh, int irisR, int pr) {
        cachedVeinRw  = rw;
        cachedVeinRh  = rh;
        cachedIrisR   = irisR;

        // Veins — collect into list, recursive branching
        Random rng = new Random(42);
        List<int[]> segs = new ArrayList<>();
        // 22 veins spaced evenly around the iris with up to 0.15 rad of jitter. Each starts just
        // outside the iris edge, with y scaled by rh/rw to follow the ellipse, and is 45 to 100 %
        // as long as the white between the iris and the rim.
        for (int i = 0; i < 22; i++) {
            double angle = (double) i / 22 * Math.PI * 2 + rng.nextDouble() * 0.15;
            int sx = cx + (int)(Math.cos(angle) * (irisR + 2));
            int sy = cy + (int)(Math.sin(angle) * (irisR + 2) * rh / rw);
            int vLen = (int)((rw - irisR - 3) * (0.45 + rng.nextDouble() * 0.55));
            // A depth of 2 gives a main segment plus one level of branches.
            buildVein(segs, rng, cx, cy, rw, rh, sx, sy, angle, vLen, 2);
        }
        // Flattened into a plain int array so that drawing each frame walks the array without
        // object lookups.
        veinPts = new int[segs.size() * 4];
        for (int i = 0; i < segs.size(); i++) {
            int[] s = segs.get(i);
            veinPts[i*4] = s[0]; veinPts[i*4+1] = s[1];
            veinPts[i*4+2] = s[2]; veinPts[i*4+3] = s[3];
        }

        // Blood cracks
        Random cr = new Random(7);
        // Eight cracks radiate from the centre to 50 to 100 % of the pupil radius. Each has one
        // branch 35 to 60 % as long, turned 0.4 to 1.0 rad from the main line.
        int cracks = 8;
        crackPts = new int[cracks * 8];
        for (int i = 0; i < cracks; i++) {
            double ang = (double) i / cracks * Math.PI * 2 + cr.nextDouble() * 0.4;
            int len   = (int)(pr * (0.5 + cr.nextDouble() * 0.5));
            int ex    = cx + (int)(Math.cos(ang) * len);
            int ey    = cy + (int)(Math.sin(ang) * len);
            double ba = ang + 0.4 + cr.nextDouble() * 0.6;
            int bl    = (int)(len * (0.35 + cr.nextDouble() * 0.25));
            crackPts[i*8]   = cx; crackPts[i*8+1] = cy;
            crackPts[i*8+2] = ex; crackPts[i*8+3] = ey;
            crackPts[i*8+4] = ex; crackPts[i*8+5] = ey;
            crackPts[i*8+6] = ex + (int)(Math.cos(ba) * bl);
            crackPts[i*8+7] = ey + (int)(Math.sin(ba) * bl);
        }

        // Crypt spots
        Random cr2 = new Random(99);
        // Eight crypt spots at 45 to 70 % of the iris radius, each with a radius of 2 to 4 pixels.
        cachedCryptPts = new int[24];
        for (int i = 0; i < 8; i++) {
            double ang = (double) i / 8 * Math.PI * 2 + cr2.nextDouble() * 0.6;
            double rd  = irisR * (0.45 + cr2.nextDouble() * 0.25);
            cachedCryptPts[i*3]   = cx + (int)(Math.cos(ang) * rd);
            cachedCryptPts[i*3+1] = cy + (int)(Math.sin(ang) * rd);
            cachedCryptPts[i*3+2] = 2 + cr2.nextInt(3);
        }

        // Iris ring radii
        cachedRingR = new int[5];
        // Radii at 0.38, 0.49, 0.60, 0.71 and 0.82 of the iris radius. For irisR 46 they come to
        // 17, 22, 27, 32 and 37.
        for (int i = 0; i < 5; i++) cachedRingR[i] = (int)(irisR * (0.38 + (float)i / 5 * 0.55));

        // Limbus
        cachedLimbusR = new int[]{ irisR + 1, (int)(irisR * 0.97), (int)(irisR * 0.94) };
    }

    /**
     * Adds one segment and recurses from its end, stopping at depth 0 or when the length drops
     * below 3. The rng calls follow a fixed order, so a given seed always yields the same tree.
     */
    private static void buildVein(List<int[]> out, Random rng,
                                  int ecx, int ecy, int erw, int erh,
                                  int x, int y, double angle, int len, int depth) {
        if (depth <= 0 || len < 3) return;
        int x2 = x + (int)(Math.cos(angle) * len);
        int y2 = y + (int)(Math.sin(angle) * len);

        // Clamp end point to inside ellipse
        double nx = (double)(x2 - ecx) / erw;
        // If the end point's squared normalised distance exceeds 0.9, it is pulled back to 0.9 of
        // the ellipse radius. For example, a point at normalised (1.0, 0) gets sc = 0.9 and ends
        // at 0.9·rw from the centre.
        double ny = (double)(y2 - ecy) / erh;
        if (nx*nx + ny*ny > 0.9) {
            double sc = 0.90 / Math.sqrt(nx*nx + ny*ny);
            x2 = ecx + (int)(nx * erw * sc);
            y2 = ecy + (int)(ny * erh * sc);
        }

        out.add(new int[]{x, y, x2, y2});

        // The first branch always grows, turned 0.3 to 0.7 rad one way at 60 % of the length. A
        // second branch, turned the other way at 50 %, grows on half the calls.
        buildVein(out, rng, ecx, ecy, erw, erh, x2, y2,
                angle + 0.30 + rng.nextDouble() * 0.40, (int)(len * 0.60), depth - 1);
        if (rng.nextFloat() < 0.50f) {
            buildVein(out, rng, ecx, ecy, erw, erh, x2, y2,
                    angle - 0.30 - rng.nextDouble() * 0.40, (int)(len * 0.50), depth - 1);
        }
    }

    /**
     * The eye sits at 28 % of the screen height. Its scale grows by up to 6 % with the logo pulse
     * and breathes by ±1.5 %. Fully open at scale 1 it is 250 by 106, so rw = 125, rh = 53, irisR
     * = 46 and the pupil radius is 17.
     */
    private static void drawEye(GuiGraphics g, Screen screen, long now) {
        double t = now / 1000.0;

        int cx         = screen.f_96543_ / 2;
        int cy         = (int)(screen.f_96544_ * 0.28f);
        float pulse    = 1f + logoBeatPulse * 0.06f;
        float breathe  = (float)(Math.sin(t * 0.4) * 0.015 + 1.0);
        float sc       = pulse * breathe;

        int eyeW = (int)(250 * sc);
        int eyeH = (int)(eyeOpenness * 106 * sc);
        // Below 3 pixels of height the eye counts as shut, and nothing of it is drawn, lids
        // included.
        if (eyeH < 3) return;

        int rw    = eyeW / 2;
        int rh    = eyeH / 2;
        int irisR = Math.max(1, (int)(rh * 0.88f));
        int pr    = (int)(irisR * 0.38f);


        // Rebuilds when the radii change, which the beat zoom and breathing cause from frame to
        // frame.
        if (rw != cachedVeinRw || rh != cachedVeinRh) {
            rebuildEyeCache(cx, cy, rw, rh, irisR, pr);
        }


        // The pupil can shift up to 42 % of the iris radius sideways, and at most 60 % of that
        // vertically.
        float maxPupilShift = irisR * 0.42f;

        // A box around the button column, widened by 40 pixels on each side, from 10 pixels above
        // its top to 100 below. Inside it the eye follows the mouse at full strength.
        int buttonsLeft  = buttonsAreaCenterX - buttonsW / 2 - 40;
        int buttonsRight = buttonsAreaCenterX + buttonsW / 2 + 40;
        int buttonsTop   = buttonsAreaTopY    - 10;
        int buttonsBot   = buttonsAreaTopY    + 100;

        boolean mouseNearButtons = currentMouseX >= 0
                && (currentMouseX >= buttonsLeft && currentMouseX <= buttonsRight)
                && (currentMouseY >= buttonsTop   && currentMouseY <= buttonsBot);


        float targetPX = 0f, targetPY = 0f;
        if (currentMouseX >= 0 && currentMouseY >= 0) {
            float dx   = currentMouseX - cx;
            float dy   = currentMouseY - cy;
            float dist = (float) Math.sqrt(dx * dx + dy * dy);

            // Outside the button box the strength falls linearly with distance from the eye centre
            // and reaches zero at 60 % of the screen height. On a 240-high screen, a mouse 72
            // pixels away gives 1 − 72/144 = 0.5.
            float strength = mouseNearButtons
                    ? 1.0f
                    : Math.max(0f, 1f - dist / (screen.f_96544_ * 0.6f));

            if (dist > 0.1f) {
                // The horizontal shift uses 18 % of the distance and the vertical 12 %, each
                // capped, so the pupil moves more sideways than up and down.
                targetPX = (dx / dist) * Math.min(dist * 0.18f, maxPupilShift) * strength;
                targetPY = (dy / dist) * Math.min(dist * 0.12f, maxPupilShift * 0.6f) * strength;
            }
        }

        // Moves 12 % of the remaining gap each frame, which smooths the motion.
        pupilOffsetX += (targetPX - pupilOffsetX) * 0.12f;
        pupilOffsetY += (targetPY - pupilOffsetY) * 0.12f;
        int pox = (int) pupilOffsetX;
        int poy = (int) pupilOffsetY;


        // Three widening translucent red layers form a pulsing glow behind the eye.
        float glowA = (float)(Math.sin(t * 0.9) * 0.10 + 0.30);
        fillEllipse(g, cx, cy, rw + 20, rh + 10, ((int)(glowA * 50) << 24) | 0x550000);
        fillEllipse(g, cx, cy, rw + 8,  rh + 4,  ((int)(glowA * 90) << 24) | 0x440000);
        fillEllipse(g, cx, cy, rw + 3,  rh + 1,  0x1A3A0000);

        // The white of the eye, fading to transparent over its top and bottom rows.
        fillEllipseFaded(g, cx, cy, rw, rh, 0x100404, 255);


        // Vein alpha swings between 72 and 120. Segments with an end point beyond 0.91 of the
        // squared normalised radius are skipped so that no vein reaches the rim.
        if (veinPts != null) {
            int vA = (int)((Math.sin(t * 1.1) * 0.20 + 0.80) * 120);
            for (int i = 0; i < veinPts.length; i += 4) {
                int vx0 = veinPts[i],   vy0 = veinPts[i+1];
                int vx1 = veinPts[i+2], vy1 = veinPts[i+3];
                double nx0 = (double)(vx0-cx)/rw, ny0 = (double)(vy0-cy)/rh;
                double nx1 = (double)(vx1-cx)/rw, ny1 = (double)(vy1-cy)/rh;
                if (nx0*nx0+ny0*ny0 > 0.91 || nx1*nx1+ny1*ny1 > 0.91) continue;
                drawLine(g, vx0, vy0, vx1, vy1, (vA << 24) | 0xBB0808);
            }
        }


        // A dark band from 0.97 of the iris radius to one pixel outside it.
        if (cachedLimbusR != null)
            fillEllipseRing(g, cx, cy, cachedLimbusR[1], cachedLimbusR[0], 0xCC000000);


        // The iris red channel drifts between 50 and 150 over about 25 seconds (2π / 0.25).
        float irisT   = (float)(Math.sin(t * 0.25) * 0.5 + 0.5);
        int   irisRed = (int)(50 + irisT * 100);
        fillEllipse(g, cx, cy, irisR, irisR, 0xFF000000 | (irisRed << 16));


        // Twenty faint streaks from 28 % to 92 % of the iris radius. Each outer end is half a step
        // ahead of its inner end, so the streaks slant like a spiral and turn slowly.
        for (int i = 0; i < 20; i++) {
            double a1 = (double) i       / 20 * Math.PI * 2 + t * 0.022;
            double a2 = (double)(i + .5) / 20 * Math.PI * 2 + t * 0.022;
            int x0 = cx + (int)(Math.cos(a1) * irisR * 0.28);
            int y0 = cy + (int)(Math.sin(a1) * irisR * 0.28);
            int x1 = cx + (int)(Math.cos(a2) * irisR * 0.92);
            int y1 = cy + (int)(Math.sin(a2) * irisR * 0.92);
            int sa = (int)(30 + Math.sin(i * 0.85 + t * 0.30) * 18);
            drawLine(g, x0, y0, x1, y1, (sa << 24) | ((irisRed / 3) << 16));
        }


        // Twelve shorter streaks between 44 % and 76 % of the radius, turning the opposite way.
        for (int i = 0; i < 12; i++) {
            double a1 = (double) i       / 12 * Math.PI * 2 - t * 0.013 + 0.15;
            double a2 = (double)(i + .55) / 12 * Math.PI * 2 - t * 0.013 + 0.15;
            int x0 = cx + (int)(Math.cos(a1) * irisR * 0.44);
            int y0 = cy + (int)(Math.sin(a1) * irisR * 0.44);
            int x1 = cx + (int)(Math.cos(a2) * irisR * 0.76);
            int y1 = cy + (int)(Math.sin(a2) * irisR * 0.76);
            int sa = (int)(18 + Math.sin(i * 1.1 + t * 0.50) * 12);
            drawLine(g, x0, y0, x1, y1, (sa << 24) | ((irisRed / 5) << 16));
        }


        // One-pixel rings at the first four cached radii, with alpha rising from 25 to 44 outward.
        if (cachedRingR != null)
            for (int ri = 0; ri < cachedRingR.length - 1; ri++) {
                int inner = cachedRingR[ri] - 1;
                int outer = cachedRingR[ri];
                int ra    = (int)((0.10 + ri * 0.025) * 255);
                fillEllipseRing(g, cx, cy, inner, outer, (ra << 24) | ((irisRed / 6) << 16));
            }


        // Dark spots whose alpha wavers between 23 and 47, each with its own phase.
        if (cachedCryptPts != null)
            for (int i = 0; i < 8; i++) {
                int kA = (int)(35 + Math.sin(t * 0.30 + i) * 12);
                fillEllipse(g, cachedCryptPts[i*3], cachedCryptPts[i*3+1],
                        cachedCryptPts[i*3+2], cachedCryptPts[i*3+2],
                        kA << 24);
            }

        // Krause glands
        int krauseR = (int)(irisR * 0.60);
        // A faint ring at 60 % of the iris radius, then a dark inner disc at 46 %.
        fillEllipseRing(g, cx, cy, krauseR - 1, krauseR, 0x1EFF1818);
        fillEllipse(g, cx, cy, (int)(irisR * 0.46), (int)(irisR * 0.46),
                0xFF000000 | ((irisRed / 6) << 16));

        // The pupil radius flickers by ±4 % about once a second (7 rad/s).
        float flicker = (float)(Math.sin(t * 7.0) * 0.04 + 0.96);
        int pR = (int)(pr * flicker);
        // The pupil and its soft edge move with the smoothed mouse offset, while the iris stays
        // centred.
        fillEllipse(g, cx + pox, cy + poy, pR + 3, pR + 3, 0xA0000000); // penumbra
        fillEllipse(g, cx + pox, cy + poy, pR,     pR,     0xFF000000); // dark
        int depthR = pR / 3;
        if (depthR > 1)
            fillEllipse(g, cx + pox, cy + poy, depthR, depthR, 0x14200000); // depth shadow


        // The cracks shift with the pupil offset so that they move with it. Main lines have alpha
        // 16 to 60, and branches half of that.
        if (crackPts != null) {
            int numCracks = crackPts.length / 8;
            for (int i = 0; i < numCracks; i++) {
                int ca = (int)(38 + Math.sin(i * 1.30 + t * 0.30) * 22);
                drawLine(g, crackPts[i*8]   + pox, crackPts[i*8+1] + poy,
                        crackPts[i*8+2] + pox, crackPts[i*8+3] + poy,
                        (ca << 24) | 0x00AA0000);
                drawLine(g, crackPts[i*8+4] + pox, crackPts[i*8+5] + poy,
                        crackPts[i*8+6] + pox, crackPts[i*8+7] + poy,
                        ((ca/2) << 24) | 0x00660000);
            }
        }


        // The glints move by a third of the pupil offset, so they lag behind the pupil. The larger
        // glint sits upper right and the smaller lower left.
        int glintR1 = Math.max(3, irisR / 5);
        fillEllipse(g, cx + pox/3 + irisR/4, cy + poy/3 - irisR/3, glintR1, (int)(glintR1*0.55)+1, 0x55FFFFFF);
        int glintR2 = Math.max(1, irisR / 9);
        fillEllipse(g, cx + pox/3 - irisR/5, cy + poy/3 + irisR/5, glintR2, (int)(glintR2*0.70)+1, 0x18FFFFFF);

        // ── Eyelids ───────────────────────────────────────────────────────────
        if (eyeOpenness > 0.05f) {
            drawEyelid(g, cx, cy, rw, rh, t, true);
            drawEyelid(g, cx, cy, rw, rh, t, false);
        }

        // ── Lacrimal gland ────────────────────────────────────────────────────
        int lacX = cx - rw + rw / 9;
        fillEllipse(g, lacX, cy, rw / 13, rh / 7, 0x881A0505);
    }

    /**
     * For each row, finds the half-widths of the outer and inner ellipses and fills the strips
     * between them on both sides. Rows beyond the inner radius have an inner half-width of 0, so
     * the two strips meet into one full row.
     */
    private static void fillEllipseRing(GuiGraphics g, int cx, int cy,
                                        int innerR, int outerR, int color) {
        if (outerR <= 0) return;
        for (int row = -outerR; row <= outerR; row++) {
            double ny     = (double) row / outerR;
            double hwOut  = outerR * Math.sqrt(Math.max(0, 1.0 - ny*ny));
            double nyIn   = (double) row / Math.max(1, innerR);
            double hwIn   = innerR > 0 ? innerR * Math.sqrt(Math.max(0, 1.0 - nyIn*nyIn)) : 0;
            // Skips the tip rows, where the outer span would be under one pixel.
            if (hwOut < 0.5) continue;
            int lx = (int) hwIn, rx = (int) hwOut;
            if (rx <= lx) continue;
            g.m_280509_(cx - rx, cy + row, cx - lx,  cy + row + 1, color); // left strip
            g.m_280509_(cx + lx, cy + row, cx + rx+1, cy + row + 1, color); // right strip
        }
    }


    /**
     * The lid is a band of rh/4 rows that starts at the top or bottom edge and moves toward the
     * centre, each row as wide as the ellipse there. With rh 53 there are 13 rows, whose alpha
     * steps down by 15 from 200 to 20.
     */
    private static void drawEyelid(GuiGraphics g, int cx, int cy, int rw, int rh,
                                   double t, boolean upper) {
        int sign  = upper ? -1 : 1;
        int lidH  = Math.max(2, rh / 4);
        int edgeY = cy + sign * rh;

        // Skin interior
        for (int row = 0; row < lidH; row++) {
            double ny = (double)(rh - row) / rh;
            double hw = rw * Math.sqrt(Math.max(0, 1.0 - ny*ny));
            int    y  = edgeY - sign * row;
            int    a  = 200 - row * (200 / lidH);
            if (a <= 0 || hw < 0.5) continue;
            g.m_280509_(cx - (int)hw, y, cx + (int)hw + 1, y + 1, (a << 24) | 0x010101);
        }

        // Lashes
        int lashCount = upper ? 14 : 9;
        for (int i = 0; i < lashCount; i++) {
            double frac  = (i + 0.5) / lashCount;
            int    baseX = cx + (int)((2.0 * frac - 1.0) * rw);
            // Clamping keeps the square-root argument non-negative for lashes at the extreme ends.
            double bNx   = Math.max(-1.0, Math.min(1.0, (double)(baseX - cx) / rw));
            int    baseY = cy + sign * (int)(rh * Math.sqrt(Math.max(0, 1.0 - bNx * bNx)));
            double sway  = Math.sin(t * 0.35 + i * 0.65) * 2.0;
            double la    = upper
                    ? -Math.PI / 2 + (frac - 0.5) * 1.3 + sway * 0.04
                    :  Math.PI / 2 + (frac - 0.5) * 1.3 + sway * 0.04;
            int lLen = (upper ? 6 : 4) + (i % 3);
            drawLine(g, baseX, baseY,
                    baseX + (int)(Math.cos(la) * lLen),
                    baseY + (int)(Math.sin(la) * lLen),
                    0xFF030303);
        }
    }

    /**
     * The same row-by-row fill as fillEllipse, but alpha ramps from 0 at the top and bottom rows
     * to maxAlpha over FADE rows, while the sides stay hard. With rh 53, FADE is 10, so a row 5
     * from the edge gets 255·5/10 = 127.
     */
    private static void fillEllipseFaded(GuiGraphics g, int cx, int cy, int rw, int rh, int rgb, int maxAlpha) {
        if (rw <= 0 || rh <= 0) return;
        final int FADE = Math.max(2, rh / 5);
        for (int row = -rh; row <= rh; row++) {
            double ny = (double) row / rh;
            double hw = rw * Math.sqrt(Math.max(0, 1.0 - ny * ny));
            if (hw < 0.5) continue;
            int distEdge = rh - Math.abs(row);
            int a = (distEdge < FADE) ? (maxAlpha * distEdge / FADE) : maxAlpha;
            if (a <= 0) continue;
            g.m_280509_(cx - (int) hw, cy + row, cx + (int) hw + 1, cy + row + 1, (a << 24) | (rgb & 0xFFFFFF));
        }
    }


    /**
     * Fills one rectangle per row, with the half-width taken from the ellipse equation. Rows under
     * half a pixel wide are skipped, and a zero or negative radius draws nothing. The colour's
     * alpha comes from the caller.
     */
    private static void fillEllipse(GuiGraphics g, int cx, int cy, int rw, int rh, int color) {
        if (rw <= 0 || rh <= 0) return;
        for (int row = -rh; row <= rh; row++) {
            double ny = (double) row / rh;
            double hw = rw * Math.sqrt(Math.max(0, 1.0 - ny * ny));
            if (hw < 0.5) continue;
            g.m_280509_(cx - (int) hw, cy + row, cx + (int) hw + 1, cy + row + 1, color);
        }
    }

    /**
     * Walks the longer axis one pixel at a time, placing a 1 by 1 rectangle at each
     * integer-interpolated point, so the line has no gaps. A zero-length line draws a single
     * pixel. The cost grows with the length.
     */
    private static void drawLine(GuiGraphics g, int x0, int y0, int x1, int y1, int color) {
        int dx = Math.abs(x1 - x0), dy = Math.abs(y1 - y0);
        int steps = Math.max(dx, dy);
        if (steps == 0) { g.m_280509_(x0, y0, x0 + 1, y0 + 1, color); return; }
        for (int i = 0; i <= steps; i++)
            g.m_280509_(x0 + (x1 - x0) * i / steps, y0 + (y1 - y0) * i / steps,
                    x0 + (x1 - x0) * i / steps + 1, y0 + (y1 - y0) * i / steps + 1, color);
    }

    private static void drawVignette(GuiGraphics g, int w, int h, long now) {
        double t = now / 1000.0;

        // Overall strength breathes between 0.64 and 0.76.
        float pulse = (float)(Math.sin(t * 0.8) * 0.06 + 0.7);


        // Sixteen nested frames overlap, so the darkening builds up toward the edges. Each band's
        // alpha grows with frac², up to about 0.76 · 0.94² · 220 at the innermost.
        for (int i = 0; i < 16; i++) {
            float frac = (float) i / 16;
            int a = (int)(pulse * frac * frac * 220);
            // The inset shrinks from half the shorter side at i = 0, where alpha is 0, toward the
            // edge. Each frame is four rectangles: full-height left and right strips plus top and
            // bottom strips between them.
            int ins = (int)(Math.min(w, h) * 0.5f * (1f - frac));
            g.m_280509_(0,      0,  ins,     h,  a << 24);
            g.m_280509_(w-ins,  0, w,        h,  a << 24);
            g.m_280509_(ins,    0, w - ins,  ins, a << 24);
            g.m_280509_(ins, h-ins, w-ins,   h,  a << 24);
        }


        // A second set of four frames over the outer 35 % adds a dark red tint with alpha about 5
        // to 20.
        int ra = (int)((Math.sin(t * 1.2) * 0.03 + 0.05) * 255);
        for (int i = 0; i < 4; i++) {
            float f = (float) i / 4;
            int a = (int)(ra * f * f);
            int ins = (int)(Math.min(w, h) * 0.35f * (1f - f));
            g.m_280509_(0,      0,  ins,     h,  a << 24 | 0x1A0000);
            g.m_280509_(w-ins,  0, w,        h,  a << 24 | 0x1A0000);
            g.m_280509_(ins,    0, w - ins,  ins, a << 24 | 0x1A0000);
            g.m_280509_(ins, h-ins, w-ins,   h,  a << 24 | 0x1A0000);
        }
    }

    /**
     * The images sit 20 pixels left and right of the button column, centred vertically on its top.
     * Each bobs by ±6 pixels and rotates by up to ±8 degrees about its own centre, with separate
     * phases.
     */
    private static void drawSideImages(GuiGraphics g, Screen screen, long now) {
        double t = now / 1000.0;

        int gap = 20;

        int onesX = buttonsAreaCenterX - buttonsW / 2 - gap - ONES_W;
        int twosX = buttonsAreaCenterX + buttonsW / 2 + gap;

        int baseY = buttonsAreaTopY - ONES_H / 2;

        ResourceLocation onesTex = ResourceLocation.fromNamespaceAndPath(
                "overped", "textures/gui/menu/ones.png");
        ResourceLocation twosTex = ResourceLocation.fromNamespaceAndPath(
                "overped", "textures/gui/menu/twos.png");

        g.m_280168_().m_85836_();

        // Move to the image centre, rotate, then move back by half its size, so that the rotation
        // turns the image about its middle.
        g.m_280168_().m_252880_(onesX + ONES_W * 0.5f,
                baseY + (float)(Math.sin(t * 0.7) * 6) + ONES_H * 0.5f,
                0);
        g.m_280168_().m_252781_(Axis.f_252403_.m_252977_((float)(Math.sin(t * 1.1) * 8.0)));
        g.m_280168_().m_252880_(-ONES_W * 0.5f, -ONES_H * 0.5f, 0);
        // The colour is reset to opaque white so that an earlier tint does not carry into the
        // texture, and blending is on for its transparent pixels.
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
        RenderSystem.enableBlend();
        g.m_280163_(onesTex, 0, 0, 0, 0, ONES_W, ONES_H, ONES_W, ONES_H);
        g.m_280168_().m_85849_();


        g.m_280168_().m_85836_();

        g.m_280168_().m_252880_(twosX + ONES_W * 0.5f,
                baseY + (float)(-Math.sin(t * 0.8 + 0.5) * 6) + ONES_H * 0.5f,
                0);

        g.m_280168_().m_252781_(Axis.f_252403_.m_252977_((float)(-Math.sin(t * 0.9 + 1.2) * 8.0)));
        g.m_280168_().m_252880_(-ONES_W * 0.5f, -ONES_H * 0.5f, 0);
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
        RenderSystem.enableBlend();
        g.m_280163_(twosTex, 0, 0, 0, 0, ONES_W, ONES_H, ONES_W, ONES_H);
        g.m_280168_().m_85849_();
    }



    /**
     * Draws the intro over black. At t = 1000 ms the first logo has alpha 0.5. After launch, with
     * launchT = 0.5, jumpY = −0.18h + 0.225h = +0.045h and the logo has turned 180 degrees; at
     * launchT = 1 it has fallen 0.9h and turned 720 degrees.
     */
    private static void renderIntro(GuiGraphics g, Screen screen, long now) {
        long t = now - introStartTime;
        // Once the end time passes, the flag is cleared and the following frames draw the menu.
        if (t >= INTRO_END_MS) { introActive = false; return; }

        g.m_280509_(0, 0, screen.f_96543_, screen.f_96544_, 0xFF000000);

        float cx = screen.f_96543_ * 0.5f, cy = screen.f_96544_ * 0.5f;

        boolean launched = t >= INTRO_LAUNCH_MS;
        float launchT = launched ? clamp01((t - INTRO_LAUNCH_MS) / 1000f) : 0f;

        // Each logo fades in over one second from its own start time.
        float logo1Alpha = clamp01(t < INTRO_LOGO1_MS ? 0f : (t - INTRO_LOGO1_MS) / 1000f);
        float logo2Alpha = clamp01(t < INTRO_LOGO2_MS ? 0f : (t - INTRO_LOGO2_MS) / 1000f);

        // Bobbing stops at launch, so from then on only the jump and spin move the logos.
        float bobY = launched ? 0f : (float)(Math.sin(t / 1000.0 * 0.9) * 4.0);
        float bobX = launched ? 0f : (float)(Math.sin(t / 1000.0 * 0.6) * 6.0);
        float jumpY = launched
                ? (float)(-(Math.sin(launchT * Math.PI) * screen.f_96544_ * 0.18f)
                + launchT * launchT * screen.f_96544_ * 0.90f)
                : 0f;

        float sway = launched
                ? launchT * launchT * 720f
                : (float)(Math.sin(t / 1000.0 * 0.7) * 5.0);


        // Maps launchT from 0.55–1.0 onto 0–1; for example, 0.775 gives half white.
        float flashAlpha = clamp01((launchT - 0.55f) / 0.45f);

        float lx = cx + bobX, ly = cy + bobY + jumpY;

        ResourceLocation forTex = ResourceLocation.fromNamespaceAndPath(
                "overped", "textures/gui/menu/deskpedforlogo.png");
        ResourceLocation logoTex = ResourceLocation.fromNamespaceAndPath(
                "overped", "textures/gui/menu/deskpedlogo.png");


        RenderSystem.enableBlend();

        // Both logos share one centre, a 2× scale and the same rotation, each centred on its own
        // size. The second is drawn over the first.
        if (logo1Alpha > 0f) {
            g.m_280168_().m_85836_();
            g.m_280168_().m_252880_(lx, ly, 0);
            g.m_280168_().m_85841_(2f, 2f, 1f);
            g.m_280168_().m_252781_(Axis.f_252403_.m_252977_(sway));
            g.m_280168_().m_252880_(-SOLRALOR_LOGO_W * 0.5f, -SOLRALOR_LOGO_H * 0.5f, 0f);
            RenderSystem.setShaderColor(1f, 1f, 1f, logo1Alpha);
            g.m_280163_(logoTex, 0, 0, 0, 0,
                    SOLRALOR_LOGO_W, SOLRALOR_LOGO_H, SOLRALOR_LOGO_W, SOLRALOR_LOGO_H);
            g.m_280168_().m_85849_();
        }

        if (logo2Alpha > 0f) {
            g.m_280168_().m_85836_();
            g.m_280168_().m_252880_(lx, ly, 0);
            g.m_280168_().m_85841_(2f, 2f, 1f);
            g.m_280168_().m_252781_(Axis.f_252403_.m_252977_(sway));
            g.m_280168_().m_252880_(-SOLRALOR_FOR_W * 0.5f, -SOLRALOR_FOR_H * 0.5f, 0f);
            RenderSystem.setShaderColor(1f, 1f, 1f, logo2Alpha);
            g.m_280163_(forTex, 0, 0, 0, 0,
                    SOLRALOR_FOR_W, SOLRALOR_FOR_H, SOLRALOR_FOR_W, SOLRALOR_FOR_H);
            g.m_280168_().m_85849_();
        }

        // Restores full opacity so that the logo fade does not carry into later drawing.
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);


        // → маппинг [0.55..1.0] → [0..1] для белой вспышки в конце интро
        if (flashAlpha > 0f) {
            int a = (int)(flashAlpha * 255);
            g.m_280509_(0, 0, screen.f_96543_, screen.f_96544_, (a << 24) | 0xFFFFFF);
        }
    }

    private static float clamp01(float v) { return Math.max(0f, Math.min(1f, v)); }

    //  Прочее
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onScreenRenderPost(ScreenEvent.Render.Post event) {
        // Lowest priority, so these overlays land on top of everything else drawn for the frame.
        if (!(event.getScreen() instanceof TitleScreen) || !ClientMenuState.customMenu) return;
        GuiGraphics g      = event.getGuiGraphics();
        Screen      screen = event.getScreen();
        long        now    = System.currentTimeMillis();

        drawScanlines(g, screen.f_96543_, screen.f_96544_);
        drawChromaticAberration(g, screen.f_96543_, screen.f_96544_, now);
        // Repeats, every frame while the custom menu is shown, the music-manager call that
        // stopVanillaMusic makes.
        Minecraft.m_91087_().m_91397_().m_120186_();
    }

    //  Обновление beat-таймера
    private static void updateBeat(long now) {
        // The clock advances by exactly one interval so that beats do not drift with frame timing,
        // and at most one beat fires per frame. If it falls more than two intervals behind, for
        // example after a stall, it jumps to now.
        if (now - lastBeatTime >= BEAT_INTERVAL_MS) {
            lastBeatTime += BEAT_INTERVAL_MS;
            if (now - lastBeatTime > BEAT_INTERVAL_MS * 2) lastBeatTime = now; // защита от лага

            // Each pulse fires a little after the beat: the logo 10 to 69 ms later, the corners 20
            // to 89 ms and the quit icon 15 to 69 ms.
            logoBeatFire   = now + 10  + beatRng.nextInt(60);
            cornerBeatFire = now + 20  + beatRng.nextInt(70);
            quitBeatFire   = now + 15  + beatRng.nextInt(55);

            ButtonAnimation.scheduleBeat(now);

            // On about one beat in five the layer shakes by up to ±3 pixels across and ±2 down.
            if (beatRng.nextInt(5) == 0) {
                shakeX = (beatRng.nextFloat() - 0.5f) * 6f;
                shakeY = (beatRng.nextFloat() - 0.5f) * 4f;
            }
        }

        // The > 0 test means -1, which marks no pending fire, can never fire.
        if (logoBeatFire   > 0 && now >= logoBeatFire)   { logoBeatPulse   = 1f; logoBeatFire   = -1L; }
        if (cornerBeatFire > 0 && now >= cornerBeatFire) { cornerBeatPulse = 1f; cornerBeatFire = -1L; }
        if (quitBeatFire   > 0 && now >= quitBeatFire)   { quitBeatPulse   = 1f; quitBeatFire   = -1L; }

        // Decay runs in the same frame as firing, so the largest pulse drawn is the decay factor
        // itself, such as 0.83 for the logo.
        logoBeatPulse   *= BEAT_DECAY_LOGO;
        cornerBeatPulse *= BEAT_DECAY_CORNER;
        quitBeatPulse   *= BEAT_DECAY_QUIT;

        shakeX *= 0.80f;
        shakeY *= 0.80f;

        if (logoBeatPulse   < 0.001f) logoBeatPulse   = 0f;
        if (cornerBeatPulse < 0.001f) cornerBeatPulse = 0f;
        if (quitBeatPulse   < 0.001f) quitBeatPulse   = 0f;
    }

    /**
     * Holds per-widget float, hover and beat-zoom state. The LinkedHashMap keeps insertion order,
     * so widgets are updated and drawn in the order they were added.
     */
    static class ButtonAnimation {
        private static final Map<AbstractWidget, AnimData> anim  = new LinkedHashMap<>();
        private static final Random                        rng   = new Random();

        /**
         * The base position is recorded at init. Amplitude is 0.5 to 2 pixels, speed is in radians
         * per millisecond, and the zoom (2.8 to 6.0 %) and decay (0.68 to 0.80) are drawn at
         * random per widget.
         */
        static class AnimData {
            final double baseX, baseY;
            final double ampX, ampY;
            final double speed, phase;
            final double hoverPush;

            final float beatZoom;
            float       beatPulse = 0f;
            long        beatFire  = -1L;
            final float beatDecay;

            AnimData(double bx, double by, double ax, double ay,
                     double s,  double p,  double hp) {
                baseX = bx; baseY = by;
                ampX  = ax; ampY  = ay;
                speed = s;  phase = p;
                hoverPush = hp;
                beatZoom  = 0.028f + rng.nextFloat() * 0.032f;
                beatDecay = 0.68f  + rng.nextFloat() * 0.12f;
            }
        }

        /**
         * Clears and then records every widget among the screen's children except the quit and
         * toggle buttons, taking their current positions as the base.
         */
        static void initForScreen(Screen screen) {
            anim.clear();
            for (Object o : screen.m_6702_()) {
                if (!(o instanceof AbstractWidget w)) continue;
                if (w == quitButton || w == toggleButton) continue;
                anim.put(w, new AnimData(
                        w.m_252754_(), w.m_252907_(),
                        0.5 + Math.random() * 1.5,
                        0.5 + Math.random() * 1.5,
                        0.0015 + Math.random() * 0.003,
                        Math.random() * Math.PI * 2,
                        2.0 + Math.random() * 3.0
                ));
            }
        }

        //  Вызывать при каждом beat
        static void scheduleBeat(long now) {
            // Each widget gets its own delay of 15 to 104 ms after the beat.
            for (AnimData d : anim.values()) {
                d.beatFire = now + 15 + rng.nextInt(90);
            }
        }

        static boolean contains(AbstractWidget w) { return anim.containsKey(w); }

        /**
         * t is in milliseconds, so speeds of 0.0015 to 0.0045 give float periods of about 4.2 down
         * to 1.4 seconds. The hover push reaches out to the larger of 32 pixels and 1.5 times the
         * widget's longer side, which is 150 for a 100 by 20 button.
         */
        static void update(Screen screen, int mouseX, int mouseY, long t) {
            for (Map.Entry<AbstractWidget, AnimData> e : anim.entrySet()) {
                AbstractWidget w = e.getKey();
                AnimData       d = e.getValue();

                if (d.beatFire > 0 && t >= d.beatFire) { d.beatPulse = 1f; d.beatFire = -1L; }
                d.beatPulse *= d.beatDecay;
                if (d.beatPulse < 0.001f) d.beatPulse = 0f;

                double cx = d.baseX + Math.sin(t * d.speed + d.phase) * d.ampX;
                double cy = d.baseY + Math.cos(t * d.speed * 1.1 + d.phase * 0.5) * d.ampY;

                double dx = mouseX - (cx + w.m_5711_()  * 0.5);
                double dy = mouseY - (cy + w.m_93694_() * 0.5);
                double dist = Math.sqrt(dx * dx + dy * dy);
                double inf  = Math.max(32, Math.max(w.m_5711_(), w.m_93694_()) * 1.5);
                double hx = 0, hy = 0;
                if (dist < inf && dist > 0.001) {
                    // Falls off linearly with distance. At 75 pixels inside a 150-pixel reach, the
                    // widget is pushed away by half its hoverPush of 2 to 5 pixels.
                    double push = d.hoverPush * (1.0 - dist / inf);
                    hx = -dx / dist * push;
                    hy = -dy / dist * push;
                }

                // Each frame the widget moves 35 % of the way to its target, rounded to whole
                // pixels.
                double lr = 0.35;
                w.m_264152_(
                        (int) Math.round(w.m_252754_() * (1 - lr) + (cx + hx) * lr),
                        (int) Math.round(w.m_252907_() * (1 - lr) + (cy + hy) * lr)
                );
            }
        }

        //  Рендер каждой кнопки с beat-зумом
        static void renderAll(GuiGraphics g, int mouseX, int mouseY, float partial) {
            // Scales each widget about its own centre by its current beat pulse and draws it
            // inside a saved and restored transform.
            for (Map.Entry<AbstractWidget, AnimData> e : anim.entrySet()) {
                AbstractWidget w = e.getKey();
                AnimData       d = e.getValue();
                float s = 1f + d.beatPulse * d.beatZoom;

                float cx = w.m_252754_() + w.m_5711_()  * 0.5f;
                float cy = w.m_252907_() + w.m_93694_() * 0.5f;

                g.m_280168_().m_85836_();
                g.m_280168_().m_252880_(cx, cy, 0);
                g.m_280168_().m_85841_(s, s, 1f);
                g.m_280168_().m_252880_(-cx, -cy, 0);
                w.m_88315_(g, mouseX, mouseY, partial);
                g.m_280168_().m_85849_();
            }
        }
    }

    /**
     * Any old handle is stopped before a new one is made, so only one copy plays. Exceptions are
     * printed and swallowed so that the menu still opens.
     */
    private static void startCustomMusic() {
        try {
            Minecraft mc = Minecraft.m_91087_();
            SoundManager sm = mc.m_91106_();
            if (customMusic != null) { sm.m_120399_(customMusic); customMusic = null; }
            customMusic = new StreamingMenuSound(
                    ResourceLocation.fromNamespaceAndPath("overped", "menu"));
            sm.m_120367_(customMusic);
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * The handle is nulled so that a later init sees no custom track.
     */
    private static void stopCustomMusic() {
        if (customMusic != null) {
            Minecraft.m_91087_().m_91106_().m_120399_(customMusic);
            customMusic = null;
        }
    }

    /**
     * Makes the music-manager call, then stops sounds in the music category by passing null with
     * that category.
     */
    private static void stopVanillaMusic() {
        Minecraft mc = Minecraft.m_91087_();
        mc.m_91397_().m_120186_();
        mc.m_91106_().m_120386_(null, SoundSource.MUSIC);
    }

    /**
     * Both textures are drawn at the same bottom-left spot with a 10-pixel margin. They zoom with
     * the corner pulse about the centre of their shared box, the same box the click handler tests.
     */
    private static void drawCornerLogos(GuiGraphics g, Screen screen) {
        int x = 10;
        int y = screen.f_96544_ - Math.max(SOLRALOR_LOGO_H, SOLRALOR_FOR_H) - 10;

        float s  = 1f + cornerBeatPulse * BEAT_ZOOM_CORNER;
        float ox = x + Math.max(SOLRALOR_LOGO_W, SOLRALOR_FOR_W) * 0.5f;
        float oy = y + Math.max(SOLRALOR_LOGO_H, SOLRALOR_FOR_H) * 0.5f;

        g.m_280168_().m_85836_();
        g.m_280168_().m_252880_(ox, oy, 0);
        g.m_280168_().m_85841_(s, s, 1f);
        g.m_280168_().m_252880_(-ox, -oy, 0);

        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
        g.m_280163_(ResourceLocation.fromNamespaceAndPath("overped", "textures/gui/menu/deskpedlogo.png"),
                x, y, 0, 0, SOLRALOR_LOGO_W, SOLRALOR_LOGO_H, SOLRALOR_LOGO_W, SOLRALOR_LOGO_H);

        g.m_280163_(ResourceLocation.fromNamespaceAndPath("overped", "textures/gui/menu/deskpedforlogo.png"),
                x, y, 0, 0, SOLRALOR_FOR_W, SOLRALOR_FOR_H, SOLRALOR_FOR_W, SOLRALOR_FOR_H);

        g.m_280168_().m_85849_();
    }

    //  ⨯ (quit.png) с beat-зумом из центра своей кнопки
    private static void drawQuitButton(GuiGraphics g) {
        if (quitButton == null) return;
        float s  = 1f + quitBeatPulse * BEAT_ZOOM_QUIT;
        float cx = quitButton.m_252754_() + quitButton.m_5711_()  * 0.5f;
        float cy = quitButton.m_252907_() + quitButton.m_93694_() * 0.5f;

        g.m_280168_().m_85836_();
        g.m_280168_().m_252880_(cx, cy, 0);
        g.m_280168_().m_85841_(s, s, 1f);
        g.m_280168_().m_252880_(-cx, -cy, 0);

        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
        g.m_280163_(
                ResourceLocation.fromNamespaceAndPath("overped", "textures/gui/menu/quit.png"),
                quitButton.m_252754_() + (quitButton.m_5711_()  - 16) / 2,
                quitButton.m_252907_() + (quitButton.m_93694_() - 16) / 2,
                0f, 0f, 16, 16, 16, 16
        );

        g.m_280168_().m_85849_();
    }

    //  ══════════════════════════════════════════════════════════════════════
    //   ХРОМАТИЧЕСКАЯ АБЕРРАЦИЯ
    //   Время-зависимая (медленно «плавает»), не зависит от mouse/music.
    // ══════════════════════════════════════════════════════════════════════
    private static void drawScanlines(GuiGraphics g, int sw, int sh) {
        // Dark lines of alpha 18 on every fourth row, starting at the current offset.
        for (int row = scanlineOffset; row < sh; row += 4)
            g.m_280509_(0, row, sw, row + 1, 0x12000000);
    }

    private static void drawChromaticAberration(GuiGraphics g, int sw, int sh, long now) {
        // Детерминированный RNG — не трогаем глобальный beatRng
        Random rng = new Random(now / 2500L);
        if (rng.nextInt(3) != 0) return;

        for (int i = 0; i < rng.nextInt(3) + 1; i++) {
            // Each streak is 1 to 3 rows tall. The red copy shifts by −2 to +2 pixels and the blue
            // copy by the same amount the other way.
            int gy = rng.nextInt(sh);
            int gh = rng.nextInt(3) + 1;
            int shift = rng.nextInt(5) - 2;
            g.m_280509_(shift,  gy, sw + shift,  gy + gh, 0x12FF0000);
            g.m_280509_(-shift, gy, sw - shift,  gy + gh, 0x0C0000FF);
            g.m_280509_(0,      gy, sw,          gy + gh, 0x08FF1010);
        }
        // About one window in six also gets a faint white band whose row comes from the window
        // index.
        if (rng.nextInt(6) == 0) {
            int ny = (int)((now / 2500L * 37L) % sh);
            g.m_280509_(0, ny, sw, ny + 2, 0x14FFFFFF);
        }
    }

    //  Логотип overped (центр, над кнопками)
    //  Бьётся со своей фазой (чуть другой scheduling offset).
    private static void drawAnimatedLogo(GuiGraphics g, long now) {
        // The texture is chosen by whether the game language starts with "ru".
        String language = Minecraft.m_91087_().f_91066_.f_92075_;
        ResourceLocation tex = ResourceLocation.fromNamespaceAndPath("overped",
                "textures/screens/" + (language.startsWith("ru") ? "overped_ru.png" : "overped.png"));

        double t    = now / 1000.0;

        float cx = logoX + LOGO_WIDTH  * 0.5f;
        // Bobs by ±3 pixels, zooms with the logo pulse and rocks by up to ±4 degrees, all about
        // the logo centre.
        float cy = (float)(logoY + Math.sin(t * 0.6) * 3.0) + LOGO_HEIGHT * 0.5f;
        float s  = 1f + logoBeatPulse * BEAT_ZOOM_LOGO;

        g.m_280168_().m_85836_();
        g.m_280168_().m_252880_(cx, cy, 0);
        g.m_280168_().m_85841_(s, s, 1f);
        g.m_280168_().m_252781_(Axis.f_252403_.m_252977_((float)(Math.sin(t * 0.8) * 4.0)));
        g.m_280168_().m_85837_(-LOGO_WIDTH * 0.5, -LOGO_HEIGHT * 0.5, 0);

        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
        g.m_280163_(tex, 0, 0, 0, 0, LOGO_WIDTH, LOGO_HEIGHT, LOGO_WIDTH, LOGO_HEIGHT);
        g.m_280168_().m_85849_();
    }

    /**
     * Runs before the screen handles the click; cancelling the event keeps the screen from acting
     * on the click.
     */
    @SubscribeEvent
    public static void onMouseClicked(ScreenEvent.MouseButtonPressed.Pre event) {
        Screen screen = event.getScreen();
        if (!(screen instanceof TitleScreen) || !ClientMenuState.customMenu) return;

        int mx = (int) event.getMouseX();
        int my = (int) event.getMouseY();

        // Угловой логотип — max(картинок), как в drawCornerLogos
        int cX = 10, cY = screen.f_96544_ - Math.max(SOLRALOR_LOGO_H, SOLRALOR_FOR_H) - 10;
        // The corner logo box uses the same size and margin as drawCornerLogos.
        if (mx >= cX && mx <= cX + Math.max(SOLRALOR_LOGO_W, SOLRALOR_FOR_W)
                && my >= cY && my <= cY + Math.max(SOLRALOR_LOGO_H, SOLRALOR_FOR_H)) {
            Util.m_137581_().m_137646_("https://community.example/invite");
            event.setCanceled(true);
            return;
        }

        // Интро-лого — только пока активно
        if (introActive) {
            // Recomputes the intro logo position with the same formulas as renderIntro. Both must
            // change together, or the clickable area will drift from the drawn logo.
            long   now = System.currentTimeMillis();
            long   t   = now - introStartTime;
            float  cx  = screen.f_96543_  * 0.5f, cy = screen.f_96544_ * 0.5f;
            boolean launched = t >= INTRO_LAUNCH_MS;
            float lt   = launched ? clamp01((t - INTRO_LAUNCH_MS) / 1000f) : 0f;
            float bobY = launched ? 0f : (float)(Math.sin(t / 1000.0 * 0.9) * 4.0);
            float bobX = launched ? 0f : (float)(Math.sin(t / 1000.0 * 0.6) * 6.0);
            float jumpY= launched
                    ? (float)(-(Math.sin(lt * Math.PI) * screen.f_96544_ * 0.18f)
                    + lt * lt * screen.f_96544_ * 0.90f)
                    : 0f;
            float lx = cx + bobX, ly = cy + bobY + jumpY;

            // Спрайт 256×144, scale=2 → hitbox 256×144
            int hw = SOLRALOR_LOGO_W, hh = SOLRALOR_LOGO_H; // = maximum(128,128)×(72,72)
            if (mx >= Math.round(lx - hw) && mx <= Math.round(lx + hw)
                    && my >= Math.round(ly - hh) && my <= Math.round(ly + hh)) {
                Util.m_137581_().m_137646_("https://community.example/invite");
                event.setCanceled(true);
            }
        }
    }


    /**
     * About 3 % of frames spawn a tear within ±40 pixels of the screen centre, 18 pixels below the
     * eye's centre line. Tears accelerate 0.07 pixels per frame and lose 0.004 alpha per frame.
     * The height sh is refreshed by each update call.
     */
    static class EyeTears {
        static class Tear {
            float x, y, vy, width, alpha; int len;
            /**
             * Width is 1 to 3 pixels, starting alpha 0.55 to 0.90, and length 6 to 17 pixels.
             */
            Tear(float x, float y) {
                this.x=x; this.y=y; vy=0;
                width=1+rng.nextFloat()*2; alpha=0.55f+rng.nextFloat()*0.35f;
                len=6+rng.nextInt(12);
            }
            /**
             * Returns false once the tear has faded out or fallen 20 pixels past the bottom, which
             * tells update to remove it.
             */
            boolean update() { vy+=0.07f; y+=vy; alpha-=0.004f; return alpha>0&&y<sh+20; }
        }
        private static final List<Tear> tears=new ArrayList<>();
        private static final Random rng=new Random(); private static int sh;
        static void reset() { tears.clear(); }
        static void update(int w, int h) {
            sh=h; tears.removeIf(t->!t.update());
            if (rng.nextFloat()<0.03f) tears.add(new Tear(w/2f+(rng.nextFloat()-0.5f)*80,h*0.28f+18));
        }
        static void draw(GuiGraphics g) {
            for (Tear t:tears) {
                // Draws a vertical strip len pixels tall, with alpha 200 times the tear's fade.
                int a=(int)(t.alpha*200), w=Math.max(1,(int)t.width);
                g.m_280509_((int)t.x-w/2,(int)t.y,(int)t.x+w/2+1,(int)t.y+t.len,(a<<24)|0x990000);
            }
        }
    }


    /**
     * Specks rise from below the bottom edge, are pushed away from the mouse, wobble sideways and
     * slow through damping. They lose 0.003 life per frame, about 333 frames in all, and a shared
     * fade-in ramps up after each reset.
     */
    static class Particles {
        static class Particle {
            float x,y,vx,vy,size,life; int color;
            Particle(float x,float y,float vx,float vy,float size,float life,int color) {
                this.x=x;this.y=y;this.vx=vx;this.vy=vy;this.size=size;this.life=life;this.color=color;
            }
            void update(int mx, int my) {
                float dx=x-mx,dy=y-my,d=(float)Math.sqrt(dx*dx+dy*dy);
                // Within 80 pixels the push strength falls from 0.8 at the mouse to 0 at the edge
                // of that range.
                if (d<80&&d>0.1f){float s=(1-d/80)*0.8f;vx+=dx/d*s;vy+=dy/d*s;}
                x+=vx;y+=vy;vx+=(float)(Math.sin(y*0.02f)*0.01f);
                vx*=0.98f;vy*=0.99f;life-=0.003f;size*=0.998f;
            }
        }
        private static final List<Particle> particles=new ArrayList<>();
        private static final Random rng=new Random();
        private static float fade; private static int mouseX,mouseY;
        static void reset() { particles.clear(); fade=0; }
        static void updateMovement(int mx,int my){mouseX=mx;mouseY=my;}
        /**
         * Moves 2 % of the way to 1 each frame; after 50 frames fade is 1 − 0.98^50 ≈ 0.64.
         */
        static void updateFade() { fade=Math.min(1,fade+(1-fade)*0.02f); }
        static void spawnParticles(int w, int h) {
            // On 15 % of frames a white speck appears at a random x, 10 pixels below the bottom.
            // It moves up at 1.5 to 2.5 pixels per frame with alpha 150 to 254.
            if (rng.nextFloat()<0.15f) {
                int a=150+rng.nextInt(105);
                particles.add(new Particle(rng.nextFloat()*w,h+10,(rng.nextFloat()-.5f)*.5f,
                        -1.5f-rng.nextFloat(),1+rng.nextFloat()*2,1,(a<<24)|0xFFFFFF));
            }
        }
        static void updateParticles() {
            // Dead particles are removed first, and any particle whose x has become NaN is dropped
            // as well.
            particles.removeIf(p->p.life<=0||Float.isNaN(p.x));
            particles.forEach(p->p.update(mouseX,mouseY));
        }
        static void drawParticles(GuiGraphics g) {
            int sh = Minecraft.m_91087_().m_91268_().m_85446_();
            for (Particle p:particles) {
                // Particles fade out in the upper half: full opacity at or below half of sh, and
                // zero at the top. A particle at a quarter of sh gets 0.5.
                float tf = sh > 0 ? clamp01(p.y / (sh * 0.5f)) : 1f;
                int a = (int)((p.color >>> 24) * p.life * fade * tf);
                g.m_280509_((int)(p.x-p.size*.5f),(int)(p.y-p.size*.5f),
                        (int)(p.x+p.size*.5f),(int)(p.y+p.size*.5f),(a<<24)|(p.color&0xFFFFFF));
            }
        }
        private static float clamp01(float v) { return Math.max(0f, Math.min(1f, v)); }
    }
}
