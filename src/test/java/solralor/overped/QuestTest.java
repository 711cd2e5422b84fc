package solralor.overped;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

import solralor.overped.capability.IQuestProgress;
import solralor.overped.capability.PlayerRelicInventoryProvider;
import solralor.overped.capability.QuestProgressProvider;

class QuestTest extends GameTestBase {
    private static IQuestProgress quests(Player p) { return p.getCapability(QuestProgressProvider.QUEST_PROGRESS).resolve().get(); }

    private Entity summon(String id) {
        game.type(player, "/summon " + id + " ~1 ~ ~");
        List<Entity> all = player.m_9236_().entityList();
        return all.get(all.size() - 1);
    }

    private void kill(LivingEntity e) { e.m_6469_(player.m_9236_().m_269111_().m_269075_(player), 1000); }

    private int count(String item) {
        int n = 0;
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack s = player.m_150109_().m_8020_(i);
            if (item.equals(String.valueOf(ForgeRegistries.ITEMS.getKey(s.m_41720_())))) n += s.m_41613_();
        }
        return n;
    }

    private void relic(String item) {
        player.getCapability(PlayerRelicInventoryProvider.RELIC_INVENTORY).resolve().get()
                .setStackInSlot(0, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(item))));
    }

    private void activate(String clockId, String item) { relic(item); quests(player).grantAbility(clockId); }

    /** J16: 100 monsters killed by day unlock alarm_clock and meter, yet only one clock comes per 10 minutes; the client's copy follows. */
    @Test
    void killsUnlockAbilitiesAndAwardOneClockPerTenMinutes() {
        Level.LevelData time = game.server.levelData();
        time.gameTime = time.dayTime = 24000; // a world a day old, at sunrise
        for (int i = 0; i < 100; i++) kill((LivingEntity) summon("minecraft:zombie"));
        IQuestProgress q = quests(player);
        assertTrue(q.hasAbility("alarm_clock") && q.hasAbility("meter"));
        assertEquals(1, count("overped:alarm_clock"));
        assertEquals(0, count("overped:meter"));
        game.tick(1);
        assertEquals(100, quests(Minecraft.m_91087_().f_91074_).getProgress("meter"));
        time.gameTime += 12000; // ten minutes on, at dusk
        time.dayTime += 12000;
        for (int i = 0; i < 100; i++) kill((LivingEntity) summon("minecraft:zombie"));
        assertEquals(1, count("overped:meter"));
        assertEquals(100, q.getProgress("alarm_clock"));
        assertEquals(200, q.getKillCount());
    }

    /** J16: completing the demon clock quest (100 blazes) awards the registered overped:demonic_clock. */
    @Test
    void demonClockQuestAwardsItsItem() {
        Level.LevelData time = game.server.levelData();
        time.gameTime = time.dayTime = 24000;
        quests(player).setProgress("demon_clock", 99);
        kill((LivingEntity) summon("minecraft:blaze"));
        assertEquals(1, count("overped:demonic_clock"));
    }

    /** J16: a chat "OK " counts, "ok!" does not; one redstone placement counts once; a boat broken beside the player counts. */
    @Test
    void triggersCountOnce() {
        game.type(player, "OK ");
        game.type(player, "ok!");
        assertEquals(1, quests(player).getProgress("ok_clock"));
        player.m_150109_().m_6836_(0, new ItemStack(Items.f_41978_));
        player.f_8941_.m_7179_(player, player.m_9236_(), player.m_21205_(), InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.f_82478_, Direction.UP, new BlockPos(3, 63, 0), false));
        assertEquals(1, quests(player).getProgress("digital_clock"));
        Entity boat = summon("minecraft:boat");
        for (int i = 0; i < 5; i++) player.m_5706_(boat);
        assertEquals(1, quests(player).getProgress("ships_clock"));
    }

    /** J16: a raid won near the player counts for wall_clock once, beside its raider kills. */
    @Test
    void wonRaidCountsOnce() {
        EntityType<Raider> type = EntityType.Builder.<Raider>m_20704_((t, l) -> new Raider(t, l) {}, MobCategory.MONSTER).m_20712_("pillager");
        Raid raid = player.m_284548_().m_8905_().m_37963_(player);
        Raider raider = type.m_20615_(player.m_9236_());
        raider.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
        player.m_9236_().m_7967_(raider);
        raid.m_37713_(1, raider, null, false);
        kill(raider);
        game.tick(100);
        assertTrue(raid.m_37767_());
        assertEquals(2, quests(player).getProgress("wall_clock"));
    }

    /** J17: a clock works only from a relic slot with its ability unlocked; its passive effect comes each second. */
    @Test
    void activeClockGivesPassiveEffect() {
        relic("overped:wristwatch");
        game.tick(20);
        assertFalse(player.m_21023_(MobEffects.f_19596_));
        quests(player).grantAbility("wristwatch");
        game.tick(20);
        assertTrue(player.m_21023_(MobEffects.f_19596_));
    }

    @Test // J17: the chess clock's haste I does not keep the stopwatch's haste II away
    void strongerHasteWins() {
        solralor.overped.util.ClockAbilityManager.applyPassiveAbilities(player, java.util.Set.of("chess_clock", "stopwatch"));
        assertEquals(1, player.m_21124_(MobEffects.f_19598_).m_19564_());
    }

    /** J17: the renamed clock items (demonic_clock here) activate their clocks: no fire damage. */
    @Test
    void demonicClockBlocksFire() {
        activate("demon_clock", "overped:demonic_clock");
        player.m_6469_(DamageSources.of(DamageTypes.f_268631_, null, null), 4);
        assertEquals(20, player.m_21223_());
    }

    @Test // J17: the anemometer's push while gliding reaches the client's player
    void anemometerPushReachesTheClient() {
        activate("anemometer", "overped:anemometer");
        player.getPersistentData().m_128379_("warning", true);
        game.type(player, "/openinv");
        player.fallFlying = true;
        game.tick(40);
        assertTrue(Minecraft.m_91087_().f_91074_.m_20184_().f_82481_ > 0); // along the look, +Z
    }

    /** J17: passive abilities run once a second, not twice: meter hits a monster beside the player once in 5 s. */
    @Test
    void meterHitsOncePerFiveSeconds() {
        activate("meter", "overped:meter");
        Entity zombie = summon("minecraft:zombie");
        int[] hits = {0};
        MinecraftForge.EVENT_BUS.addListener(LivingHurtEvent.class, e -> { if (e.getEntity() == zombie) hits[0]++; });
        game.tick(100);
        assertEquals(1, hits[0]);
    }

    /** J17: an attack with angel_clock cleanses poison, once in 30 s. */
    @Test
    void angelClockCleansesOnAttackEvery30Seconds() {
        activate("angel_clock", "overped:angel_clock");
        game.tick(1);
        Entity zombie = summon("minecraft:zombie");
        for (boolean cleansed : new boolean[] {true, false}) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200));
            player.m_5706_(zombie);
            assertEquals(cleansed, !player.m_21023_(MobEffects.f_19614_));
        }
    }

    /** J17: sneaking in the open OverPED inventory, an active meter shows the kill count as a title. */
    @Test
    void meterShowsKillsInOpenInventory() {
        activate("meter", "overped:meter");
        kill((LivingEntity) summon("minecraft:zombie"));
        player.getPersistentData().m_128379_("warning", true);
        game.type(player, "/openinv");
        player.m_20260_(true);
        game.tick(20);
        assertTrue(told().contains("[title] §b⚔ §f1 §7kills"));
    }
}
