/*
 * Plays a timed slideshow. m_86600_ steps through SUBTITLE_KEYS every SLIDE_DURATION ms and types
 * each slide's translated subtitle one character at a time. m_88315_ draws the slide texture,
 * scanline and glitch overlays, the subtitle, a countdown bar and a hold-space hint. Holding space
 * for SKIP_HOLD_DURATION, or running past the last slide, calls showEndDialog, which stops MASTER
 * sounds and adds a checkbox and two buttons; both buttons pass parent to m_91152_. Once
 * showDialog is true, ticking stops and rendering draws only the dialog, and all timing uses
 * System.currentTimeMillis.
 */
package solralor.overped.intro;

import com.mojang.blaze3d.systems.RenderSystem;

import solralor.overped.OverpedMod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public class IntroScreen extends Screen {
    private static final String MOD_ID = "overped";

    private static final ResourceLocation MUSIC = new ResourceLocation(MOD_ID, "music_begin");
    private static final ResourceLocation TYPING_SOUND = new ResourceLocation(MOD_ID, "typing");

    private final Screen parent;
    private int currentSlide = 0;
    /**
     * Zero means the slideshow has not started; m_7856_ sets it only while it is zero, so a
     * repeated m_7856_ call keeps the current slide's clock.
     */
    private long slideStartTime = 0;
    /**
     * 10000 ms per slide; with 13 entries in SUBTITLE_KEYS, an unskipped run lasts about 130 s
     * before the dialog.
     */
    private static final long SLIDE_DURATION = 10000;

    private String currentSubtitle = "";
    /**
     * currentSubtitle is always the first subtitleProgress characters of the current slide's full
     * text, and both reset to empty and 0 on each slide change.
     */
    private int subtitleProgress = 0;
    private long lastTypingSound = 0;

    private boolean showDialog = false;
    private Checkbox skipCheckbox;

    /**
     * Guards against starting the music twice when m_7856_ runs again, and tells showEndDialog and
     * m_7861_ whether there is anything to stop.
     */
    private boolean musicPlaying = false;
    private RandomSource random = RandomSource.m_216327_();

    private long spaceHoldStartTime = 0;
    private boolean isHoldingSpace = false;
    /**
     * The space key must be held for 5000 ms, 5 s, to skip.
     */
    private static final long SKIP_HOLD_DURATION = 5000;

    /**
     * Source image size; renderSlideImage scales it by 0.25 to 320 by 180.
     */
    private static final int IMAGE_WIDTH = 1280;
    private static final int IMAGE_HEIGHT = 720;

    /**
     * Index 0 is empty, so slide 0 shows only its image. Entries 1 to 12 carry translation keys,
     * and index 12 is drawn centred on screen in m_88315_.
     */
    private static final String[] SUBTITLE_KEYS = {
            "",
            "overped.intro.slide2",
            "overped.intro.slide3",
            "overped.intro.slide4",
            "overped.intro.slide5",
            "overped.intro.slide6",
            "overped.intro.slide7",
            "overped.intro.slide8",
            "overped.intro.slide9",
            "overped.intro.slide10",
            "overped.intro.slide11",
            "overped.intro.slide12",
            "overped.intro.slide13"
    };

    public IntroScreen(Screen parent) {
        super(Component.m_237113_("OverPED Intro"));
        this.parent = parent;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        if (slideStartTime == 0) {
            slideStartTime = System.currentTimeMillis();
        }

        // musicPlaying is set only after the sound is handed over without an exception, so a
        // failure here lets a later m_7856_ call try again.
        if (!musicPlaying) {
            try {
                SimpleSoundInstance sound = new SimpleSoundInstance(MUSIC, SoundSource.MASTER, 0.3F, 1.0F, random,
                        false, 0, SoundInstance.Attenuation.NONE, 0.0, 0.0, 0.0, true);
                Minecraft.m_91087_().m_91106_().m_120367_(sound);
                musicPlaying = true;
                OverpedMod.LOGGER.info("Intro music started");
            } catch (Exception e) {
                OverpedMod.LOGGER.error("Failed to play intro music", e);
            }
        }

        // When m_7856_ runs again during the dialog, the widgets are rebuilt so their positions
        // follow the current width and height.
        if (showDialog) {
            initDialogWidgets();
        }
    }

    @Override
    public void m_6574_(Minecraft minecraft, int width, int height) {
        // showDialog is saved before the super call and restored after it, so the screen stays in
        // dialog mode whatever that call does.
        boolean wasShowingDialog = this.showDialog;
        super.m_6574_(minecraft, width, height);
        this.showDialog = wasShowingDialog;
    }

    private void initDialogWidgets() {
        // m_169413_ runs first, before the checkbox and buttons are re-added. Layout is centred:
        // the checkbox sits 20 px below the middle, and the two 95 px buttons sit 50 px below it
        // with a 10 px gap, spanning x from -100 to -5 and from +5 to +100.
        this.m_169413_();

        skipCheckbox = new Checkbox(
                this.f_96543_ / 2 - 100,
                this.f_96544_ / 2 + 20,
                200,
                20,
                Component.m_237115_("overped.intro.dont_show_again"),
                false
        );
        this.m_142416_(skipCheckbox);

        this.m_142416_(Button.m_253074_(
                        Component.m_237115_("overped.intro.yes"),
                        button -> {
                            // The config is reloaded rather than kept. setSkipIntro stores the
                            // checkbox state and already writes the file before save runs.
                            IntroConfig config = IntroConfig.load();
                            config.setSkipIntro(skipCheckbox.m_93840_());
                            config.save();
                            this.f_96541_.m_91152_(parent);
                        })
                .m_252987_(this.f_96543_ / 2 - 100, this.f_96544_ / 2 + 50, 95, 20)
                .m_253136_()
        );

        this.m_142416_(Button.m_253074_(
                        Component.m_237115_("overped.intro.no"),
                        button -> {
                            // The No button leaves the config untouched.
                            this.f_96541_.m_91152_(parent);
                        })
                .m_252987_(this.f_96543_ / 2 + 5, this.f_96544_ / 2 + 50, 95, 20)
                .m_253136_()
        );
    }

    @Override
    public void m_86600_() {
        super.m_86600_();

        // While the dialog is up, neither the slide clock nor the skip hold is checked, so neither
        // can fire again.
        if (showDialog) {
            return;
        }

        long currentTime = System.currentTimeMillis();

        long elapsed = currentTime - slideStartTime;

        // The skip check runs before typing and slide advance, so once it fires this call does
        // nothing else.
        if (isHoldingSpace) {
            long holdDuration = currentTime - spaceHoldStartTime;
            if (holdDuration >= SKIP_HOLD_DURATION) {
                OverpedMod.LOGGER.info("Intro skipped by holding space");
                showEndDialog();
                isHoldingSpace = false;
                return;
            }
        }

        if (currentSlide < SUBTITLE_KEYS.length && !SUBTITLE_KEYS[currentSlide].isEmpty()) {
            String fullText = Component.m_237115_(SUBTITLE_KEYS[currentSlide]).getString();

            // One character per 10 ms of the current slide
            int targetProgress = (int)((elapsed % SLIDE_DURATION) / 10L);

            // Growth stops at the full text length, so a 40-character subtitle stays complete for
            // the rest of the slide.
            if (subtitleProgress < fullText.length() && subtitleProgress < targetProgress) {
                subtitleProgress++;
                currentSubtitle = fullText.substring(0, subtitleProgress);

                // Typing sounds are at least 10 ms apart; lastTypingSound updates even when
                // playing throws, so a failing sound is not retried on the next call.
                if (currentTime - lastTypingSound > 10) {
                    try {
                        SoundEvent.m_262824_(TYPING_SOUND);
                        SimpleSoundInstance sound = new SimpleSoundInstance(TYPING_SOUND, SoundSource.MASTER, 0.5F,
                                1.0F, random, false, 0, SoundInstance.Attenuation.NONE, 0.0, 0.0, 0.0, true);
                        Minecraft.m_91087_().m_91106_().m_120367_(sound);
                    } catch (Exception e) {
                        OverpedMod.LOGGER.debug("Typing sound failed", e);
                    }
                    lastTypingSound = currentTime;
                }
            }
        }

        // Each slide change resets the clock and subtitle. Once currentSlide reaches 13, the
        // length of SUBTITLE_KEYS, the end dialog opens.
        if (elapsed >= SLIDE_DURATION) {
            currentSlide++;
            slideStartTime = currentTime;
            subtitleProgress = 0;
            currentSubtitle = "";

            if (currentSlide >= SUBTITLE_KEYS.length) {
                showEndDialog();
            }
        }
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // 32 is the space key
        if (keyCode == 32 && !showDialog) {
            // Repeated key-press events while space is held keep the first start time, so the 5 s
            // count is not restarted.
            if (!isHoldingSpace) {
                isHoldingSpace = true;
                spaceHoldStartTime = System.currentTimeMillis();
            }
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean m_7920_(int keyCode, int scanCode, int modifiers) {
        // Releasing space cancels the hold at any point, with or without the dialog, and the event
        // is reported as handled.
        if (keyCode == 32) {
            isHoldingSpace = false;
            spaceHoldStartTime = 0;
            return true;
        }
        return super.m_7920_(keyCode, scanCode, modifiers);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        if (showDialog) {
            renderDialog(graphics, mouseX, mouseY, partialTicks);
            return;
        }

        // An opaque black fill comes first, so each later layer draws on a clean background every
        // frame.
        graphics.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0xFF000000);

        renderSlideImage(graphics);

        renderVHSEffect(graphics);

        if (currentSlide < SUBTITLE_KEYS.length && !SUBTITLE_KEYS[currentSlide].isEmpty()) {
            // Slide 12 shows its subtitle in the vertical centre with no backing box; every other
            // slide puts it 80 px above the bottom.
            if (currentSlide == 12) {
                int textWidth = this.f_96547_.m_92895_(currentSubtitle);
                int centerX = (this.f_96543_ - textWidth) / 2;
                int centerY = this.f_96544_ / 2;
                graphics.m_280056_(this.f_96547_, currentSubtitle, centerX, centerY, 0xFFFFFF, true);
            } else {
                int textWidth = this.f_96547_.m_92895_(currentSubtitle);
                int textX = (this.f_96543_ - textWidth) / 2;
                int textY = this.f_96544_ - 80;

                // The backing box pads the text by 10 px on each side and spans from 5 px above to
                // 15 px below the text's y, 20 px in all.
                graphics.m_280509_(textX - 10, textY - 5, textX + textWidth + 10, textY + 15, 0x80000000);

                graphics.m_280056_(this.f_96547_, currentSubtitle, textX, textY, 0xFFFFFF, true);
            }
        }

        renderTimerBar(graphics);

        renderSkipHint(graphics);

        super.m_88315_(graphics, mouseX, mouseY, partialTicks);
    }

    private void renderSlideImage(GuiGraphics graphics) {
        try {
            // The texture path follows currentSlide, so slides 0 to 12 use slide_0.png to
            // slide_12.png.
            ResourceLocation imageLocation = new ResourceLocation(MOD_ID, "textures/gui/intro/slide_" + currentSlide + ".png");

            float scale = 0.25f;
            // 1280 × 0.25 = 320 and 720 × 0.25 = 180; the image is centred, with Math.max keeping
            // each size at least 1.
            int displayWidth = Math.max(1, (int)(IMAGE_WIDTH * scale));
            int displayHeight = Math.max(1, (int)(IMAGE_HEIGHT * scale));

            int x = (this.f_96543_ - displayWidth) / 2;
            int y = (this.f_96544_ - displayHeight) / 2;

            RenderSystem.setShaderTexture(0, imageLocation);

            graphics.m_280163_(imageLocation, x, y, 0.0F, 0.0F, displayWidth, displayHeight, displayWidth, displayHeight);

        } catch (Exception e) {
            OverpedMod.LOGGER.error("Failed to render slide image", e);
        }
    }

    private void renderVHSEffect(GuiGraphics graphics) {
        // Draws a 1 px translucent dark line on every third row, for example on rows 0, 3 and 6.
        for (int y = 0; y < this.f_96544_; y += 3) {
            graphics.m_280509_(0, y, this.f_96543_, y + 1, 0x30000000);
        }

        // The glitch band is drawn only on frames where m_188501_ returns below 0.05. Its height
        // and horizontal shift come from m_188503_ with bound 20, plus 5 and minus 10.
        if (random.m_188501_() < 0.05f) {
            int glitchY = random.m_188503_(this.f_96544_);
            int glitchHeight = random.m_188503_(20) + 5;
            int offset = random.m_188503_(20) - 10;

            graphics.m_280509_(offset, glitchY, this.f_96543_ + offset, glitchY + glitchHeight, 0x40FFFFFF);
        }

        drawVignette(graphics);
    }

    private void drawVignette(GuiGraphics graphics) {
        int vignetteAlpha = 80;

        // Four 50 px edge bars share alpha 80 (0x50), so the corners, where two bars overlap, come
        // out darker.
        graphics.m_280509_(0, 0, this.f_96543_, 50, 0 | (vignetteAlpha << 24));
        graphics.m_280509_(0, this.f_96544_ - 50, this.f_96543_, this.f_96544_, 0 | (vignetteAlpha << 24));
        graphics.m_280509_(0, 0, 50, this.f_96544_, 0 | (vignetteAlpha << 24));
        graphics.m_280509_(this.f_96543_ - 50, 0, this.f_96543_, this.f_96544_, 0 | (vignetteAlpha << 24));
    }

    private void renderTimerBar(GuiGraphics graphics) {
        long elapsed = System.currentTimeMillis() - slideStartTime;

        // The bar shrinks from full to empty over the slide: at 2500 ms, progress is 0.75. It is
        // clamped at 0 for frames drawn after the time is up but before m_86600_ moves to the next
        // slide.
        float progress = 1.0f - ((float)elapsed / SLIDE_DURATION);
        if (progress < 0) progress = 0;

        int barWidth = this.f_96543_ * 3 / 4;
        int barHeight = 4;
        int x = (this.f_96543_ - barWidth) / 2;
        int y = this.f_96544_ - 30;

        graphics.m_280509_(x, y, x + barWidth, y + barHeight, 0x80000000);

        int progressWidth = (int)(barWidth * progress);
        graphics.m_280509_(x, y, x + progressWidth, y + barHeight, 0xFFFFFFFF);

        // ceil rounds up, so 2500 ms elapsed gives 7.5, shown as 8s.
        int secondsLeft = (int)Math.ceil((SLIDE_DURATION - elapsed) / 1000.0);
        String timerText = secondsLeft + "s";
        this.f_96547_.m_92895_(timerText);
        graphics.m_280056_(this.f_96547_, timerText, x + barWidth + 10, y - 3, 0xFFFFFF, false);
    }

    private void renderSkipHint(GuiGraphics graphics) {
        Component skipHint = Component.m_237115_("overped.intro.hold_space_to_skip");
        int hintWidth = this.f_96547_.m_92895_(skipHint.getString());
        int hintX = (this.f_96543_ - hintWidth) / 2;
        int hintY = this.f_96544_ - 15;
        graphics.m_280056_(this.f_96547_, skipHint.getString(), hintX, hintY, 0x99FFFFFF, false);

        if (isHoldingSpace) {
            long holdDuration = System.currentTimeMillis() - spaceHoldStartTime;
            // Holding for 1250 ms gives 0.25, so 50 of the 200 px are filled; Math.min caps the
            // fill once the hold passes 5 s.
            float skipProgress = Math.min(1.0f, holdDuration / (float)SKIP_HOLD_DURATION);

            int skipBarWidth = 200;
            int skipBarHeight = 3;
            int skipBarX = (this.f_96543_ - skipBarWidth) / 2;
            int skipBarY = this.f_96544_ - 8;

            graphics.m_280509_(skipBarX, skipBarY, skipBarX + skipBarWidth, skipBarY + skipBarHeight, 0x80000000);

            int skipProgressWidth = (int)(skipBarWidth * skipProgress);
            graphics.m_280509_(skipBarX, skipBarY, skipBarX + skipProgressWidth, skipBarY + skipBarHeight, 0xFFFFFFFF);

            int secondsLeft = (int)Math.ceil((SKIP_HOLD_DURATION - holdDuration) / 1000.0);
            String progressText = secondsLeft + "s";
            this.f_96547_.m_92895_(progressText);
            graphics.m_280056_(this.f_96547_, progressText, skipBarX + skipBarWidth + 5, skipBarY - 2, 0xFFFFFF, false);
        }
    }

    /**
     * Stops sound by calling m_120386_ with null and SoundSource.MASTER, then clears musicPlaying
     * so m_7861_ does not stop it again. The widgets are built last.
     */
    private void showEndDialog() {
        showDialog = true;
        if (musicPlaying) {
            try {
                Minecraft.m_91087_().m_91106_().m_120386_(null, SoundSource.MASTER);
                OverpedMod.LOGGER.info("All MASTER sounds stopped (including music)");
            } catch (Exception e) {
                OverpedMod.LOGGER.error("Failed to stop sounds", e);
            }
            musicPlaying = false;
        }
        initDialogWidgets();
    }

    @Override
    public void m_7861_() {
        // Uses the same stop call as showEndDialog, but only if the music was not already stopped
        // there.
        super.m_7861_();
        if (musicPlaying) {
            try {
                Minecraft.m_91087_().m_91106_().m_120386_(null, SoundSource.MASTER);
                OverpedMod.LOGGER.info("Music stopped on screen close");
            } catch (Exception e) {
                OverpedMod.LOGGER.error("Failed to stop music on close", e);
            }
            musicPlaying = false;
        }
    }

    private void renderDialog(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        // Dims the whole screen, then draws a 300 by 150 box with a 2 px white border and the
        // question 20 px below its top. The super call at the end draws the dialog widgets on top.
        graphics.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0xCC000000);

        int boxWidth = 300;
        int boxHeight = 150;
        int x = (this.f_96543_ - boxWidth) / 2;
        int y = (this.f_96544_ - boxHeight) / 2;

        graphics.m_280509_(x, y, x + boxWidth, y + boxHeight, 0xFF1A1A1A);

        graphics.m_280509_(x, y, x + boxWidth, y + 2, 0xFFFFFFFF);
        graphics.m_280509_(x, y + boxHeight - 2, x + boxWidth, y + boxHeight, 0xFFFFFFFF);
        graphics.m_280509_(x, y, x + 2, y + boxHeight, 0xFFFFFFFF);
        graphics.m_280509_(x + boxWidth - 2, y, x + boxWidth, y + boxHeight, 0xFFFFFFFF);

        Component question = Component.m_237115_("overped.intro.play_every_time");
        int textWidth = this.f_96547_.m_92895_(question.getString());
        graphics.m_280056_(this.f_96547_, question.getString(), (this.f_96543_ - textWidth) / 2, y + 20, 0xFFFFFF, false);

        super.m_88315_(graphics, mouseX, mouseY, partialTicks);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    @Override
    public boolean m_6913_() {
        return false;
    }
}
