/*
 * Drives a running game through GameTestBase's game and player to check chunk claims end to end.
 * Claim and trust packets go out through ClaimNetworking, and results are read from
 * ClientClaimCache, break and use answers, level blocks and entities, the saved claims file across
 * a restart, and the map and trust screens clicked at computed pixel positions. A second player,
 * "Other", plays the outsider.
 */
package solralor.overped;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Game;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import solralor.overped.claim.ClaimActionPacket;
import solralor.overped.claim.ClaimData;
import solralor.overped.claim.ClaimNetworking;
import solralor.overped.claim.ClaimTrustPacket;
import solralor.overped.claim.ClientClaimCache;
import solralor.overped.client.MapScreen;
import solralor.overped.client.TrustScreen;
import solralor.overped.init.OverpedModBlocks;
import solralor.overped.init.OverpedModItems;

class ClaimTest extends GameTestBase {
	/**
	 * Each packet is followed by one game tick, so the checks after it see its result.
	 */
	private void send(Object packet) { ClaimNetworking.sendToServer(packet); game.tick(1); }

	/** The player uses the stack on the top face of the block at pos, as the game does. */
	private static InteractionResult use(ServerPlayer p, ItemStack stack, BlockPos pos) {
		p.m_21008_(InteractionHand.MAIN_HAND, stack);
		return p.f_8941_.m_7179_(p, p.m_9236_(), stack, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.f_82478_, Direction.UP, pos, false));
	}

	/** J14: claim and unclaim as the map sends them, 33 at most, only free or own chunks; trust by name; the client cache follows. */
	@Test
	void claimLimitTrustAndClientCache() {
		ServerPlayer other = game.login("Other", false);
		// Thirty-four claims are sent for chunks x = 0 to 33; with the limit at 33, only x = 0–32
		// succeed and x = 33 stays free.
		for (int x = 0; x < 34; x++)
			send(new ClaimActionPacket(x, 0, true));
		assertEquals(33, ClientClaimCache.getPlayerClaimCount());
		assertTrue(ClientClaimCache.isMine(32, 0));
		assertFalse(ClientClaimCache.isClaimed(33, 0));
		send(new ClaimActionPacket(32, 0, false));
		assertFalse(ClientClaimCache.isClaimed(32, 0));
		// Other's claim is made straight on the server data, so the two packets after it test that
		// the player can neither unclaim nor take a chunk someone else owns.
		ClaimData.get(game.server).claim(other.m_20148_(), 5, 5);
		send(new ClaimActionPacket(5, 5, false));
		send(new ClaimActionPacket(5, 5, true));
		assertEquals(other.m_20148_(), ClientClaimCache.getOwner(5, 5));
		// Trust names match regardless of case: "other" and later "OTHER" both reach the player
		// Other, while "Nobody", who never logged in, adds nothing.
		send(new ClaimTrustPacket("other", true));
		send(new ClaimTrustPacket("Nobody", true));
		assertEquals(Map.of(other.m_20148_(), "Other"), ClientClaimCache.getTrustedNames());
		send(new ClaimTrustPacket("OTHER", false));
		assertTrue(ClientClaimCache.getTrustedNames().isEmpty());
	}

	/** J14: claims are saved with the world; an owner unseen for 30 days loses them at the next login. */
	@Test
	void claimsSurviveRestartAndExpire() throws Exception {
		ServerPlayer other = game.login("Other", false);
		send(new ClaimActionPacket(1, 1, true));
		ClaimData.get(game.server).claim(other.m_20148_(), 2, 2);
		game.stop();
		File file = new File(game.server.getWorldDir(), "data/overped_claims.dat");
		try {
			CompoundTag tag = NbtIo.m_128937_(file);
			// The 31L makes the product a long, since 31 days is 2,678,400,000 ms, beyond int's
			// 2,147,483,647. Backdating Other's last-online time past 30 days makes the next login
			// drop his claim while the player's chunk (1, 1) stays.
			tag.m_128469_("data").m_128469_("lastOnline").m_128356_(other.m_20148_().toString(), System.currentTimeMillis() - 31L * 24 * 3600 * 1000);
			NbtIo.m_128944_(tag, file);
			game = Game.start();
			player = game.login("Player", true);
			game.tick(1);
			assertTrue(ClientClaimCache.isMine(1, 1));
			assertFalse(ClientClaimCache.isClaimed(2, 2));
		} finally {
			// The file is deleted even when an assertion fails, so these saved claims do not carry
			// into later tests.
			file.delete();
		}
	}

	/** J15: in a claimed chunk an untrusted non-op cannot break, place, use a chest, pour a bucket, fill a frame, name an armour stand or shoot a block; trusted, he can. */
	@Test
	void untrustedPlayerIsKeptOut() {
		ServerPlayer other = game.login("Other", false);
		Level level = player.m_9236_();
		BlockPos ground = new BlockPos(3, 63, 3), chest = new BlockPos(4, 64, 4), garbage = new BlockPos(6, 64, 6);
		level.m_46597_(chest, Blocks.f_50087_.m_49966_());
		level.m_46597_(garbage, OverpedModBlocks.GARBAGE.get().m_49966_());
		ItemFrame frame = EntityType.f_20462_.m_20615_(level);
		frame.m_6034_(2, 64, 2);
		level.m_7967_(frame);
		game.type(player, "/summon armor_stand 5 64 5");
		// The chest's box grown by 2 covers x and z from 2 to 7, which holds the stand summoned at
		// (5, 64, 5).
		ArmorStand stand = level.m_45976_(ArmorStand.class, new AABB(chest).m_82400_(2)).get(0);
		send(new ClaimActionPacket(0, 0, true));

		assertFalse(other.f_8941_.m_9280_(ground));
		assertEquals(InteractionResult.FAIL, use(other, new ItemStack(OverpedModItems.GARBAGE.get()), ground));
		assertEquals(InteractionResult.FAIL, use(other, new ItemStack(Items.f_42447_), ground));
		assertEquals(InteractionResult.FAIL, use(other, ItemStack.f_41583_, chest));
		assertTrue(level.m_8055_(ground.m_7494_()).m_60795_());
		other.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42447_));
		other.m_36157_(frame, InteractionHand.MAIN_HAND);
		assertTrue(frame.m_31822_().m_41619_());
		// The arrow, owned by Other, starts above the garbage block moving straight down; three
		// ticks later the block must still stand.
		Arrow arrow = EntityType.f_20548_.m_20615_(level);
		arrow.m_5602_(other);
		arrow.m_6034_(6.5, 66, 6.5);
		arrow.m_20256_(new Vec3(0, -1, 0));
		level.m_7967_(arrow);
		game.tick(3);
		assertTrue(level.m_8055_(garbage).m_60713_(OverpedModBlocks.GARBAGE.get()));
		other.m_21008_(InteractionHand.OFF_HAND, new ItemStack(Items.NAME_TAG).m_41714_(Component.m_237113_("Bob")));
		other.m_36157_(stand, InteractionHand.OFF_HAND);
		assertFalse(stand.m_8077_());
		stand.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42403_)); // J15: nor take its equipment
		other.f_8906_.handleInteractAt(stand, InteractionHand.MAIN_HAND, Vec3.f_82478_);
		assertSame(Items.f_42403_, stand.m_21205_().m_41720_());

		send(new ClaimTrustPacket("Other", true));
		other.m_36157_(frame, InteractionHand.MAIN_HAND);
		assertFalse(frame.m_31822_().m_41619_());
		assertTrue(other.f_8941_.m_9280_(ground));
		assertNotEquals(InteractionResult.FAIL, use(other, new ItemStack(OverpedModItems.GARBAGE.get()), ground.m_7495_()));
		other.m_36157_(stand, InteractionHand.OFF_HAND);
		assertTrue(stand.m_8077_());
	}

	/** J15: an explosion on a claim's edge takes blocks only outside the claim. */
	@Test
	void explosionsSpareClaimedChunks() {
		Level level = player.m_9236_();
		send(new ClaimActionPacket(0, 0, true));
		// The blast at (0, 63, 8) with power 3 reaches both sides of the border between x = -1 and
		// x = 0; only the block in claimed chunk 0 survives.
		level.m_254849_(null, 0, 63, 8, 3, Level.ExplosionInteraction.TNT);
		assertFalse(level.m_8055_(new BlockPos(0, 63, 8)).m_60795_());
		assertTrue(level.m_8055_(new BlockPos(-1, 63, 8)).m_60795_());
	}

	/** J15: op players and unclaimed chunks are not guarded; chunks round down (x -1 is chunk -1). */
	@Test
	void onlyClaimedOverworldChunksAreGuarded() {
		ServerPlayer other = game.login("Other", false);
		send(new ClaimActionPacket(0, 0, true));
		// Chunk coordinates round down: x = 16 is chunk 1, and x = -1 is chunk -1 rather than the
		// 0 that truncating division would give, so both positions lie outside the claim.
		assertTrue(other.f_8941_.m_9280_(new BlockPos(16, 63, 0)));
		assertTrue(other.f_8941_.m_9280_(new BlockPos(-1, 63, -1)));
		// With op level 2, Other may break blocks even inside the claimed chunk (0, 0).
		game.server.setOp("Other", 2);
		assertTrue(other.f_8941_.m_9280_(new BlockPos(0, 63, 0)));
	}

	/** J40: key M opens the map; a left click claims the chunk under the cursor, a right click unclaims it; the trust screen adds and kicks by name. */
	@Test
	void mapAndTrustScreens() {
		Minecraft mc = game.mc;
		game.login("Other", false);
		mc.m_91152_(null);
		mc.press(GLFW.GLFW_KEY_M);
		assertInstanceOf(MapScreen.class, mc.f_91080_);
		// The map is a 340 by 280 panel centred in the window, with 14-pixel cells starting at
		// (left + 10, top + 42). Column 10, row 6 is chunk (0, 0), and the + 7 aims at the cell's
		// centre; with a width of 854, left is 257 and the click lands at x = 414.
		int w = mc.m_91268_().m_85445_(), h = mc.m_91268_().m_85446_(), left = (w - 340) / 2, top = (h - 280) / 2;
		mc.click(left + 10 + 10 * 14 + 7, top + 42 + 6 * 14 + 7);
		game.tick(1);
		assertTrue(ClientClaimCache.isMine(0, 0));
		assertTrue(mc.render(0, 0).texts.contains("Claims: 1/33"));
		// Mouse button 0 on column 11 claims chunk (1, 0), and button 1 on column 10 unclaims
		// chunk (0, 0).
		mc.f_91080_.m_6375_(left + 10 + 11 * 14 + 7, top + 42 + 6 * 14 + 7, 0);
		mc.f_91080_.m_6375_(left + 10 + 10 * 14 + 7, top + 42 + 6 * 14 + 7, 1);
		game.tick(1);
		assertFalse(ClientClaimCache.isClaimed(0, 0));
		assertTrue(ClientClaimCache.isMine(1, 0));

		mc.click(left + 340 - 100, top + 280 - 16);
		assertInstanceOf(TrustScreen.class, mc.f_91080_);
		left = (w - 260) / 2;
		top = (h - 240) / 2;
		mc.click(left + 20, top + 40);
		mc.type("Other!");
		mc.press(GLFW.GLFW_KEY_ENTER);
		game.tick(1);
		assertTrue(mc.render(0, 0).texts.contains("Other"));
		// The click at (left + 232, top + 68) removes Other from the trusted list, leaving its
		// empty-list text.
		mc.click(left + 8 + 244 - 20, top + 60 + 8);
		game.tick(1);
		assertTrue(mc.render(0, 0).texts.contains("No trusted players"));
	}
}
