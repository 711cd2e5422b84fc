package solralor.overped;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

import solralor.overped.block.entity.ConcentratorBlockEntity;
import solralor.overped.capability.QuestProgressProvider;
import solralor.overped.client.gui.InventoryPasswordScreen;
import solralor.overped.client.gui.InventoryScreen;
import solralor.overped.client.gui.QuestProgressScreen;
import solralor.overped.client.gui.WarningScreen;
import solralor.overped.client.renderer.AirplaneRenderer;
import solralor.overped.entity.AirplaneEntity;
import solralor.overped.init.OverpedModMobEffects;
import solralor.overped.world.inventory.InventoryMenu;

class GuiTest extends GameTestBase {
	// The inventory image is 0x0, so its origin is the middle of the 427x240 window.
	static final int L = 213, T = 120;

	Minecraft mc() { return game.mc; }

	/** Opens the OverPED inventory with the inventory key, the warning already read. */
	InventoryMenu openInventory() {
		player.getPersistentData().m_128379_("warning", true);
		mc().m_91152_(null);
		mc().press(69);
		return (InventoryMenu) player.f_36096_;
	}

	void click(String label) {
		for (var w : mc().f_91080_.m_6702_())
			if (w instanceof AbstractWidget b && b.m_6035_().getString().equals(label)) { mc().click(b.m_252754_() + 1, b.m_252907_() + 1); return; }
		fail("no button " + label);
	}

	void code(String digits) {
		mc().type(digits);
		mc().press(257);
		game.tick(1);
	}

	/** J7: openinv shows the warning until its OK is pressed; the OK opens the inventory on both sides, Escape closes it (the locked slots stay), and the key opens it from then on. */
	@Test
	void openinvWarnsFirstThenTheKeyOpensTheInventory() {
		game.type(player, "/openinv");
		assertInstanceOf(WarningScreen.class, mc().f_91080_);
		assertTrue(mc().render(0, 0).texts.contains("WARNING!"));
		mc().click(L - 20, T + 50);
		game.tick(1);
		assertTrue(player.getPersistentData().m_128471_("warning"));
		assertInstanceOf(InventoryMenu.class, player.f_36096_);
		assertInstanceOf(InventoryMenu.class, mc().f_91074_.f_36096_);
		assertInstanceOf(InventoryScreen.class, mc().f_91080_);
		mc().press(256);
		game.tick(1);
		assertNull(mc().f_91080_);
		assertSame(player.f_36095_, player.f_36096_);
		assertEquals(solralor.overped.init.OverpedModItems.LOCKED.get(), player.m_150109_().m_8020_(9).m_41720_());
		mc().press(69);
		assertInstanceOf(InventoryScreen.class, mc().f_91080_);
		assertInstanceOf(InventoryMenu.class, player.f_36096_);
	}

	/** J7 rules: creative players and the switched-off regime get the vanilla inventory. */
	@Test
	void vanillaInventoryInCreativeOrWhenSwitchedOff() {
		player.getPersistentData().m_128379_("warning", true);
		game.type(player, "/gamerule overpedinventory false");
		mc().m_91152_(null);
		mc().press(69);
		assertInstanceOf(net.minecraft.client.gui.screens.inventory.InventoryScreen.class, mc().f_91080_);
		game.type(player, "/gamerule overpedinventory true");
		player.m_143403_(net.minecraft.world.level.GameType.CREATIVE);
		mc().m_91152_(null);
		mc().press(69);
		assertInstanceOf(net.minecraft.client.gui.screens.inventory.InventoryScreen.class, mc().f_91080_);
		game.type(player, "/openinv");
		assertFalse(player.f_36096_ instanceof InventoryMenu);
	}

	/** J44: the free crafting table, clicked out into the hotbar, comes back 18 s later, with its countdown on the screen; slot 34 takes nothing, the delete button deletes slot 35's stack; tooltips. */
	@Test
	void inventoryCraftingTableDeleteAndTooltips() {
		player.m_150109_().m_6836_(1, new ItemStack(Items.f_42446_, 5));
		InventoryMenu menu = openInventory();
		game.tick(1);
		assertEquals(Blocks.f_50091_.m_5456_(), menu.getSlots().get(34).m_7993_().m_41720_());
		clickSlot(33, 0); // slot 34's table into hotbar slot 0
		clickSlot(62, 0);
		clickSlot(63, 0); // hotbar slot 1's stack: not into slot 34, into slot 35
		clickSlot(33, 0);
		clickSlot(34, 0);
		assertEquals(5, menu.getSlots().get(35).m_7993_().m_41613_());
		mc().click(L + 90, T + 76);
		game.tick(3);
		assertTrue(menu.getSlots().get(35).m_7993_().m_41619_());
		assertEquals(Blocks.f_50091_.m_5456_(), player.m_150109_().m_8020_(0).m_41720_());
		assertTrue(mc().render(0, 0).texts.contains("358"));
		game.tick(358);
		assertTrue(menu.getSlots().get(34).m_7993_().m_41619_());
		game.tick(1);
		assertEquals(Blocks.f_50091_.m_5456_(), menu.getSlots().get(34).m_7993_().m_41720_());
		assertFalse(mc().render(0, 0).texts.contains("0"));
		assertTrue(mc().render(L + 100, T + 60).texts.contains("Remove unnecessary things"));
		assertTrue(mc().render(L + 95, T + 25).texts.contains("Free craftables"));
	}

	/** J44: ULTRA once, then the button hides and its tooltip says so; the clock and call buttons open their screens. */
	@Test
	void ultraAndClockButtons() {
		openInventory();
		assertTrue(mc().render(L + 120, T - 45).texts.contains("Turn on ULTRA, it will make you..."));
		mc().click(L + 115, T - 50);
		game.tick(1);
		assertTrue(player.m_21023_(OverpedModMobEffects.ULTRA.get()));
		assertTrue(mc().render(L + 120, T - 45).texts.contains("ULTRA is already on, use it"));
		mc().click(L + 92, T - 25);
		game.tick(1);
		assertInstanceOf(QuestProgressScreen.class, mc().f_91080_);
		openInventory();
		mc().click(L + 92, T - 75);
		assertInstanceOf(solralor.overped.client.gui.CallCenterScreen.class, mc().f_91080_);
	}

	/** J43: the quest screen shows the player's progress, each clock with its icon. */
	@Test
	void questScreenShowsProgressAndIcons() {
		player.getCapability(QuestProgressProvider.QUEST_PROGRESS).ifPresent(q -> q.setProgress("holographic_clock", 12));
		game.type(player, "/overped clock progress");
		game.tick(1);
		assertInstanceOf(QuestProgressScreen.class, mc().f_91080_);
		java.util.List<String> texts = new java.util.ArrayList<>(), images = new java.util.ArrayList<>();
		for (int page = 0; page < 7; page++) {
			var g = mc().render(0, 0);
			texts.addAll(g.texts);
			images.addAll(g.images);
			mc().press(262);
		}
		assertTrue(texts.contains("12 / 1000"));
		assertTrue(images.contains("overped:textures/gui/holographic_clock.png"));
		assertTrue(images.contains("overped:textures/gui/clock_of_seven_curses.png"));
	}

	/** J45: the live button opens the keypad over the inventory; a code runs its commands for the player on the server. */
	@Test
	void keypadCodesRunCommandsOnTheServer() {
		openInventory();
		mc().click(L + 92, T - 50);
		game.tick(5);
		assertInstanceOf(InventoryPasswordScreen.class, mc().f_91080_);
		code("1234");
		assertTrue(mc().m_91106_().played.contains("overped:onetwothree"));
		assertInstanceOf(InventoryScreen.class, mc().f_91080_);
		mc().m_91152_(new InventoryPasswordScreen(null));
		player.m_6021_(80, 64, -160);
		code("666");
		assertEquals(Level.f_46429_, player.m_9236_().m_46472_());
		assertEquals(10, (int) player.m_20185_());
		assertEquals(-20, (int) player.m_20189_());
	}

	/** J45 rules: a wrong code hurts and taunts; the control panel shows the immortal state, teleports with a cooldown, opens the journal. */
	@Test
	void keypadWrongCodeControlPanelAndTeleportCooldown() {
		mc().m_91152_(new InventoryPasswordScreen(null));
		float health = player.m_21223_();
		code("5");
		assertTrue(player.m_21223_() < health);
		assertFalse(mc().f_91074_.messages.isEmpty());
		code("33368687");
		assertTrue(mc().render(0, 0).texts.contains("Immortal: " + (player.m_21023_(OverpedModMobEffects.IMMORTAL.get()) ? "ON" : "OFF")));
		click("Teleport");
		click("This world");
		mc().click(140, 112);
		mc().type("100 70 -200");
		click("Teleport");
		game.tick(1);
		assertEquals(100, (int) player.m_20185_());
		mc().m_91152_(new InventoryPasswordScreen(null));
		code("33368687");
		click("Teleport");
		click("This world");
		mc().click(140, 112);
		mc().type("0 70 0");
		click("Teleport");
		assertTrue(mc().f_91074_.messages.stream().anyMatch(m -> m.contains("Cooldown: 59")));
		mc().m_91152_(new InventoryPasswordScreen(null));
		code("33368687");
		click("Journal");
		assertInstanceOf(solralor.overped.intro.IntroScreen.class, mc().f_91080_);
	}

	// J45: Other world's Connect joins the address typed.
	@Test
	void keypadOtherWorldConnectsToTheTypedAddress() {
		mc().m_91152_(new InventoryPasswordScreen(null));
		code("33368687");
		click("Teleport");
		click("Other world");
		mc().click(140, 112);
		mc().type("127.0.0.1:25601");
		click("Connect");
		assertEquals("127.0.0.1:25601", ((net.minecraft.client.gui.screens.ConnectScreen) mc().f_91080_).address.toString());
	}

	/** J47: each frame runs the seven entity renderers (models and clips) and the concentrator renderer. */
	@Test
	void renderersRunOverTheFrames() {
		Minecraft mc = mc();
		for (String id : new String[] {"droneped", "droneped_im", "droneped_secsys", "droneped_anfira", "droneped_load", "droneped_fly", "airplane"})
			game.type(player, "/summon overped:" + id + " ~ ~10 ~");
		game.type(player, "/setblock ~2 ~ ~ overped:concentrator");
		assertEquals(7, mc.f_91073_.entityList().stream().filter(e -> mc.m_91290_().m_114382_(e) != null).count());
		AirplaneEntity plane = (AirplaneEntity) mc.f_91073_.entityList().stream().filter(e -> e instanceof AirplaneEntity).findFirst().get();
		game.tick(3);
		mc.render(0, 0);
		float pose = ((AirplaneRenderer) mc.m_91290_().m_114382_(plane)).m_7200_().bone7.f_104203_;
		game.tick(10);
		mc.render(0, 0);
		assertNotEquals(pose, ((AirplaneRenderer) mc.m_91290_().m_114382_(plane)).m_7200_().bone7.f_104203_);
		assertTrue(((ConcentratorBlockEntity) mc.f_91073_.m_7702_(new BlockPos(2, 64, 0))).animationState0.m_216984_());
	}
}
