package solralor.overped;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

import solralor.overped.optimization.TpsClientCache;
import solralor.overped.util.BaseScanner;
import solralor.overped.world.OverpedBiomeSource;

import org.junit.jupiter.api.Test;

class WorldTest extends GameTestBase {
    private ServerLevel level() { return (ServerLevel) player.m_9236_(); }
    private Block block(int x, int y, int z) { return level().m_8055_(new BlockPos(x, y, z)).m_60734_(); }
    private Mob zombie(String at) {
        game.type(player, "/summon minecraft:zombie " + at);
        List<Zombie> all = level().m_6443_(Zombie.class, new AABB(-1e6, -100, -1e6, 1e6, 400, 1e6), e -> true);
        return all.get(all.size() - 1);
    }
    private static boolean locked(ItemStack s) { return s.m_41783_() != null && s.m_41783_().m_128471_("solralor_locked_slot"); }

    /** J12, J8: main slots become locked placeholders and their items go to the hotbar; the game rule turns it off, refusing a value not true or false. */
    @Test
    void noSlotsRegimeAndItsGameRule() {
        player.m_150109_().m_6836_(20, new ItemStack(Items.f_42499_, 5));
        game.tick(1);
        assertTrue(locked(player.m_150109_().m_8020_(20)));
        assertTrue(locked(player.m_150109_().f_35975_.get(0)));
        assertEquals(Items.f_42499_, player.m_150109_().m_8020_(0).m_41720_());
        game.type(player, "/gamerule overpedinventory maybe");
        game.tick(1);
        assertTrue(told().contains("Invalid boolean") && locked(player.m_150109_().m_8020_(20)));
        game.type(player, "/gamerule overpedinventory false");
        game.tick(1);
        assertTrue(player.m_150109_().m_8020_(20).m_41619_());
        assertTrue(player.m_150109_().f_35975_.get(0).m_41619_());
    }

    /** J12: pickups go into the hotbar; with a full hotbar the item stays; a placeholder cannot be tossed. */
    @Test
    void pickupsOnlyIntoTheHotbar() {
        game.tick(1);
        ItemEntity bone = new ItemEntity(level(), player.m_20185_(), player.m_20186_(), player.m_20189_(), new ItemStack(Items.f_42499_, 3));
        level().m_7967_(bone);
        game.tick(20);
        assertTrue(bone.m_213877_());
        assertEquals(3, player.m_150109_().m_8020_(0).m_41613_());
        for (int i = 0; i < 9; i++) player.m_150109_().m_6836_(i, new ItemStack(Items.f_42517_, 64));
        ItemEntity flint = new ItemEntity(level(), player.m_20185_(), player.m_20186_(), player.m_20189_(), new ItemStack(Items.f_42484_));
        level().m_7967_(flint);
        game.tick(20);
        assertFalse(flint.m_213877_());
        assertNull(player.m_36176_(player.m_150109_().m_8020_(20).m_41777_(), true));
    }

    @Test // J12: leaving the End is no death: the hotbar stays
    void endReturnKeepsTheHotbar() {
        player.m_150109_().m_6836_(0, new ItemStack(Items.f_42499_, 5));
        assertEquals(5, game.respawn(player, true).m_150109_().m_8020_(0).m_41613_());
    }

    /** J13: a dying player drops the whole inventory. */
    @Test
    void deathDropsEverything() {
        player.m_150109_().m_6836_(3, new ItemStack(Items.f_42499_, 7));
        player.m_150109_().f_35976_.set(0, new ItemStack(Items.f_42484_, 2));
        player.m_6469_(player.m_9236_().m_269111_().m_269075_(game.login("Other", false)), 1000);
        List<ItemEntity> drops = level().m_45976_(ItemEntity.class, new AABB(player.m_20183_()).m_82400_(3));
        assertEquals(2, drops.size());
        assertTrue(player.m_150109_().m_8020_(3).m_41619_() && player.m_150109_().f_35976_.get(0).m_41619_());
    }

    /** J22: chunks loaded beyond ±40 000 are emptied, unless a player stands within two chunks. */
    @Test
    void chunksBeyondTheEdgeLoadEmpty() {
        game.type(player, "/tp @s 50000 64 0");
        game.tick(1);
        assertEquals(Blocks.f_50016_, block(50000 + 48, 10, 0));
        assertEquals(Blocks.f_50069_, block(50000 + 32, 10, 0));
        game.type(player, "/tp @s 39900 64 0");
        game.tick(1);
        assertEquals(Blocks.f_50069_, block(39900 + 48, 10, 0));
    }

    @Test // J22: a chest in a chunk emptied beyond the edge leaves no container behind
    void edgeChunkLosesItsContainers() {
        game.type(player, "/setblock 50048 64 0 chest");
        game.type(player, "/tp @s 50000 64 0");
        game.tick(1);
        assertNull(level().m_7702_(new BlockPos(50048, 64, 0)));
    }

    /** J23: fire lit in an obsidian frame opens a portal and nether corruption spreads from it. */
    @Test
    void litPortalCorruptsTheLand() {
        game.type(player, "/fill 20 64 0 23 68 0 obsidian");
        game.type(player, "/fill 21 65 0 22 67 0 air");
        game.type(player, "/setblock 21 65 0 fire");
        assertEquals(Blocks.f_50142_, block(22, 67, 0));
        assertTrue(level().m_204166_(new BlockPos(21, 65, 0)).m_203373_(new ResourceLocation("nether_wastes")));
        game.tick(40 * 16 + 1);
        assertTrue(level().events.stream().anyMatch(e -> e.startsWith("particle minecraft:")));
        assertTrue(level().m_204166_(new BlockPos(21 + 16, 65, 0)).m_203373_(new ResourceLocation("nether_wastes")));
    }

    /** J48: the overworld's biomes are overped's; the glaciers tree is placed with its decorators. */
    @Test
    void overpedBiomesAndDecoratedTrees() {
        assertTrue(level().m_204166_(new BlockPos(12000, 64, 0)).m_203373_(new ResourceLocation("overped:black_and_white")));
        assertTrue(level().m_204166_(new BlockPos(-9708, 64, 7052)).m_203373_(new ResourceLocation("overped:glaciers")));
        assertTrue(ForgeRegistries.TREE_DECORATOR_TYPES.containsKey(new ResourceLocation("overped:glaciers_tree_trunk_decorator")));
        game.type(player, "/place feature overped:glaciers_tree 5 64 5");
        assertEquals(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("overped:oak_log")), block(5, 64, 5));
        int ice = 0;
        for (int y = 64; y < 70; y++) for (int[] d : new int[][] {{1, 0}, {-1, 0}, {0, 1}, {0, -1}}) if (block(5 + d[0], y, 5 + d[1]) == Blocks.f_50568_) ice++;
        assertTrue(ice > 0);
    }

    // J48: the biome source codec goes in before the registry is frozen
    @Test
    void biomeSourceCodecIsRegistered() {
        assertSame(OverpedBiomeSource.CODEC, BuiltInRegistries.f_256737_.m_7745_(new ResourceLocation("overped:overped_biome_source")));
    }

    /** J20: a monster seeks and breaks a block entity (a chest) near it, dodges arrows half the time, ignores fire and throws TNT at its attacker. */
    @Test
    void monstersHuntBlocksAndThrowTnt() {
        game.type(player, "/setblock 8 64 8 minecraft:chest");
        Mob z = zombie("5 64 8");
        assertTrue(z.m_20068_());
        game.tick(80);
        assertEquals(Blocks.f_50016_, block(8, 64, 8));
        for (int i = 0; i < 20; i++) {
            game.type(player, "/summon arrow " + (z.m_20185_() - 1.5) + " " + (z.m_20186_() + 1) + " " + z.m_20189_() + " {Motion:[0.4d,0.0d,0.0d]}");
            game.tick(8);
        }
        int dodged = level().m_45976_(Arrow.class, new AABB(z.m_20183_()).m_82400_(50)).size();
        assertTrue(dodged > 0 && dodged < 20, dodged + " of 20 arrows dodged");
        float hp = z.m_21223_();
        z.m_6469_(DamageSources.of(DamageTypes.f_268631_, null, null), 5);
        assertEquals(hp, z.m_21223_());
        z.m_6469_(level().m_269111_().m_269075_(player), 1);
        assertEquals(1, level().m_45976_(PrimedTnt.class, new AABB(z.m_20183_()).m_82400_(3)).size());
    }

    @Test // J20: TNT thrown 40 blocks away is at its target when its fuse ends
    void longThrowReachesItsTarget() {
        Mob z = zombie("0 64 0");
        solralor.overped.util.TntLauncher.throwTntToward(z, 40, 64, 0);
        PrimedTnt tnt = level().m_45976_(PrimedTnt.class, new AABB(z.m_20183_()).m_82400_(3)).get(0);
        game.tick(60);
        assertTrue(tnt.m_20182_().m_82554_(new Vec3(40, 64, 0)) < 2, tnt.m_20182_().toString());
    }

    /** J20: a lit block draws a monster as a block entity does. */
    @Test
    void monstersBreakLitBlocks() {
        game.type(player, "/setblock 8 64 8 minecraft:torch");
        zombie("5 64 8");
        game.tick(80);
        assertEquals(Blocks.f_50016_, block(8, 64, 8));
    }

    /** J20: a target over 6 blocks away is left whole to the seek, which breaks it with drops. */
    @Test
    void farTargetBreaksWithDrops() {
        game.type(player, "/setblock 5 64 24 minecraft:chest");
        zombie("5 64 8");
        game.tick(250);
        assertEquals(Blocks.f_50016_, block(5, 64, 24));
        assertEquals(1, level().m_45976_(ItemEntity.class, new AABB(5, 64, 24, 6, 65, 25).m_82400_(8)).size());
    }

    /** BaseScanner counts a vanilla log as NATURE. */
    @Test
    void baseScannerFindsLogs() {
        level().m_46597_(new BlockPos(2, 64, 2), Blocks.f_49999_.m_49966_());
        assertTrue(BaseScanner.scan(level(), new Vec3(0, 64, 0)).contains(new BaseScanner.ScoredBlock(new BlockPos(2, 64, 2), BaseScanner.BlockPriority.NATURE)));
    }

    @Test
    void targetlessMonstersDespawnUnlessNamed() {
        Mob z = zombie("3 64 3"), named = zombie("4 64 3");
        named.m_6593_(Component.m_237113_("Bob"));
        game.tick(1200);
        assertTrue(z.m_213877_());
        assertFalse(named.m_213877_());
    }

    @Test // J20: a targetless monster that must persist is kept
    void persistentMonstersStay() {
        Mob z = zombie("3 64 3");
        z.m_21530_();
        game.tick(1200);
        assertFalse(z.m_213877_());
    }

    /** J29: each second the load figures reach an operator's client. */
    @Test
    void loadMonitorReachesOperators() {
        game.tick(40);
        assertEquals(1, TpsClientCache.getPlayers());
        assertEquals(49, TpsClientCache.getLoadedChunks());
        assertTrue(TpsClientCache.getTps() > 0 && TpsClientCache.getRamMax() > 0);
    }

    /** J30: mob AI stops two chunks or more from every player and comes back beside one. */
    @Test
    void farMobsAreFrozen() {
        Mob z = zombie("40 64 0");
        game.tick(1);
        assertTrue(z.m_21525_());
        game.type(player, "/tp @s 40 64 0");
        game.tick(1);
        assertFalse(z.m_21525_());
    }

    // J30: a mob saved while frozen (NoAI and its data) wakes beside a player after a restart
    @Test
    void frozenMobSavedAndReloadedWakes() {
        Mob z = zombie("40 64 0");
        game.tick(1);
        Mob reloaded = zombie("40 64 1 {NoAI:1b,ForgeData:" + z.getPersistentData() + "}");
        game.type(player, "/tp @s 40 64 0");
        game.tick(1);
        assertFalse(reloaded.m_21525_());
    }

    /** J31: every 5 s unnamed mobs far from players, or past 24 in a chunk, are removed. */
    @Test
    void farOrCrowdedMobsAreCulled() {
        Mob far = zombie("100 64 0"), named = zombie("100 64 2");
        named.m_6593_(Component.m_237113_("Bob"));
        for (int i = 0; i < 26; i++) zombie("3 64 3");
        game.tick(100);
        assertTrue(far.m_213877_());
        assertFalse(named.m_213877_());
        assertEquals(24, level().m_45976_(Zombie.class, new AABB(0, 0, 0, 16, 100, 16)).size());
    }

    // J31: a far tamed pet and a far persistent mob are kept
    @Test
    void farPetsAndPersistentMobsAreKept() {
        game.type(player, "/summon minecraft:wolf 100 64 0 {Owner:\"" + player.m_20148_() + "\"}");
        Mob kept = zombie("100 64 2");
        kept.m_21530_();
        game.tick(100);
        assertEquals(1, level().m_45976_(Wolf.class, new AABB(90, 0, -10, 110, 100, 10)).size());
        assertFalse(kept.m_213877_());
    }

    /** J32: past 33 load blocks in a chunk a placement is refused with too.many.blocks. */
    @Test
    void lagMachineLimit() {
        game.type(player, "/fill 0 64 0 10 64 2 chest");
        player.m_150109_().m_6836_(0, new ItemStack(new BlockItem(Blocks.f_50087_, new Item.Properties()), 5));
        player.f_8941_.m_7179_(player, level(), player.m_21205_(), InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(0, 64, 5), Direction.UP, new BlockPos(0, 63, 5), false));
        assertNotEquals(Blocks.f_50087_, block(0, 64, 5));
        assertTrue(told().contains("[actionbar] Too many blocks"));
    }

    // J32: a refused item comes back whole, data kept, into the hand it left
    @Test
    void refusedItemComesBackWhole() {
        game.type(player, "/fill 0 64 0 10 64 2 chest");
        ItemStack box = new ItemStack(new BlockItem(Blocks.f_50087_, new Item.Properties()));
        box.m_41784_().m_128359_("Items", "kept");
        player.m_150109_().m_6836_(0, box);
        player.f_8941_.m_7179_(player, level(), box, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(0, 64, 5), Direction.UP, new BlockPos(0, 63, 5), false));
        assertEquals(1, player.m_21205_().m_41613_());
        assertEquals("kept", player.m_21205_().m_41783_().m_128461_("Items"));
    }

    // J32: the 33rd load block is refused without dropping a second copy
    @Test
    void refusedPlacementDropsNothing() {
        game.type(player, "/fill 0 64 0 15 64 1 chest");
        player.m_150109_().m_6836_(0, new ItemStack(new BlockItem(Blocks.f_50087_, new Item.Properties()), 5));
        player.f_8941_.m_7179_(player, level(), player.m_21205_(), InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(0, 64, 5), Direction.UP, new BlockPos(0, 63, 5), false));
        assertNotEquals(Blocks.f_50087_, block(0, 64, 5));
        assertEquals(5, player.m_21205_().m_41613_());
        assertTrue(level().m_45976_(ItemEntity.class, new AABB(0, 60, 0, 16, 70, 16)).isEmpty());
    }

    @Test
    void neighbourUpdatesAreThrottled() {
        for (int i = 0; i < 70; i++) level().m_46597_(new BlockPos(2000 + i % 16, 70, i / 16), Blocks.f_50080_.m_49966_());
        assertEquals(59, level().events.stream().filter(e -> e.startsWith("neighbors notified")).count());
    }

    /** J25: black_and_white keeps health at one heart's half; glacier water freezes. */
    @Test
    void biomeHazards() {
        game.type(player, "/tp @s 12000 64 0");
        game.tick(1);
        assertEquals(1.0F, player.m_21223_());
        game.type(player, "/tp @s -9708 64 7052");
        game.type(player, "/setblock -9708 64 7052 water");
        game.tick(1);
        assertEquals(33, player.m_146888_());
    }
}
