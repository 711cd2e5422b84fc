/*
 * Draws a swarm of small grey squares orbiting the centre of the mod's InventoryScreen, behind its
 * contents, on every background-render event for that screen. The static particle list persists
 * between frames: each event may spawn new particles, then advances every particle one step, drops
 * the dead ones and draws the rest. Closing the screen empties the list, so each opening starts
 * with no particles. Each GUIParticle carries its own random orbit, lifetime and fade, and must be
 * updated before it is tested for death and drawn.
 */
package solralor.overped.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(modid = "overped", value = Dist.CLIENT)
public class InventoryParticleSystem {

    /**
     * Shared by both event handlers and only touched from these client event callbacks; it holds
     * the live particles from one frame to the next.
     */
    private static final List<GUIParticle> particles = new ArrayList<>();
    private static final Random RANDOM = new Random();
    private static final int MAX_PARTICLES = 200;
    private static final int SPAWN_PER_FRAME = 4;

    @SubscribeEvent
    public static void onBackgroundRendered(ScreenEvent.BackgroundRendered event) {
        Screen screen = event.getScreen();
        if (!(screen instanceof InventoryScreen)) return;

        int originX = screen.f_96543_ / 2;
        int originY = screen.f_96544_ / 2;

        // The cap is tested once before a batch of four, so the list can slightly exceed it: at
        // 199 particles a whole batch is added, giving 203.
        if (particles.size() < MAX_PARTICLES) {
            for (int i = 0; i < SPAWN_PER_FRAME; i++) {
                particles.add(new GUIParticle(originX, originY));
            }
        }

        GuiGraphics graphics = event.getGuiGraphics();
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        // Removal goes through the iterator so that dead particles can be dropped during the loop
        // without breaking iteration.
        Iterator<GUIParticle> it = particles.iterator();
        while (it.hasNext()) {
            GUIParticle p = it.next();
            p.update();
            if (p.isDead()) {
                it.remove();
            } else {
                p.render(graphics);
            }
        }

        RenderSystem.disableBlend();
    }

    @SubscribeEvent
    public static void onScreenClose(ScreenEvent.Closing event) {
        // Other screens closing leave the particles untouched.
        if (event.getScreen() instanceof InventoryScreen) {
            particles.clear();
        }
    }

    private static class GUIParticle {
        private float x, y;
        private final float originX, originY;
        private float orbitAngle;
        private float orbitRadius;
        private final float orbitSpeed;
        private final float orbitRadiusGrowth;
        private final float orbitRadiusMax;
        private final int grey;
        private int life;
        private final int maxLife;
        private final boolean returnsHome;
        private final int returnAt;

        GUIParticle(float ox, float oy) {
            this.originX = ox;
            this.originY = oy;

            // Start angle is uniform in [0, 2π) and start radius in [2, 10).
            this.orbitAngle = RANDOM.nextFloat() * (float)(2 * Math.PI);
            this.orbitRadius = 2f + RANDOM.nextFloat() * 8f;

            // Half the particles turn each way, at 0.025 to 0.085 radians per update.
            this.orbitSpeed = (RANDOM.nextFloat() < 0.5F ? 1f : -1f) * (0.025f + RANDOM.nextFloat() * 0.06f);

            // Outward motion stops at 80 to 200 pixels, gained at 0.5 to 1.7 pixels per update;
            // grey is 0 to 79, so every particle is dark.
            this.orbitRadiusMax = 80f + RANDOM.nextFloat() * 120f;
            this.orbitRadiusGrowth = 0.5f + RANDOM.nextFloat() * 1.2f;
            this.grey = RANDOM.nextInt(80);
            this.maxLife = 80 + RANDOM.nextInt(100);
            this.life = 0;
            this.returnsHome = RANDOM.nextFloat() < 0.5F;
            // Lifetime is 80 to 179 updates, and the turn-back point lies at 45% to 65% of it, so
            // maxLife - returnAt is always positive for the divide in render.
            this.returnAt = (int)(maxLife * (0.45f + RANDOM.nextFloat() * 0.2f));
        }

        void update() {
            life++;
            if (returnsHome && life > returnAt) {
                // Past returnAt the radius shrinks geometrically, faster each update: 20 updates
                // past gives 0.96 - 0.06 = 0.90, and from about 87 updates past the rate holds at
                // 0.7.
                float shrinkRate = 0.96f - (life - returnAt) * 0.003f;
                if (shrinkRate < 0.7f) shrinkRate = 0.7f;
                orbitRadius *= shrinkRate;
            } else if (orbitRadius < orbitRadiusMax) {
                // Growth is a fixed step, so the radius can overshoot orbitRadiusMax by at most
                // one step before it stops.
                orbitRadius += orbitRadiusGrowth;
            }
            orbitAngle += orbitSpeed;
            x = originX + (float)Math.cos(orbitAngle) * orbitRadius;
            // Scaling y by 0.55 flattens the circle into a wide ellipse.
            y = originY + (float)Math.sin(orbitAngle) * orbitRadius * 0.55f;
        }

        boolean isDead() {
            // A returning particle dies as soon as it has shrunk below 1.5 pixels, which can be
            // well before maxLife.
            if (returnsHome && life > returnAt && orbitRadius < 1.5f) return true;
            return life >= maxLife;
        }

        void render(GuiGraphics graphics) {
            float progress = (float) life / maxLife;
            int alpha;
            // Fade-in over the first 8% of life takes precedence over the other cases: progress
            // 0.04 gives alpha 127.
            if (progress < 0.08f) {
                alpha = (int)((progress / 0.08f) * 255);
            } else if (!returnsHome && progress > 0.75f) {
                // Particles that don't return fade out over the last quarter: progress 0.875 gives
                // alpha 127.
                alpha = (int)((1f - (progress - 0.75f) / 0.25f) * 255);
            } else if (returnsHome && life > returnAt) {
                // Returning particles fade only partly, reaching 255 × 0.4 = 102 at maxLife.
                float fadeProgress = (float)(life - returnAt) / (maxLife - returnAt);
                alpha = (int)(255 * (1f - fadeProgress * 0.6f));
            } else {
                alpha = 255;
            }
            alpha = Math.max(0, Math.min(255, alpha));

            // Packs ARGB with equal red, green and blue, so the colour is a shade of grey at the
            // computed alpha.
            int color = (alpha << 24) | (grey << 16) | (grey << 8) | grey;
            int px = (int) x;
            int py = (int) y;
            graphics.m_280509_(px, py, px + 2, py + 2, color);
        }
    }
}
