package solralor.overped.client.screens;

import solralor.overped.procedures.IfBiomeIsBWProcedure;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class WarningBlackAndWhiteOverlay {
	private static final Random rng = new Random();
	private static long lastGlitchTime = 0;
	private static int scanlineOffset = 0;
	private static long lastScanlineUpdate = 0;

	// Static state variables to persist between renders
	private static int glitchOffsetX = 0;
	private static int glitchOffsetY = 0;
	private static boolean glitchVisible = true;
	private static int glitchAlpha = 255;

	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void eventHandler(RenderGuiEvent.Pre event) {
		int w = event.getWindow().m_85445_();
		int h = event.getWindow().m_85446_();

		// With no player, world stays null and the coordinates stay 0; IfBiomeIsBWProcedure
		// receives those values.
		Level world = null;
		double x = 0;
		double y = 0;
		double z = 0;

		Player entity = Minecraft.m_91087_().f_91074_;
		if (entity != null) {
			world = entity.m_9236_();
			x = entity.m_20185_();
			y = entity.m_20186_();
			z = entity.m_20189_();
		}

		if (IfBiomeIsBWProcedure.execute(world, x, y, z)) {
			GuiGraphics guiGraphics = event.getGuiGraphics();
			Minecraft mc = Minecraft.m_91087_();

			// ======== SCANLINE EFFECT ========
			// Slowly move scanlines down the screen
			long currentTime = System.currentTimeMillis();
			if (currentTime - lastScanlineUpdate >= 40) { // Move scanlines every 40ms
				// Cycles 0 to 3 to match the 4-row stride below, so the pattern repeats every 160
				// ms.
				scanlineOffset = (scanlineOffset + 1) % 4;
				lastScanlineUpdate = currentTime;
			}

			// Apply scanlines (every 4th line darker)
			int screenWidth = w;
			int screenHeight = h;
			for (int y2 = scanlineOffset; y2 < screenHeight; y2 += 4) {
				// Alpha byte 0x0A is 10 of 255.
				guiGraphics.m_280509_(0, y2, screenWidth, y2 + 1, 0x0A000000); // Very subtle scanline
			}

			// ======== NOISE OVERLAY ========
			// Create random thin dark noise lines
			Random noiseRng = new Random(currentTime / 150);
			// The seed changes only every 150 ms, so frames in that window draw the same 5 lines.
			// Each has alpha 8 to 21 and is 1 to 2 rows tall.
			for (int i = 0; i < 5; i++) {
				// screenHeight must be positive, because Random.nextInt throws on a bound of 0.
				int noiseY = noiseRng.nextInt(screenHeight);
				int noiseHeight = noiseRng.nextInt(2) + 1;
				int noiseAlpha = 8 + noiseRng.nextInt(14); // Subtle noise
				guiGraphics.m_280509_(0, noiseY, screenWidth, noiseY + noiseHeight, (noiseAlpha << 24) | 0x000000);
			}

			// ======== CHROMATIC ABERRATION BLOCK GLITCH ========
			Random aberRng = new Random(currentTime / 2500); // Stable for 2.5 seconds

			// Two of every three 2.5 s windows show 1 to 3 bands, each shifted -2 to 2 pixels. Red
			// and blue move in opposite directions.
			if (aberRng.nextInt(3) != 0) {
				int count = aberRng.nextInt(3) + 1;

				for (int i = 0; i < count; i++) {
					int glitchY = aberRng.nextInt(screenHeight);
					int glitchHeight = aberRng.nextInt(3) + 1;
					int shift = aberRng.nextInt(5) - 2;

					// Red channel
					guiGraphics.m_280509_(
							shift,
							glitchY,
							screenWidth + shift,
							glitchY + glitchHeight,
							0x10FF0000);

					// Blue channel
					guiGraphics.m_280509_(
							-shift,
							glitchY,
							screenWidth - shift,
							glitchY + glitchHeight,
							0x100000FF);

					// Bright glow
					guiGraphics.m_280509_(
							0,
							glitchY,
							screenWidth,
							glitchY + glitchHeight,
							0x08FFFFFF);
				}
			}

			// ======== WARNING TEXT WITH GLITCH EFFECT ========
			// Update glitch effect randomly (not every frame)
			if (currentTime - lastGlitchTime > (80 + rng.nextInt(220))) {
				// The threshold is redrawn every frame (80 to 299 ms), so updates come at
				// irregular intervals.
				lastGlitchTime = currentTime;
				glitchVisible = rng.nextFloat() > 0.15f; // 85% visible
				glitchOffsetX = rng.nextInt(7) - 3; // Horizontal jitter
				glitchOffsetY = rng.nextInt(5) - 2; // Vertical jitter
				// Ranges from 160 to 254.
				glitchAlpha = 160 + rng.nextInt(95); // Variable transparency
			}

			// Don't draw warning text if in "invisible" glitch state
			if (!glitchVisible)
				return;

			// Reached only while glitchVisible holds, so a hidden state also skips the shadow and
			// the artifact line.
			String text = Component.m_237115_("donttrust").getString();
			int textW = mc.f_91062_.m_92895_(text);
			int x2 = w / 2 - textW / 2;
			int y2 = 6;

			// Create transparent red colors
			int alpha = glitchAlpha;
			int redColor = (alpha << 24) | 0xFF0000;
			// Half alpha in the top byte, for example 200 becomes 100, giving 0x64FF0000.
			int darkMainColor = ((alpha / 2) << 24) | 0xFF0000;

			// Draw dark red shadow with alpha
			if (rng.nextFloat() < 0.4f) { // Frequent shadow effects
				int shadowOffsetX = rng.nextInt(5) - 2; // Shadow offset
				int shadowOffsetY = rng.nextInt(3) - 1; // Shadow offset
				guiGraphics.m_280056_(mc.f_91062_, text,
						x2 + shadowOffsetX + glitchOffsetX,
						y2 + shadowOffsetY + glitchOffsetY,
						darkMainColor,
						false);
			}

			// Draw main text with red color
			guiGraphics.m_280056_(mc.f_91062_, text, x2 + glitchOffsetX, y2 + glitchOffsetY, redColor, false);

			// Add horizontal scan artifact
			if (rng.nextFloat() < 0.25f) {
				// The row falls between y2 and y2 + f_92719_ - 1, and f_92719_ must be positive
				// for nextInt.
				int artY = y2 + rng.nextInt(mc.f_91062_.f_92719_);
				guiGraphics.m_280509_(
						x2 + glitchOffsetX - 1,
						artY,
						x2 + glitchOffsetX + textW + 1,
						artY + 1,
						((alpha / 3) << 24) | 0xFF2200); // Faint artifact line
			}
		}
	}
}
