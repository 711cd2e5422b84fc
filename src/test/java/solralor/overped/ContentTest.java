package solralor.overped;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ComparatorBlock;
import net.minecraft.world.level.block.RepeaterBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

import solralor.overped.block.ConcentratorBlock;
import solralor.overped.block.OakLogBlock;
import solralor.overped.block.entity.ConcentratorBlockEntity;
import solralor.overped.init.OverpedModBlocks;
import solralor.overped.init.OverpedModItems;
import solralor.overped.init.OverpedModMobEffects;
import solralor.overped.network.InventoryButtonMessage;
import solralor.overped.world.inventory.ConcentratorGuiMenu;
import solralor.overped.world.inventory.StorageMenu;

class ContentTest extends GameTestBase {
	private Level level() { return player.m_9236_(); }

	/** The player uses the stack on a face of the block at pos, as the game does. */
	private InteractionResult useOn(ItemStack stack, BlockPos pos, Direction face) {
		player.m_21008_(InteractionHand.MAIN_HAND, stack);
		return player.f_8941_.m_7179_(player, level(), stack, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.f_82478_, face, pos, false));
	}

	/** The player uses the stack aimed at nothing. */
	private void use(ItemStack stack) {
		player.m_21008_(InteractionHand.MAIN_HAND, stack);
		player.f_8941_.m_6261_(player, level(), stack, InteractionHand.MAIN_HAND);
	}

	private static int tooltipLines(Item item) {
		List<Component> lines = new ArrayList<>();
		item.m_7373_(new ItemStack(item), null, lines, TooltipFlag.f_256752_);
		return lines.size();
	}

	/** J9: lava beside the player under open sky becomes volcanic block; roofed or far lava stays. */
	@Test
	void lavaNearPlayersTurnsVolcanic() {
		BlockPos open = new BlockPos(3, 63, 3), roofed = new BlockPos(-3, 63, -3), far = new BlockPos(60, 63, 0);
		for (BlockPos p : List.of(open, roofed, far))
			level().m_46597_(p, Blocks.f_49991_.m_49966_());
		level().m_46597_(roofed.m_6630_(2), Blocks.f_50069_.m_49966_());
		game.tick(200);
		assertSame(OverpedModBlocks.VOLCANIC_BLOCK.get(), level().m_8055_(open).m_60734_());
		assertSame(Blocks.f_49991_, level().m_8055_(roofed).m_60734_());
		assertSame(Blocks.f_49991_, level().m_8055_(far).m_60734_());
	}

	/** J26: immortal adds 0.5 health a tick, 0.2 on every hurt and 10 more for an explosion. */
	@Test
	void immortalHealsEachTickAndOnHurt() {
		player.m_7292_(new MobEffectInstance(OverpedModMobEffects.IMMORTAL.get(), 1000));
		player.m_21153_(10);
		game.tick(2);
		assertEquals(11F, player.m_21223_(), 0.01);
		player.m_6469_(level().m_269111_().m_269341_(), 4);
		assertEquals(7.2F, player.m_21223_(), 0.01);
		player.m_6469_(level().m_269111_().m_269036_(null, null), 4);
		assertEquals(13.4F, player.m_21223_(), 0.01);
	}

	/** J27: drinking poison takes 32 ticks, then Poison VI for 333 ticks, the long immortality gone, a bottle in hand. */
	@Test
	void poisonDrinkLeavesBottle() {
		player.m_7292_(new MobEffectInstance(OverpedModMobEffects.IMMORTAL.get(), 1000));
		use(new ItemStack(OverpedModItems.POISON.get()));
		game.tick(31);
		assertFalse(player.m_21023_(MobEffects.f_19614_));
		game.tick(1);
		MobEffectInstance poison = player.m_21124_(MobEffects.f_19614_);
		assertEquals(5, poison.m_19564_());
		assertTrue(poison.m_19557_() > 330);
		MobEffectInstance immortal = player.m_21124_(OverpedModMobEffects.IMMORTAL.get());
		assertTrue(immortal == null || immortal.m_19557_() <= 333);
		assertSame(Items.f_42590_, player.m_21205_().m_41720_());
	}

	/** J28: the transistor swaps repeater and comparator, piston and sticky piston, keeping facing and power; one spent a swap. */
	@Test
	void transistorSwapsDiodesAndPistons() {
		BlockPos r = new BlockPos(2, 64, 2), p = new BlockPos(4, 64, 2);
		level().m_46597_(r, Blocks.f_50146_.m_49966_().m_61124_(RepeaterBlock.f_54117_, Direction.EAST).m_61124_(RepeaterBlock.f_52496_, true));
		level().m_46597_(p, Blocks.f_50039_.m_49966_().m_61124_(BlockStateProperties.f_61372_, Direction.UP));
		ItemStack t = new ItemStack(OverpedModItems.TRANSISTOR.get(), 3);
		useOn(t, r, Direction.UP);
		BlockState s = level().m_8055_(r);
		assertSame(Blocks.f_50328_, s.m_60734_());
		assertEquals(Direction.EAST, s.m_61143_(ComparatorBlock.f_54117_));
		assertTrue(s.m_61143_(ComparatorBlock.f_52496_));
		useOn(t, r, Direction.UP);
		assertSame(Blocks.f_50146_, level().m_8055_(r).m_60734_());
		useOn(t, p, Direction.UP);
		assertSame(Blocks.f_50032_, level().m_8055_(p).m_60734_());
		assertEquals(Direction.UP, level().m_8055_(p).m_61143_(BlockStateProperties.f_61372_));
		assertEquals(0, t.m_41613_());
		assertTrue(level().events.stream().anyMatch(e -> e.startsWith("particle minecraft:electric_spark")));
	}

	/** J28: the off-hand use that follows a main-hand swap swaps nothing back. */
	@Test
	void transistorIgnoresTheOffHandUse() {
		BlockPos p = new BlockPos(4, 64, 2);
		level().m_46597_(p, Blocks.f_50039_.m_49966_());
		ItemStack t = new ItemStack(OverpedModItems.TRANSISTOR.get(), 2);
		useOn(t, p, Direction.UP);
		player.f_8941_.m_7179_(player, level(), player.m_21206_(), InteractionHand.OFF_HAND, new BlockHitResult(Vec3.f_82478_, Direction.UP, p, false));
		assertSame(Blocks.f_50032_, level().m_8055_(p).m_60734_());
		assertEquals(1, t.m_41613_());
	}

	/** J28: other blocks and other items swap nothing and spend nothing; a creative player spends none. */
	@Test
	void transistorLeavesOtherBlocksAndCreativeKeepsIt() {
		BlockPos r = new BlockPos(2, 64, 2);
		level().m_46597_(r, Blocks.f_50146_.m_49966_());
		ItemStack t = new ItemStack(OverpedModItems.TRANSISTOR.get(), 2);
		assertEquals(InteractionResult.SUCCESS, useOn(t, r.m_7495_(), Direction.UP));
		assertSame(Blocks.f_50069_, level().m_8055_(r.m_7495_()).m_60734_());
		useOn(new ItemStack(Items.f_42484_), r, Direction.UP);
		assertSame(Blocks.f_50146_, level().m_8055_(r).m_60734_());
		player.m_143403_(GameType.CREATIVE);
		useOn(t, r, Direction.UP);
		assertSame(Blocks.f_50328_, level().m_8055_(r).m_60734_());
		assertEquals(2, t.m_41613_());
	}

	/** J35: each of the 15 overped blocks places from its item; the log takes the face's axis; the concentrator faces the player, has its block entity and opens its GUI. */
	@Test
	void blocksPlaceFromTheirItems() {
		List<Block> blocks = ForgeRegistries.BLOCKS.getValues().stream().filter(b -> ForgeRegistries.BLOCKS.getKey(b).m_135827_().equals("overped")).toList();
		assertEquals(15, blocks.size());
		int x = -20;
		for (Block b : blocks) {
			useOn(new ItemStack(b.m_5456_()), new BlockPos(x, 63, 8), Direction.UP);
			assertSame(b, level().m_8055_(new BlockPos(x, 64, 8)).m_60734_(), b.toString());
			x += 2;
		}
		useOn(new ItemStack(OverpedModItems.OAK_LOG.get()), new BlockPos(0, 64, 8), Direction.EAST);
		assertEquals(Direction.Axis.X, level().m_8055_(new BlockPos(1, 64, 8)).m_61143_(OakLogBlock.AXIS));
		player.m_146922_(90);
		BlockPos c = new BlockPos(0, 64, 10);
		useOn(new ItemStack(OverpedModItems.CONCENTRATOR.get()), c.m_7495_(), Direction.UP);
		assertEquals(Direction.EAST, level().m_8055_(c).m_61143_(ConcentratorBlock.FACING));
		assertInstanceOf(ConcentratorBlockEntity.class, level().m_7702_(c));
		useOn(ItemStack.f_41583_, c, Direction.UP);
		ConcentratorGuiMenu menu = assertInstanceOf(ConcentratorGuiMenu.class, player.f_36096_);
		assertEquals(List.of(0, 64, 10), List.of(menu.x, menu.y, menu.z));
	}

	/** J35: garbage placed in the air falls, and hit it breaks dropping itself; cobblestone gives 1 to 3 XP; overidium has its tooltip. */
	@Test
	void garbageFallsAndBreaksCobblestoneGivesXp() {
		BlockPos pillar = new BlockPos(2, 66, 2), landed = new BlockPos(3, 64, 2);
		level().m_46597_(pillar, Blocks.f_50069_.m_49966_());
		useOn(new ItemStack(OverpedModItems.GARBAGE.get()), pillar, Direction.EAST);
		assertTrue(level().m_8055_(new BlockPos(3, 66, 2)).m_60795_());
		assertSame(OverpedModBlocks.GARBAGE.get(), level().m_8055_(landed).m_60734_());
		player.f_8941_.attack(landed);
		assertTrue(level().m_8055_(landed).m_60795_());
		assertTrue(level().entityList().stream().anyMatch(e -> e instanceof ItemEntity i && i.m_32055_().m_41720_() == OverpedModItems.GARBAGE.get()));
		level().m_46597_(landed, OverpedModBlocks.COBBLESTONE.get().m_49966_());
		int xp = player.f_36079_;
		player.f_8941_.m_9280_(landed);
		assertTrue(player.f_36079_ - xp >= 1 && player.f_36079_ - xp <= 3);
		assertEquals(3, tooltipLines(OverpedModItems.OVERIDIUM_BLOCK.get()));
	}

	/** J36: item tooltips; the kuwand clears the warning flag; the storage module opens its storage; the circuit board is eaten. */
	@Test
	void itemsUseAndTooltips() {
		assertEquals(6, tooltipLines(OverpedModItems.ALARM_CLOCK.get()));
		assertEquals(4, tooltipLines(OverpedModItems.PRINTED_CIRCUIT_BOARD.get()));
		player.getPersistentData().m_128379_("warning", true);
		use(new ItemStack(OverpedModItems.KUWAND.get()));
		assertFalse(player.getPersistentData().m_128471_("warning"));
		player.m_150109_().m_6836_(1, new ItemStack(Items.f_42446_, 5));
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(OverpedModItems.STORAGE_MODULE.get()));
		game.mc.useItem(InteractionHand.MAIN_HAND);
		assertInstanceOf(StorageMenu.class, player.f_36096_);
		clickSlot(55, 0); // hotbar slot 1's 5: one into storage slot 0 by a right click, the rest into slot 1; kept when reopened
		clickSlot(0, 1);
		clickSlot(1, 0);
		game.mc.press(256);
		game.mc.useItem(InteractionHand.MAIN_HAND);
		assertEquals(List.of(1, 4), List.of(player.f_36096_.m_38853_(0).m_7993_().m_41613_(), player.f_36096_.m_38853_(1).m_7993_().m_41613_()));
		use(new ItemStack(OverpedModItems.PRINTED_CIRCUIT_BOARD.get(), 2));
		game.tick(32);
		assertEquals(1, player.m_21205_().m_41613_());
	}

	/** J36: the ULTRA button gives ultra for 60 s, and not again while it lasts. */
	@Test
	void ultraButtonOnlyWithoutUltra() {
		OverpedMod.PACKET_HANDLER.sendToServer(new InventoryButtonMessage(5, 0, 64, 0));
		game.tick(1); // the message arrives at the tick's start, which then counts down one
		assertEquals(1200 - 1, player.m_21124_(OverpedModMobEffects.ULTRA.get()).m_19557_());
		game.tick(10);
		OverpedMod.PACKET_HANDLER.sendToServer(new InventoryButtonMessage(5, 0, 64, 0));
		game.tick(1);
		assertEquals(1200 - 12, player.m_21124_(OverpedModMobEffects.ULTRA.get()).m_19557_());
	}

	/** J49: the tab overped:over_ped lists the mod's 60 blocks and items, the broken clock as its icon. */
	@Test
	void creativeTabListsTheModsItems() {
		CreativeModeTab tab = ForgeRegistries.CREATIVE_MODE_TABS.getValue(new ResourceLocation("overped", "over_ped"));
		List<Item> items = tab.m_261225_().stream().map(ItemStack::m_41720_).toList();
		assertEquals(60, items.size());
		assertTrue(items.contains(OverpedModItems.CONCENTRATOR.get()) && items.contains(OverpedModItems.DRONEPED_SPAWN_EGG.get()));
		assertFalse(items.contains(Items.f_41852_));
		assertSame(OverpedModItems.BROKEN_CLOCK.get(), tab.m_40787_().m_41720_());
	}
}
