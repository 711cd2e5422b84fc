/*
 * Draws the local player's model on top of the mod's own inventory screen once that screen has
 * finished rendering each frame. The render handler fixes the position and scale and passes them,
 * with the mouse position, to renderPlayer. renderPlayer first tries the vanilla draw that turns
 * the model towards the cursor, and if that throws it draws the player at a fixed rotation
 * instead.
 */
package solralor.overped.client.util;

import com.mojang.math.Axis;

import solralor.overped.client.gui.InventoryScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Quaternionf;

@Mod.EventBusSubscriber(value = Dist.CLIENT)
public class PlayerRenderUtil {
	@SubscribeEvent
	public static void onScreenRender(ScreenEvent.Render.Post event) {
		// Only the mod's InventoryScreen qualifies, not the vanilla class of the same simple name.
		if (!(event.getScreen() instanceof InventoryScreen))
			return;
		int screenW = event.getScreen().f_96543_;
		int screenH = event.getScreen().f_96544_;
		int mouseX = event.getMouseX();
		int mouseY = event.getMouseY();
		// Example: on a 480 by 270 screen the model's base sits at (120, 170).
		int playerX = screenW / 2 - 120;
		int playerY = screenH / 2 + 35;
		int scale = 40;
		renderPlayer(event.getGuiGraphics(), playerX, playerY, scale, mouseX, mouseY);
	}

	private static void renderPlayer(GuiGraphics guiGraphics, int x, int y, int scale, int mouseX, int mouseY) {
		Minecraft mc = Minecraft.m_91087_();
		// There is no local player outside a world, so nothing is drawn.
		if (mc.f_91074_ == null)
			return;
		
		try {
			// The look offsets are measured from a point scale pixels above the base, so the model
			// faces the cursor relative to that point.
			net.minecraft.client.gui.screens.inventory.InventoryScreen.m_274545_(
				guiGraphics, x, y, scale, x - mouseX, (y - scale) - mouseY, mc.f_91074_
			);
		} catch (Exception e1) {
			// Fall back to rendering the player at a fixed angle
			try {
				// This draw uses fixed rotations of 180 and -15 degrees. Any failure here is
				// dropped so the rest of the screen still renders.
				Quaternionf pose = Axis.f_252403_.m_252977_(180.0F);
				Quaternionf camera = Axis.f_252529_.m_252977_(-15.0F);
				net.minecraft.client.gui.screens.inventory.InventoryScreen.m_280432_(
					guiGraphics, x, y, scale, pose, camera, mc.f_91074_
				);
			} catch (Exception e) { }
		}
	}
}
