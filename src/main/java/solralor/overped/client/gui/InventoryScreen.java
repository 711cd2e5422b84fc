/*
 * Shows the mod's custom inventory GUI for an InventoryMenu: background images, hover texts, a
 * conditional timer label and six image buttons. Positions are given relative to f_97735_ and
 * f_97736_, so buttons, images and hover boxes move together. Each button click sends an
 * InventoryButtonMessage with its id and the menu's x, y, z to the server and also runs the same
 * handler on the client at once. UslovieNoUltraProcedure and UslovieUltraProcedure decide which
 * ultra hover text appears, whether the ultra button acts, and the ultra button's f_93624_ value,
 * refreshed in m_181908_.
 */
package solralor.overped.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import solralor.overped.OverpedMod;
import solralor.overped.init.OverpedModScreens;
import solralor.overped.network.InventoryButtonMessage;
import solralor.overped.procedures.CraftableTimerNumberProcedure;
import solralor.overped.procedures.IfCraftableisanableProcedure;
import solralor.overped.procedures.UslovieNoUltraProcedure;
import solralor.overped.procedures.UslovieUltraProcedure;
import solralor.overped.world.inventory.InventoryMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class InventoryScreen extends AbstractContainerScreen<InventoryMenu> implements OverpedModScreens.ScreenAccessor {
	/**
	 * Copied from the menu in the constructor; x, y, z and entity are the values every button
	 * message carries.
	 */
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	private ImageButton imagebutton_inv_delete_done;
	private ImageButton imagebutton_button_live;
	private ImageButton imagebutton_button_clock;
	private ImageButton imagebutton_call_live;
	private ImageButton imagebutton_lore_live;
	private ImageButton imagebutton_ultra_live;

	public InventoryScreen(InventoryMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 0;
		this.f_97727_ = 0;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	private static final ResourceLocation texture = new ResourceLocation("overped:textures/screens/inventory.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);

		// Set when one of the custom tooltips below is drawn
		boolean customTooltipShown = false;

		// Each hover box uses strict comparisons, so a 24-pixel span such as -128 to -104 reacts
		// only to the 23 columns between its edges; every box is checked on its own, so
		// overlapping boxes each pass their text.
		if (mouseX > f_97735_ - 128 && mouseX < f_97735_ - 104 && mouseY > f_97736_ - 22 && mouseY < f_97736_ + 2) {
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.overped.inventory.tooltip_wow_youre_half_machine_cool"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > f_97735_ + 85 && mouseX < f_97735_ + 109 && mouseY > f_97736_ - 58 && mouseY < f_97736_ - 34) {
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.overped.inventory.tooltip_cold_fusion_is_powerful_it_allo"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > f_97735_ - 128 && mouseX < f_97735_ - 104 && mouseY > f_97736_ - 46 && mouseY < f_97736_ - 22) {
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.overped.inventory.tooltip_yes_its_you"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > f_97735_ + 88 && mouseX < f_97735_ + 112 && mouseY > f_97736_ + 16 && mouseY < f_97736_ + 40) {
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.overped.inventory.tooltip_free_craftables"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > f_97735_ + 109 && mouseX < f_97735_ + 133 && mouseY > f_97736_ - 84 && mouseY < f_97736_ - 60) {
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.overped.inventory.tooltip_look_what_the_characters_told_yo"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > f_97735_ + 86 && mouseX < f_97735_ + 110 && mouseY > f_97736_ - 31 && mouseY < f_97736_ - 7) {
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.overped.inventory.tooltip_complete_overped_collect_all_33"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > f_97735_ + 83 && mouseX < f_97735_ + 107 && mouseY > f_97736_ - 84 && mouseY < f_97736_ - 60) {
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.overped.inventory.tooltip_call_911_corped"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > f_97735_ + 88 && mouseX < f_97735_ + 112 && mouseY > f_97736_ + 48 && mouseY < f_97736_ + 72) {
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.overped.inventory.tooltip_remove_unnecessary_things"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > f_97735_ - 103 && mouseX < f_97735_ - 79 && mouseY > f_97736_ - 67 && mouseY < f_97736_ - 43) {
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.overped.inventory.tooltip_this_is_a_wormhole_because_of_i"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > f_97735_ - 113 && mouseX < f_97735_ - 89 && mouseY > f_97736_ + 49 && mouseY < f_97736_ + 73) {
			guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.overped.inventory.tooltip_use_the_module_as_a_portable_bac"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// These two hover texts share the box around the ultra button at +110, -56 and differ only
		// in which condition holds; if both conditions held, both texts would be passed.
		if (UslovieNoUltraProcedure.execute(entity)) {
			if (mouseX > f_97735_ + 109 && mouseX < f_97735_ + 133 && mouseY > f_97736_ - 58 && mouseY < f_97736_ - 34) {
				guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.overped.inventory.tooltip_turn_on_ultra_it_will_make_you"), mouseX, mouseY);
				customTooltipShown = true;
			}
		}
		if (UslovieUltraProcedure.execute(entity)) {
			if (mouseX > f_97735_ + 109 && mouseX < f_97735_ + 133 && mouseY > f_97736_ - 58 && mouseY < f_97736_ - 34) {
				guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.overped.inventory.tooltip_ultra_is_already_on_use_it"), mouseX, mouseY);
				customTooltipShown = true;
			}
		}

		// Only render the default tooltip when no custom one was shown
		if (!customTooltipShown) {
			this.m_280072_(guiGraphics, mouseX, mouseY);
		}
	}


	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the shader colour and turns on blending before the images are drawn, then turns
		// blending off again after them.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The texture's size is given as the same width and height as the drawn region, so each
		// image maps once onto its area, e.g. the 234 by 87 image at -118, -6.
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		guiGraphics.m_280163_(new ResourceLocation("overped:textures/screens/op_inventory.png"), this.f_97735_ - 118, this.f_97736_ - 6, 0, 0, 234, 87, 234, 87);
		guiGraphics.m_280163_(new ResourceLocation("overped:textures/screens/inventory_clocks.png"), this.f_97735_ - 88, this.f_97736_ - 122, 0, 0, 176, 176, 176, 176);
		guiGraphics.m_280163_(new ResourceLocation("overped:textures/screens/ultra_off.png"), this.f_97735_ + 110, this.f_97736_ - 56, 0, 0, 18, 22, 18, 22);
		guiGraphics.m_280163_(new ResourceLocation("overped:textures/screens/button_why_clock.png"), this.f_97735_ - 100, this.f_97736_ - 65, 0, 0, 18, 22, 18, 22);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed here and never reaches super.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The same timer string is drawn twice with different colours, the second one pixel up and
		// left at 91, 23, so it lies over the first; both draws depend on the same condition,
		// checked anew each time.
		if (IfCraftableisanableProcedure.execute(entity)) {
			guiGraphics.m_280056_(this.f_96547_, CraftableTimerNumberProcedure.execute(entity), 92, 24, -14474461, false);
		}
		if (IfCraftableisanableProcedure.execute(entity)) {
			guiGraphics.m_280056_(this.f_96547_, CraftableTimerNumberProcedure.execute(entity), 91, 23, -11382190, false);
		}
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The texture is twice the button's height (16 = 2 × 8, 44 = 2 × 22 for the others) and
		// the second frame sits that far below the first.
		imagebutton_inv_delete_done = new ImageButton(this.f_97735_ + 84, this.f_97736_ + 73, 25, 8, 0, 0, 8,
				new ResourceLocation("overped:textures/screens/atlas/imagebutton_inv_delete_done.png"), 25, 16,
				e -> {
					// Local copies of x and y are passed along with z; sending to the server and
					// calling handleButtonAction directly means the action runs on both sides.
					int x0 = x;
					int y0 = y;
					OverpedMod.PACKET_HANDLER.sendToServer(new InventoryButtonMessage(0, x0, y0, z));
					InventoryButtonMessage.handleButtonAction(entity, 0, x0, y0, z);
				});
		this.m_142416_(imagebutton_inv_delete_done);
		imagebutton_button_live = new ImageButton(this.f_97735_ + 88, this.f_97736_ - 56, 18, 22, 0, 0, 22,
				new ResourceLocation("overped:textures/screens/atlas/imagebutton_button_live.png"), 18, 44,
				e -> {
					int x0 = x;
					int y0 = y;
					OverpedMod.PACKET_HANDLER.sendToServer(new InventoryButtonMessage(1, x0, y0, z));
					InventoryButtonMessage.handleButtonAction(entity, 1, x0, y0, z);
				});
		this.m_142416_(imagebutton_button_live);
		imagebutton_button_clock = new ImageButton(this.f_97735_ + 88, this.f_97736_ - 31, 18, 22, 0, 0, 22,
				new ResourceLocation("overped:textures/screens/atlas/imagebutton_button_clock.png"), 18, 44,
				e -> {
					int x0 = x;
					int y0 = y;
					OverpedMod.PACKET_HANDLER.sendToServer(new InventoryButtonMessage(2, x0, y0, z));
					InventoryButtonMessage.handleButtonAction(entity, 2, x0, y0, z);
				});
		this.m_142416_(imagebutton_button_clock);
		imagebutton_call_live = new ImageButton(this.f_97735_ + 88, this.f_97736_ - 81, 18, 22, 0, 0, 22,
				new ResourceLocation("overped:textures/screens/atlas/imagebutton_call_live.png"), 18, 44,
				e -> {
					int x0 = x;
					int y0 = y;
					OverpedMod.PACKET_HANDLER.sendToServer(new InventoryButtonMessage(3, x0, y0, z));
					InventoryButtonMessage.handleButtonAction(entity, 3, x0, y0, z);
				});
		this.m_142416_(imagebutton_call_live);
		imagebutton_lore_live = new ImageButton(this.f_97735_ + 110, this.f_97736_ - 81, 18, 22, 0, 0, 22,
				new ResourceLocation("overped:textures/screens/atlas/imagebutton_lore_live.png"), 18, 44,
				e -> {
					int x0 = x;
					int y0 = y;
					OverpedMod.PACKET_HANDLER.sendToServer(new InventoryButtonMessage(4, x0, y0, z));
					InventoryButtonMessage.handleButtonAction(entity, 4, x0, y0, z);
				});
		this.m_142416_(imagebutton_lore_live);
		// Placed at the same spot as the ultra_off image and the ultra hover box.
		imagebutton_ultra_live = new ImageButton(this.f_97735_ + 110, this.f_97736_ - 56, 18, 22, 0, 0, 22,
				new ResourceLocation("overped:textures/screens/atlas/imagebutton_ultra_live.png"), 18, 44,
				e -> {
					int x0 = x;
					int y0 = y;
					// The click re-checks the condition, so nothing is sent or handled when it
					// fails at the moment of clicking.
					if (UslovieNoUltraProcedure.execute(entity)) {
						OverpedMod.PACKET_HANDLER.sendToServer(new InventoryButtonMessage(5, x0, y0, z));
						InventoryButtonMessage.handleButtonAction(entity, 5, x0, y0, z);
					}
				});
		this.m_142416_(imagebutton_ultra_live);
	}

	@Override
	protected void m_181908_() {
		super.m_181908_();
		// Refreshed on every call from the entity's current state, so it can change while the
		// screen stays open; m_7856_ must have run first, as it creates the button.
		imagebutton_ultra_live.f_93624_ = UslovieNoUltraProcedure.execute(entity);
	}
}
