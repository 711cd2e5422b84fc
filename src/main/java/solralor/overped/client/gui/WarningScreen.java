/*
 * Shows a fixed warning text over a WarningMenu, with an image and an OK button, using the world,
 * position and player copied from the menu. Every label is drawn twice, first a darker copy one
 * pixel off and then the bright text over it, forming a shadow. Pressing OK sends a
 * WarningButtonMessage to the server and also runs its handler locally with the same arguments.
 */
package solralor.overped.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import solralor.overped.OverpedMod;
import solralor.overped.init.OverpedModScreens;
import solralor.overped.network.WarningButtonMessage;
import solralor.overped.world.inventory.WarningMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Implements ScreenAccessor; its updateMenuState changes nothing here.
 */
public class WarningScreen extends AbstractContainerScreen<WarningMenu> implements OverpedModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	private Button button_ok;

	public WarningScreen(WarningMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		// These values are copied from the container; x, y and z are what the OK button sends.
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Both are set to zero, and every position below is an offset from f_97735_ and f_97736_,
		// many of them negative.
		this.f_97726_ = 0;
		this.f_97727_ = 0;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Backdrop first, then super, then m_280072_ last so its output lands above everything
		// else.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Colour is reset and blending enabled so the PNG's alpha applies; blending is disabled
		// again afterwards so later drawing is not left blending.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Draws the whole 77 by 34 texture at its own size, 167 pixels left of f_97735_ and 38
		// above f_97736_.
		guiGraphics.m_280163_(new ResourceLocation("overped:textures/screens/op_inventory_icon.png"), this.f_97735_ - 167, this.f_97736_ - 38, 0, 0, 77, 34, 77, 34);
		RenderSystem.disableBlend();

	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		if (key == 256) {
			// Key 256 is consumed here by calling m_6915_ on f_96541_.f_91074_ rather than passing
			// to super.
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.overped.warning.label_warning1"), -29, -64, -10092544, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.overped.warning.label_warning"), -30, -65, -65536, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.overped.warning.label_the_overped_custom_inventory_is1"), -114, -50, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.overped.warning.label_the_overped_custom_inventory_is"), -115, -51, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.overped.warning.label_this_is_a_hardcore_advanced_pla1"), -129, 4, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.overped.warning.label_this_is_a_hardcore_advanced_pla"), -130, 4, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.overped.warning.label_you_have_access_to_only_9_basic1"), -165, 15, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.overped.warning.label_you_have_access_to_only_9_basic"), -166, 14, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.overped.warning.label_the_slots_you_see_in_the_middle1"), -144, 25, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.overped.warning.label_the_slots_you_see_in_the_middle"), -145, 24, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.overped.warning.label_these_slots_are_unavailable_for1"), -87, -25, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.overped.warning.label_these_slots_are_unavailable_for"), -88, -26, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.overped.warning.label_these_ones_are_available1"), -89, -4, -10092544, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.overped.warning.label_these_ones_are_available"), -90, -5, -65536, false);
	}

	@Override
	public void m_7856_() {
		// super runs first, and the button's position then reads f_97735_ and f_97736_.
		super.m_7856_();
		// Button id 0 goes to the server with the menu's position, and the same action is handled
		// locally for the stored player.
		this.button_ok = Button.m_253074_(Component.m_237115_("gui.overped.warning.button_ok"), e -> {
			int x = this.x;
			int y = this.y;
			OverpedMod.PACKET_HANDLER.sendToServer(new WarningButtonMessage(0, x, y, z));
			WarningButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ - 28, this.f_97736_ + 46, 35, 20).m_253136_();
		this.m_142416_(button_ok);
	}
}
