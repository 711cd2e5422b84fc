/*
 * Decides which clock relics a player may use and applies their passive effects. getActiveClocks
 * reads the player's relic inventory and quest progress and returns the clock ids that pass both
 * checks. The caller then passes that set to applyPassiveAbilities, which checks each id in turn
 * and grants effects, acts on nearby entities, or calls the seven-curses and random-effect
 * helpers. Effects go through giveAmb, so repeated calls refresh an effect rather than re-adding
 * it each time. Area actions fire only when f_19797_ is a multiple of a gate value, so how often
 * they fire depends on how often the caller runs the ticker.
 */
package solralor.overped.util;

import solralor.overped.capability.PlayerRelicInventoryProvider;
import solralor.overped.capability.QuestProgressProvider;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.Bee;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistries;

public class ClockAbilityManager {

    // clock_id → registry name of the corresponding relic item
    private static final Map<String, String> CLOCK_ITEM_MAP = new HashMap<>();

    static {
        CLOCK_ITEM_MAP.put("alarm_clock",                 "overped:alarm_clock");
        CLOCK_ITEM_MAP.put("sundial",                     "overped:sundial");
        CLOCK_ITEM_MAP.put("chess_clock",                 "overped:chess_clock");
        CLOCK_ITEM_MAP.put("dont_forget_clock",           "overped:dont_forget_clock");
        CLOCK_ITEM_MAP.put("wristwatch",                  "overped:wristwatch");
        CLOCK_ITEM_MAP.put("paper_clock",                 "overped:paper_clock");
        CLOCK_ITEM_MAP.put("stopwatch",                   "overped:stopwatch");
        CLOCK_ITEM_MAP.put("meter",                       "overped:meter");
        CLOCK_ITEM_MAP.put("holographic_clock",           "overped:holographic_clock");
        CLOCK_ITEM_MAP.put("ok_clock",                    "overped:ok_clock");
        CLOCK_ITEM_MAP.put("compass_clock",               "overped:compass_clock");
        CLOCK_ITEM_MAP.put("totem_clock",                 "overped:totem_clock");
        CLOCK_ITEM_MAP.put("demon_clock",                 "overped:demonic_clock");
        CLOCK_ITEM_MAP.put("mechanical_crane_scales",     "overped:crane_scales");
        CLOCK_ITEM_MAP.put("sensor",                      "overped:sensor");
        CLOCK_ITEM_MAP.put("digital_clock",               "overped:digital_clock");
        CLOCK_ITEM_MAP.put("ships_clock",                 "overped:ship_clock");
        CLOCK_ITEM_MAP.put("anemometer",                  "overped:anemometer");
        CLOCK_ITEM_MAP.put("attitude_indicator",          "overped:attitude_indicator");
        CLOCK_ITEM_MAP.put("wall_clock",                  "overped:wall_clock");
        CLOCK_ITEM_MAP.put("its_time_to_have_some_clock", "overped:its_time_to_have_some_clock");
        CLOCK_ITEM_MAP.put("clock_of_seven_curses",       "overped:clock_of_seven_curses");
        CLOCK_ITEM_MAP.put("aqua_clock",                  "overped:aqua_clock");
        CLOCK_ITEM_MAP.put("sun_on_a_stick_with_a_clock", "overped:sun_on_a_stick_with_clock");
        CLOCK_ITEM_MAP.put("angel_clock",                 "overped:angel_clock");
        CLOCK_ITEM_MAP.put("radio",                       "overped:radio");
        CLOCK_ITEM_MAP.put("scroll_clock",                "overped:scroll_clock");
    }

    /**
     * Returns the set of clock_ids that are both COLLECTED (in relic inventory)
     * and QUEST-ACTIVATED (in quest capability).
     */
    public static Set<String> getActiveClocks(Player player) {
        // Returned empty when either capability is absent, because the loop only runs inside both
        // ifPresent callbacks.
        Set<String> active = new HashSet<>();
        player.getCapability(PlayerRelicInventoryProvider.RELIC_INVENTORY)
            .ifPresent(relics -> player.getCapability(QuestProgressProvider.QUEST_PROGRESS)
                .ifPresent(quests -> {
                    for (int i = 0; i < relics.getSlots(); i++) {
                        ItemStack stack = relics.getStackInSlot(i);
                        // Stacks for which m_41619_ is true are skipped before the registry
                        // lookup, and a stack whose item has no registry key is skipped on the
                        // next check.
                        if (stack.m_41619_()) continue;
                        String regName = regKey(stack);
                        if (regName == null) continue;
                        // The whole map is scanned because it is keyed by clock id, not by item
                        // name. With the current distinct values, at most one id matches per
                        // stack, and two stacks of the same item add that id only once because
                        // active is a set.
                        for (Map.Entry<String, String> e : CLOCK_ITEM_MAP.entrySet()) {
                            if (e.getValue().equals(regName) && quests.hasAbility(e.getKey())) {
                                active.add(e.getKey());
                            }
                        }
                    }
                }));
        return active;
    }

    // ── Passive ability ticker ────────────────────────────────────────────────

    public static void applyPassiveAbilities(ServerPlayer player, Set<String> active) {
        // Day is decided by the remainder modulo 24000. A value of 30000 leaves 6000, which is
        // below 12000, so it counts as day; 36000 leaves 12000 and counts as night.
        boolean isDay    = (player.m_9236_().m_46468_() % 24000L) < 12000L;
        boolean isNight  = !isDay;
        boolean isNether = player.m_9236_().m_46472_() == Level.f_46429_;
        boolean isEnd    = player.m_9236_().m_46472_() == Level.f_46430_;
        boolean isOver   = player.m_9236_().m_46472_() == Level.f_46428_;
        // The cast requires the player's level to be a ServerLevel, since the area queries and the
        // damage source below are taken from sl.
        ServerLevel sl   = (ServerLevel) player.m_9236_();
        BlockPos pos     = player.m_20183_();

        // ── Alarm Clock ────────────────────────────────────────────────────
        if (active.contains("alarm_clock")) {
            if (isDay) {
                // With duration 60 and giveAmb's 40-tick threshold, a per-tick caller re-adds the
                // effect once 21 ticks have passed, so it never lapses while this clock is active.
                giveAmb(player, MobEffects.f_19596_, 0, 60);
                giveAmb(player, MobEffects.f_19598_, 0, 60);
            }
            if (isNight) {
                // A 260-tick grant is only renewed once fewer than 40 ticks remain, which is about
                // every 221 calls at one call per tick.
                giveAmb(player, MobEffects.f_19611_, 0, 260);
            }
            // Weaken nearby hostiles by day
            if (isDay && player.f_19797_ % 60 == 0) {
                sl.m_45976_(Monster.class,
                        new AABB(pos).m_82400_(8.0))
                  .forEach(m -> m.m_7292_(new MobEffectInstance(
                          MobEffects.f_19613_, 60, 0, false, false)));
            }
        }

        // ── Sundial ───────────────────────────────────────────────────────
        if (active.contains("sundial")) {
            if (isDay) {
                giveAmb(player, MobEffects.f_19600_, 0, 60);
                giveAmb(player, MobEffects.f_19605_, 0, 60);
                giveAmb(player, MobEffects.f_19617_, 0, 200);
            }
            if (isNight) {
                giveAmb(player, MobEffects.f_19606_, 0, 60);
            }
        }

        // ── Chess Clock ───────────────────────────────────────────────────
        if (active.contains("chess_clock")) {
            // If alarm_clock already gave f_19598_ at amplifier 0 on this call, it has at least 40
            // ticks left, so this call changes nothing.
            giveAmb(player, MobEffects.f_19598_, 0, 60);
        }

        // ── Don't Forget Clock ────────────────────────────────────────────
        if (active.contains("dont_forget_clock")) {
            // Amplifier 1 replaces an amplifier 0 instance of the same effect from an earlier
            // clock, because giveAmb re-adds whenever the current amplifier is lower.
            giveAmb(player, MobEffects.f_19600_, 1, 60);
            giveAmb(player, MobEffects.f_19596_, 1, 60);
        }

        // ── Wristwatch ─────────────────────────────────────────────────────
        if (active.contains("wristwatch")) {
            giveAmb(player, MobEffects.f_19596_, 0, 60);
            // The f_19603_ grant depends on m_20142_ being true on this call and runs out
            // afterwards.
            if (player.m_20142_()) {
                giveAmb(player, MobEffects.f_19603_, 0, 60);
            }
        }

        // ── Paper Clock ───────────────────────────────────────────────────
        if (active.contains("paper_clock")) {
            giveAmb(player, MobEffects.f_19621_, 2, 60);
        }

        // ── Stopwatch ──────────────────────────────────────────────────────
        if (active.contains("stopwatch")) {
            // This amplifier 1 grant overrides the amplifier 0 grants of f_19598_ from alarm_clock
            // and chess_clock, which run earlier on the same call.
            giveAmb(player, MobEffects.f_19598_, 1, 60);
            giveAmb(player, MobEffects.f_19596_, 0, 60);
        }

        // ── Meter: damages adjacent hostiles ──────────────────────────────
        if (active.contains("meter")) {
            // Every 100 ticks, each Monster in the 3.0 area takes 1.0 damage from a source built
            // from the player.
            if (player.f_19797_ % 100 == 0) {
                sl.m_45976_(Monster.class, new AABB(pos).m_82400_(3.0))
                  .forEach(m -> m.m_6469_(sl.m_269111_().m_269075_(player), 1.0f));
            }
        }

        // ── Holographic Clock: highlights nearby dropped items ────────────
        if (active.contains("holographic_clock")) {
            // The (Entity) null cast picks the m_45933_ overload that takes an Entity. The tag is
            // applied to every ItemEntity in range on each call, not only on gated ticks.
            sl.m_45933_((Entity) null, new AABB(pos).m_82400_(30.0)).stream()
                .filter(e -> e instanceof ItemEntity)
                .forEach(e -> e.m_20049_("overped_glow"));
            // This second, identical query runs only every 20 ticks and calls m_146915_(true) on
            // each item found.
            if (player.f_19797_ % 20 == 0) {
                sl.m_45933_((Entity) null, new AABB(pos).m_82400_(30.0)).stream()
                    .filter(e -> e instanceof ItemEntity)
                    .forEach(e -> ((ItemEntity) e).m_146915_(true));
            }
        }

        // ── OK Clock ──────────────────────────────────────────────────────
        if (active.contains("ok_clock")) {
            giveAmb(player, MobEffects.f_19621_, 0, 60);
            giveAmb(player, MobEffects.f_19618_, 0, 40);
        }

        // ── Compass Clock ─────────────────────────────────────────────────
        if (active.contains("compass_clock")) {
            giveAmb(player, MobEffects.f_19611_, 0, 260);
        }

        // ── Totem Clock: kicks in at low health ───────────────────────────
        if (active.contains("totem_clock")) {
            // The threshold is strict: a value of 5.5 triggers the grants, but 6.0 does not.
            if (player.m_21223_() < 6.0f) {
                giveAmb(player, MobEffects.f_19605_, 1, 100);
                giveAmb(player, MobEffects.f_19617_, 1, 200);
            }
        }

        // ── Demon Clock ────────────────────────────────────────────────────
        if (active.contains("demon_clock")) {
            // m_20095_ is called only when m_6060_ reports true, and f_19607_ is granted
            // regardless.
            if (player.m_6060_()) player.m_20095_();
            giveAmb(player, MobEffects.f_19607_, 0, 60);
            if (isNether) {
                giveAmb(player, MobEffects.f_19600_, 1, 60);
                giveAmb(player, MobEffects.f_19606_, 0, 60);
            }
        }

        // ── Mechanical Crane Scales ───────────────────────────────────────
        if (active.contains("mechanical_crane_scales")) {
            // Amplifier 4 is the strongest f_19606_ grant in this class. Sundial and scroll_clock
            // grant it at amplifier 0, so giveAmb keeps this one over theirs.
            giveAmb(player, MobEffects.f_19606_, 4, 60);
            giveAmb(player, MobEffects.f_19591_, 0, 60);
        }

        // ── Sensor: makes nearby hostiles glow ────────────────────────────
        if (active.contains("sensor")) {
            // The 25-tick effect is reapplied every 20 ticks, so the 5-tick overlap keeps it from
            // lapsing between pulses.
            if (player.f_19797_ % 20 == 0) {
                sl.m_45976_(Monster.class, new AABB(pos).m_82400_(20.0))
                  .forEach(m -> m.m_7292_(new MobEffectInstance(
                          MobEffects.f_19619_, 25, 0, false, false)));
            }
        }

        // ── Digital Clock ─────────────────────────────────────────────────
        if (active.contains("digital_clock")) {
            ItemStack held = player.m_21205_();
            // The main-hand stack from m_21205_ is compared by item identity, so any count of that
            // item qualifies.
            if (held.m_41720_() == Items.f_41978_) {
                // The amplifier 0 call below then skips, as giveAmb keeps a stronger effect
                // that is not about to run out.
                giveAmb(player, MobEffects.f_19598_, 1, 60);
                giveAmb(player, MobEffects.f_19611_, 0, 260);
            }
            giveAmb(player, MobEffects.f_19598_, 0, 60);
        }

        // ── Ship's Clock ──────────────────────────────────────────────────
        if (active.contains("ships_clock")) {
            giveAmb(player, MobEffects.f_19621_, 0, 60);
            giveAmb(player, MobEffects.f_19608_, 0, 60);
        }

        // ── Anemometer ────────────────────────────────────────────────────
        if (active.contains("anemometer")) {
            giveAmb(player, MobEffects.f_19591_, 0, 60);
            giveAmb(player, MobEffects.f_19605_, 0, 60);
        }

        // ── Attitude Indicator: stabilize orientation ──────────────────────
        if (active.contains("attitude_indicator")) {
            // m_21195_ is called with f_19604_ on every call while this clock is active, before
            // f_19591_ is granted.
            player.m_21195_(MobEffects.f_19604_);
            giveAmb(player, MobEffects.f_19591_, 0, 60);
        }

        // ── Wall Clock: damages nearby hostiles ────────────────────────────
        if (active.contains("wall_clock")) {
            // Compared with meter, this deals 2.0 damage every 20 ticks in the 5.0 area, which is
            // 10.0 per 100 ticks against meter's 1.0.
            if (player.f_19797_ % 20 == 0) {
                sl.m_45976_(Monster.class, new AABB(pos).m_82400_(5.0))
                  .forEach(m -> m.m_6469_(sl.m_269111_().m_269075_(player), 2.0f));
            }
        }

        // ── It's Time to Have Some Clock: random effect ────────────────────
        if (active.contains("its_time_to_have_some_clock")) {
            // The gate matches giveAnyRandom's 400-tick duration, so one random effect ends about
            // when the next is drawn.
            if (player.f_19797_ % 400 == 0) {
                giveAnyRandom(player);
            }
        }

        // ── Clock of Seven Curses ─────────────────────────────────────────
        if (active.contains("clock_of_seven_curses")) {
            // Runs on every call while the clock is active, and the helper applies its own tick
            // gates.
            applySevenCursesBlessings(player, sl);
        }

        // ── Aqua Clock: only while under water ────────────────────────────
        if (active.contains("aqua_clock") && player.m_5842_()) {
            giveAmb(player, MobEffects.f_19608_, 0, 60);
            giveAmb(player, MobEffects.f_19611_, 0, 260);
            giveAmb(player, MobEffects.f_19593_, 0, 60);
            giveAmb(player, MobEffects.f_19600_, 1, 60);
        }

        // ── Sun on a Stick with a Clock: ignites nearby hostiles ───────────
        if (active.contains("sun_on_a_stick_with_a_clock")) {
            // In the End, amplifier 2 replaces the amplifier 1 grants of f_19600_ from
            // dont_forget_clock, demon_clock or aqua_clock.
            if (isEnd) giveAmb(player, MobEffects.f_19600_, 2, 60);
            if (player.f_19797_ % 40 == 0) {
                sl.m_45976_(Monster.class, new AABB(pos).m_82400_(5.0))
                  .forEach(m -> {
                     // Each hostile in range gets m_20254_(3) and a 40-tick effect every 40 ticks,
                     // so the effect is renewed as it expires.
                     m.m_20254_(3);
                     m.m_7292_(new MobEffectInstance(
                             MobEffects.f_19619_, 40, 0, false, false));
                  });
            }
        }

        // ── Angel Clock ──────────────────────────────────────────────────
        if (active.contains("angel_clock")) {
            // Grants the same pair as sundial's daytime set, but at any time of day.
            giveAmb(player, MobEffects.f_19605_, 0, 60);
            giveAmb(player, MobEffects.f_19617_, 0, 200);
            // The 100-tick effect on hostiles is renewed every 100 ticks, a longer pulse than
            // alarm_clock's 60-tick one.
            if (player.f_19797_ % 100 == 0) {
                sl.m_45976_(Monster.class, new AABB(pos).m_82400_(8.0))
                  .forEach(m -> m.m_7292_(new MobEffectInstance(
                          MobEffects.f_19613_, 100, 0, false, false)));
            }
        }

        // ── Radio: weakens nearby hostiles ────────────────────────────────
        if (active.contains("radio")) {
            // The 60-tick effect is renewed every 100 ticks, so each hostile in the 12.0 area has
            // it for 60 of every 100 ticks.
            if (player.f_19797_ % 100 == 0) {
                sl.m_45976_(Monster.class, new AABB(pos).m_82400_(12.0))
                  .forEach(m -> m.m_7292_(new MobEffectInstance(
                          MobEffects.f_19613_, 60, 0, false, false)));
            }
        }

        // ── Scroll Clock ───────────────────────────────────────────────────
        if (active.contains("scroll_clock")) {
            // Runs last, so when mechanical_crane_scales gave amplifier 4 earlier in this call,
            // this grant is skipped.
            giveAmb(player, MobEffects.f_19606_, 0, 60);
        }
    }

    // ── Clock of Seven Curses ─────────────────────────────────────────────

    private static void applySevenCursesBlessings(ServerPlayer player, ServerLevel sl) {
        // Every 20 ticks, four separate searches of the 16.0 area call m_6710_(player) on each
        // matching mob.
        if (player.f_19797_ % 20 == 0) {
            // Untamed wolves target the player
            sl.m_45976_(Wolf.class, new AABB(player.m_20183_()).m_82400_(16.0))
              .stream().filter(w -> !w.m_21824_()).forEach(w -> w.m_6710_(player));
            // Bees target the player
            sl.m_45976_(Bee.class, new AABB(player.m_20183_()).m_82400_(16.0))
              .forEach(b -> b.m_6710_(player));
            // Zombified piglins target the player
            sl.m_45976_(ZombifiedPiglin.class, new AABB(player.m_20183_()).m_82400_(16.0))
              .forEach(p -> p.m_6710_(player));
            // Endermen target the player
            sl.m_45976_(EnderMan.class, new AABB(player.m_20183_()).m_82400_(16.0))
              .forEach(em -> em.m_6710_(player));
        }
        // Keep the player burning once on fire
        if (player.m_6060_() && player.f_19797_ % 10 == 0) {
            // Re-applied every 10 ticks while m_6060_ is true, with no effect when it is false.
            player.m_20254_(3);
        }
        // Slow hunger drain
        if (player.f_19797_ % 80 == 0) {
            // Lowers the value by one every 80 ticks and clamps it at 0: 20 becomes 19, and 0
            // stays 0.
            player.m_36324_().m_38705_(Math.max(0, player.m_36324_().m_38702_() - 1));
        }
        // Paper_clock runs earlier with amplifier 2, so this amplifier 0 grant is skipped while
        // paper_clock is active.
        giveAmb(player, MobEffects.f_19621_, 0, 60);
    }

    // ── Helpers ───────────────────────────────────────────────────────────

    // Refreshes an ambient effect only when missing, weaker or about to run out
    private static void giveAmb(ServerPlayer p, MobEffect e, int amp, int dur) {
        // The effect is re-added only if it is absent, has fewer than 40 ticks left, or is weaker
        // than amp. For a request of amplifier 1, a current amplifier 0 with 100 ticks is
        // replaced; a current amplifier 1 with 50 ticks is kept; and a current amplifier 0 with 39
        // ticks is renewed to dur.
        MobEffectInstance cur = p.m_21124_(e);
        if (cur == null || cur.m_19557_() < 40 || cur.m_19564_() < amp)
            p.m_7292_(new MobEffectInstance(e, dur, amp, false, false, true));
    }

    /**
     * Picks one of the ten distinct effects with nextInt(10), each with a 1 in 10 chance, at
     * amplifier 1 for 400 ticks. It calls m_7292_ directly rather than giveAmb.
     */
    private static void giveAnyRandom(ServerPlayer p) {
        MobEffect[] pool = {
            MobEffects.f_19600_, MobEffects.f_19605_, MobEffects.f_19617_,
            MobEffects.f_19616_, MobEffects.f_19596_,
            MobEffects.f_19603_, MobEffects.f_19598_,
            MobEffects.f_19621_, MobEffects.f_19606_,
            MobEffects.f_19611_
        };
        p.m_7292_(new MobEffectInstance(pool[new Random().nextInt(pool.length)], 400, 1, false, true, true));
    }

    private static String regKey(ItemStack stack) {
        // Returns null when the registry has no key for the item, and callers treat that as no
        // match.
        ResourceLocation rl = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        return rl != null ? rl.toString() : null;
    }
}
