/*
 * Applies the effects of a player's active clocks across Forge events: fall, hurt, attack, death,
 * block break, experience drop and player tick. Each handler fetches the active set as string keys
 * from ClockAbilityManager.getActiveClocks and tests it with contains, so clocks stack and each
 * check runs on its own unless an earlier one cancels and returns. The tick handler runs only on
 * every 20th tick and also passes the set to ClockAbilityManager.applyPassiveAbilities. Two static
 * maps keyed by entity id hold per-player cooldown timestamps for radio broadcasts and angel_clock
 * cleanses, and all players share them.
 */
package solralor.overped.event;

import solralor.overped.capability.QuestProgressProvider;
import solralor.overped.util.ClockAbilityManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Guardian;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ClockAbilityEvents {

    // Track radio broadcast timing per player to avoid spamming
    private static final Map<Integer, Long> radioLastBroadcast = new HashMap<>();
    /**
     * This is compared with the player's own f_19797_ counter in onPlayerTick, not with level
     * time.
     */
    private static final long RADIO_INTERVAL_TICKS = 12000L; // broadcast coordinates every ~10 min
    // Game time of each player's last angel_clock cleanse
    private static final Map<Integer, Long> angelLastCleanse = new HashMap<>();

    // ═══════════════════════════════════════════════════════════════════
    //  FALL DAMAGE / FALL DISTANCE — anemometer, attitude_indicator
    // ═══════════════════════════════════════════════════════════════════

    /** Negate fall damage for anemometer and attitude_indicator wielders. */
    @SubscribeEvent
    public static void onLivingFall(LivingFallEvent event) {
        // Only server-side players are handled; for any other entity the fall goes ahead
        // unchanged.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        Set<String> clocks = ClockAbilityManager.getActiveClocks(player);

        // Either clock alone is enough. Setting the distance to zero and cancelling both happen
        // before any fall damage is worked out.
        if (clocks.contains("attitude_indicator") || clocks.contains("anemometer")) {
            event.setDistance(0);
            event.setCanceled(true);
        }
    }

    // ═══════════════════════════════════════════════════════════════════
    //  LIVING HURT — damage source & outgoing damage modifications
    // ═══════════════════════════════════════════════════════════════════

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {

        // ── Player as victim ────────────────────────────────────────────
        if (event.getEntity() instanceof ServerPlayer player) {
            // The set is fetched again for every hurt event, so clocks that are added or removed
            // take effect on the next hit.
            Set<String> clocks = ClockAbilityManager.getActiveClocks(player);

            // alarm_clock — ignore hits under 2 damage during the day
            if (clocks.contains("alarm_clock")) {
                // Level time modulo 24000 gives the position within one day cycle, and values
                // below 12000 count as day. For example, 30000 gives 6000, which is day, while
                // 40000 gives 16000, which is not.
                boolean day = player.m_9236_().m_46468_() % 24000L < 12000L;
                // Only hits strictly below 2.0 are cancelled, so a 2.0 hit still lands. The return
                // also skips every later clock in this branch, including the totem_clock and
                // chess_clock effects and the curse multiplier.
                if (day && event.getAmount() < 2.0f) {
                    event.setCanceled(true);
                    return;
                }
            }

            // attitude_indicator — ignore damage of the tagged type
            if (clocks.contains("attitude_indicator") && event.getSource().m_269533_(DamageTypeTags.f_268549_)) {
                event.setCanceled(true);
                return;
            }

            // anemometer — ignore damage of the tagged type
            if (clocks.contains("anemometer") && event.getSource().m_269533_(DamageTypeTags.f_268549_)) {
                event.setCanceled(true);
                return;
            }

            // demon_clock — ignore damage of the tagged type
            if (clocks.contains("demon_clock") && event.getSource().m_269533_(DamageTypeTags.f_268745_)) {
                event.setCanceled(true);
                return;
            }

            // mechanical_crane_scales — zero out damage of the tagged type
            if (clocks.contains("mechanical_crane_scales") && event.getSource().m_269533_(DamageTypeTags.f_268415_)) {
                // This does not cancel or return, so later clocks still run. The curse multiplier
                // below then multiplies zero and leaves it at zero.
                event.setAmount(0);
            }

            // totem_clock — effect applied whenever hurt
            if (clocks.contains("totem_clock")) {
                // This is applied on every hurt event that gets this far, including hits that
                // mechanical_crane_scales just zeroed. It lasts 100 ticks at amplifier 1.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100, 1, false, false, true));
            }

            // scroll_clock — no void damage
            if (clocks.contains("scroll_clock") && event.getSource().m_19385_().equals("outOfWorld")) {
                event.setCanceled(true);
                return;
            }

            // angel_clock — no void damage
            if (clocks.contains("angel_clock") && event.getSource().m_19385_().equals("outOfWorld")) {
                event.setCanceled(true);
                return;
            }

            // chess_clock — short effect when hurt
            if (clocks.contains("chess_clock")) {
                // A hit only gets here if none of the earlier cancelling checks matched it.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 60, 0, false, false, true));
            }


            // ships_clock — no drown damage
            if (clocks.contains("ships_clock") && event.getSource().m_19385_().equals("drown")) {
                event.setCanceled(true);
                return;
            }

            // clock_of_seven_curses — increased damage taken
            if (clocks.contains("clock_of_seven_curses")) {
                // Double, then a further +30%
                float amt = event.getAmount();
                // Together the two steps multiply by 2.6: a 5.0 hit becomes 10.0 and then 13.0.
                amt *= 2.0f;
                amt *= 1.30f;
                event.setAmount(amt);
            }
        }

        // ── Player as attacker (outgoing damage multipliers) ────────────
        if (event.getEntity() instanceof Monster mob) {
            Entity attacker = event.getSource().m_7639_();
            // Damage to a monster with no server player behind it leaves the event unchanged.
            if (!(attacker instanceof ServerPlayer sp)) return;
            Set<String> clocks = ClockAbilityManager.getActiveClocks(sp);

            if (clocks.contains("clock_of_seven_curses")) {
                // For example, a hit of 8.0 on a monster lands as 4.0.
                event.setAmount(event.getAmount() * 0.50f); // half outgoing
            }
        }
    }

    // ═══════════════════════════════════════════════════════════════════
    //  ATTACK ENTITY — chess_clock, compass_clock, stopwatch, meter,
    //                  demon_clock, dont_forget_clock, sun_on_a_stick,
    //                  wall_clock, aqua_clock, alarm_clock, angel_clock,
    //                  paper_clock
    // ═══════════════════════════════════════════════════════════════════

    @SubscribeEvent
    public static void onAttackEntity(AttackEntityEvent event) {
        // Every attack made by a server player reaches this point, whatever the target. Each clock
        // below narrows by target type only where it needs to.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        Set<String> clocks = ClockAbilityManager.getActiveClocks(player);
        // The cast relies on a ServerPlayer's level being a ServerLevel, which meter and
        // wall_clock need in order to query entities and build damage sources.
        ServerLevel level = (ServerLevel) player.m_9236_();
        Entity target = event.getTarget();

        // chess_clock — brief effect on the attacker
        if (clocks.contains("chess_clock")) {
            // This applies for 5 ticks at amplifier 2, on the attacker itself rather than on the
            // target.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 5, 2, false, false));
        }

        // compass_clock — Slowness + weakness on targeted entity
        if (clocks.contains("compass_clock") && target instanceof LivingEntity le) {
            le.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 1, false, false));
            le.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 60, 0, false, false));
        }

        // stopwatch — set target on fire when the player's tick count is a multiple of 5
        if (clocks.contains("stopwatch") && target instanceof LivingEntity le) {
            // This is gated by the attacker's tick counter, not a random roll. Only hits that land
            // on a tick divisible by 5 call m_20254_(2).
            if (player.f_19797_ % 5 == 0) {
                le.m_20254_(2);
            }
        }

        // meter — AoE damage to nearby monsters
        if (clocks.contains("meter") && target instanceof LivingEntity) {
            // The same tick gating is used with 20. The box is the target's block position grown
            // by 3 in every direction. The target is not excluded, so a Monster target also takes
            // the extra 3.0.
            if (player.f_19797_ % 20 == 0) {
                level.m_45976_(Monster.class,
                        new AABB(target.m_20183_()).m_82400_(3.0)
                ).forEach(m -> m.m_6469_(level.m_269111_().m_269075_(player), 3.0f));
            }
        }

        // demon_clock — set target on fire
        if (clocks.contains("demon_clock") && target instanceof LivingEntity le) {
            // This fires on every hit, with no tick gating, unlike stopwatch.
            le.m_20254_(5);
        }

        // dont_forget_clock — weaken on hit
        if (clocks.contains("dont_forget_clock") && target instanceof LivingEntity le) {
            le.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 100, 1, false, false));
            le.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 0, false, false));
        }

        // sun_on_a_stick_with_a_clock — fire + effect on target
        if (clocks.contains("sun_on_a_stick_with_a_clock") && target instanceof LivingEntity le) {
            le.m_20254_(4);
            le.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 60, 0, false, false));
        }

        // wall_clock — hit other monsters within 4 blocks of the target
        if (clocks.contains("wall_clock") && target instanceof LivingEntity) {
            // The box is grown by 4 around the target's block. The target is filtered out by
            // identity, so only other monsters take 1.0 each, with the player as the damage
            // source.
            level.m_45976_(Monster.class,
                    new AABB(target.m_20183_()).m_82400_(4.0)
            ).stream()
                    .filter(m -> m != target)
                    .forEach(m -> m.m_6469_(level.m_269111_().m_269075_(player), 1.0f));
        }

        // aqua_clock — effect on target while the player is in water
        if (clocks.contains("aqua_clock") && player.m_5842_() && target instanceof LivingEntity le) {
            le.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 60, 0, false, false));
        }

        // alarm_clock — Slowness on targets during the day
        if (clocks.contains("alarm_clock") && player.m_9236_().m_46468_() % 24000L < 12000L
                && target instanceof LivingEntity le) {
            le.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 0, false, false));
        }

        // angel_clock — cleanse some negative effects on an attack, at most once every 30 s
        if (clocks.contains("angel_clock") && level.m_46467_() - angelLastCleanse.getOrDefault(player.m_19879_(), -600L) >= 600) {
            // The timestamp is stored before the effects are removed, so the cooldown starts even
            // when none of the four effects were present.
            angelLastCleanse.put(player.m_19879_(), level.m_46467_());
            player.m_21195_(MobEffects.f_19614_);
            player.m_21195_(MobEffects.f_19615_);
            player.m_21195_(MobEffects.f_19610_);
            player.m_21195_(MobEffects.f_19613_);
        }

        // paper_clock — apply Glowing on hit
        if (clocks.contains("paper_clock") && player.f_19797_ % 30 == 0
                && target instanceof LivingEntity le) {
            le.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 100, 0, false, false));
        }
    }

    // ═══════════════════════════════════════════════════════════════════
    //  LIVING DEATH — totem_clock, chess_clock, angel_clock, wristwatch,
    //                 meter, demon_clock, clock_of_seven_curses,
    //                 aqua_clock, sundial, scroll_clock
    // ═══════════════════════════════════════════════════════════════════

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        // Only deaths whose source resolves through m_7639_ to a server player are handled. Any
        // other cause returns immediately.
        Entity src = event.getSource().m_7639_();
        if (!(src instanceof ServerPlayer player)) return;
        LivingEntity killed = event.getEntity();
        Set<String> clocks = ClockAbilityManager.getActiveClocks(player);
        // The cast holds for the same reason as in onAttackEntity, and the level is used for
        // dimension and time checks.
        ServerLevel level = (ServerLevel) player.m_9236_();

        // totem_clock — heal player on kill
        if (clocks.contains("totem_clock")) {
            // totem_clock heals 4.0 and angel_clock heals 2.0, so a player with both gains 6.0 per
            // kill.
            player.m_5634_(4.0f);
        }

        // chess_clock — Resistance on kill
        if (clocks.contains("chess_clock")) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 100, 1, false, false, true));
        }

        // angel_clock — heal on kill
        if (clocks.contains("angel_clock")) {
            player.m_5634_(2.0f);
        }

        // wristwatch — Speed burst on kill
        if (clocks.contains("wristwatch")) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 80, 1, false, true, true));
        }

        // meter — extra XP on Nether kills
        if (clocks.contains("meter") && level.m_46472_() == Level.f_46429_) {
            player.m_6756_(5);
        }

        // demon_clock — heal + effect in Nether
        if (clocks.contains("demon_clock") && level.m_46472_() == Level.f_46429_) {
            player.m_5634_(3.0f);
            player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 200, 0, false, true, true));
        }

        // clock_of_seven_curses — unique drops on kill
        if (clocks.contains("clock_of_seven_curses")) {
            // The drop helper makes its own chance roll, so not every kill yields an item.
            giveSevenCursesUniqueDrop(player, killed, level);
        }

        // aqua_clock — 50% chance of an item reward for guardian kills
        if (clocks.contains("aqua_clock") && killed instanceof Guardian) {
            // Two separate Random instances are created: one for the 50% roll and one for the
            // count, which is 2 + nextInt(3), giving 2 to 4.
            if (new Random().nextBoolean()) {
                player.m_150109_().m_36054_(new ItemStack(Items.f_42695_, 2 + new Random().nextInt(3)));
            }
        }

        // sundial — extra XP during day
        if (clocks.contains("sundial") && level.m_46468_() % 24000L < 12000L) {
            player.m_6756_(3);
        }

        // scroll_clock — extra XP on End kill
        if (clocks.contains("scroll_clock") && level.m_46472_() == Level.f_46430_) {
            // The XP bonuses are independent. In the Nether by day, meter's 5 and sundial's 3 can
            // both apply to one kill.
            player.m_6756_(10);
        }
    }

    // ═══════════════════════════════════════════════════════════════════
    //  BLOCK BREAK — stopwatch, digital_clock, holographic_clock,
    //                paper_clock, dont_forget_clock
    // ═══════════════════════════════════════════════════════════════════

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        // Each clock below checks or rolls on its own, so a single break can give several bonuses
        // at once.
        if (!(event.getPlayer() instanceof ServerPlayer player)) return;
        Set<String> clocks = ClockAbilityManager.getActiveClocks(player);
        BlockPos pos = event.getPos();
        ServerLevel level = (ServerLevel) player.m_9236_();

        // stopwatch — 10% chance of a bonus item when mining certain blocks
        if (clocks.contains("stopwatch")) {
            Block block = event.getState().m_60734_();
            if (block == Blocks.f_50069_ || block == Blocks.f_50652_ || block == Blocks.f_152550_) {
                // nextInt(10) == 0 is a 1-in-10 roll, made only for the three listed block types.
                if (new Random().nextInt(10) == 0) {
                    player.m_150109_().m_36054_(new ItemStack(Items.f_42484_));
                }
            }
        }

        // digital_clock — extra drops when mining certain blocks
        if (clocks.contains("digital_clock")) {
            Block block = event.getState().m_60734_();
            if (block == Blocks.f_50173_ || block == Blocks.f_152473_) {
                // 1 + nextInt(3) gives 1 to 3 items, with no roll deciding whether a drop happens
                // at all.
                player.m_150109_().m_36054_(new ItemStack(Items.f_42451_, 1 + new Random().nextInt(3)));
            }
        }

        // paper_clock — 1 in 3 chance of a bonus item when breaking a certain block
        if (clocks.contains("paper_clock") && event.getState().m_60734_() == Blocks.f_50078_) {
            // nextInt(3) == 0 gives a 1-in-3 chance for each matching break.
            if (new Random().nextInt(3) == 0) {
                player.m_150109_().m_36054_(new ItemStack(Items.f_42517_));
            }
        }

        // dont_forget_clock — extra XP when breaking certain blocks
        if (clocks.contains("dont_forget_clock") &&
                (event.getState().m_60734_() == Blocks.f_50087_ || event.getState().m_60734_() == Blocks.f_50325_)) {
            // The XP is added on top of whatever the block itself yields.
            player.m_6756_(5);
        }

        // holographic_clock — chat message when breaking certain ore blocks
        if (clocks.contains("holographic_clock")) {
            Block block = event.getState().m_60734_();
            if (block == Blocks.f_49997_ || block == Blocks.f_49996_ || block == Blocks.f_49995_
                    || block == Blocks.f_50089_ || block == Blocks.f_50264_
                    || block == Blocks.f_152474_ || block == Blocks.f_152468_) {
                // The message goes only to the breaking player. It is triggered by the listed
                // blocks being broken, not by any search of the surrounding area.
                player.m_213846_(Component.m_237113_("§9[OverPED] §fОре detected nearby!"));
            }
        }
    }

    // ═══════════════════════════════════════════════════════════════════
    //  EXPERIENCE DROP — paper_clock, clock_of_seven_curses
    // ═══════════════════════════════════════════════════════════════════

    @SubscribeEvent
    public static void onExperienceDrop(LivingExperienceDropEvent event) {
        // Only experience drops credited to a server player are changed.
        if (!(event.getAttackingPlayer() instanceof ServerPlayer player)) return;
        Set<String> clocks = ClockAbilityManager.getActiveClocks(player);

        // paper_clock — 4x XP
        if (clocks.contains("paper_clock")) {
            event.setDroppedExperience(event.getDroppedExperience() * 4);
        }

        // clock_of_seven_curses — 4x XP
        if (clocks.contains("clock_of_seven_curses")) {
            // The two multipliers apply one after the other, so with both clocks 3 XP becomes 12
            // and then 48, which is 16x in total.
            event.setDroppedExperience(event.getDroppedExperience() * 4);
        }
    }

    // ═══════════════════════════════════════════════════════════════════
    //  PLAYER TICK — radio, meter HUD, alarm_clock, ships_clock,
    //               anemometer, scroll_clock, attitude_indicator,
    //               aqua_clock, mechanical_crane_scales,
    //               ok_clock, sun_on_a_stick, sundial
    // ═══════════════════════════════════════════════════════════════════

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // PlayerTickEvent fires in both START and END phases. Keeping only END stops every effect
        // from being applied twice per tick.
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer player)) return;
        // The rest runs once every 20 ticks. Most effects below last 25 ticks, 5 more than the
        // gap, so they are renewed before they expire and stay active without a break while their
        // condition holds.
        if (player.f_19797_ % 20 != 0) return; // run every second

        Set<String> clocks = ClockAbilityManager.getActiveClocks(player);
        // Passive abilities receive the same set before the specific branches below run.
        ClockAbilityManager.applyPassiveAbilities(player, clocks);

        // radio — broadcast other players' coordinates while sneaking
        if (clocks.contains("radio") && player.m_6144_()) {
            long now = player.f_19797_;
            // The default of minus the interval lets the first sneaking pass through: at counter
            // 40, 40 - (-12000) = 12040, which is at least 12000. After that, each broadcast needs
            // the counter to be 12000 higher than the last one stored.
            long last = radioLastBroadcast.getOrDefault(player.m_19879_(), -RADIO_INTERVAL_TICKS);
            if (now - last >= RADIO_INTERVAL_TICKS) {
                radioLastBroadcast.put(player.m_19879_(), now);
                broadcastPlayerLocations(player);
            }
        }

        // meter — show kill count on action bar while sneaking
        if (clocks.contains("meter") && player.m_6144_()) {
            // Reads getKillCount from the quest capability that CapabilityAttachEvent attaches. If
            // the capability is absent, ifPresent does nothing and no message is sent.
            player.getCapability(QuestProgressProvider.QUEST_PROGRESS).ifPresent(cap -> {
                int kills = cap.getKillCount();
                player.m_5661_(Component.m_237113_("§b⚔ §f" + kills + " §7kills"), true);
            });
        }

        // alarm_clock — effect in the Nether
        if (clocks.contains("alarm_clock") && player.m_9236_().m_46472_() == Level.f_46429_) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 25, 0, false, false, true));
        }

        // ships_clock — increase boat speed bonus
        if (clocks.contains("ships_clock")) {
            player.m_9236_().m_45976_(Boat.class, new AABB(player.m_20183_()).m_82400_(5.0))
                    .forEach(b -> {
                        // Only boats moving faster than 0.01 are boosted. Each pass scales their
                        // motion by 1.05, for example from 0.40 to 0.42, and because this repeats
                        // every 20 ticks the boost compounds while the boat keeps moving.
                        if (b.m_20184_().m_82553_() > 0.01) {
                            b.m_20256_(b.m_20184_().m_82490_(1.05));
                        }
                    });
        }

        // anemometer — slow falling while airborne
        if (clocks.contains("anemometer") && !player.m_20096_()) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 25, 0, false, false, true));
            // Extra effect once the fall distance exceeds 3 blocks
            if (player.f_19789_ > 3.0f) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 25, 0, false, false, true));
            }
        }

        // scroll_clock — effect in the End
        if (clocks.contains("scroll_clock") && player.m_9236_().m_46472_() == Level.f_46430_) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 25, 0, false, false, true));
        }

        // attitude_indicator — Speed while fall-flying
        if (clocks.contains("attitude_indicator") && player.m_21255_()) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 25, 1, false, false, true));
        }

        // aqua_clock — effect while underwater
        if (clocks.contains("aqua_clock") && player.m_5842_()) {
            // This lasts 240 ticks, far longer than the 20-tick refresh, so it can linger for up
            // to 240 ticks after the player leaves the water.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 240, 0, false, false, true));
        }

        // mechanical_crane_scales — effect in the Nether
        if (clocks.contains("mechanical_crane_scales") && player.m_9236_().m_46472_() == Level.f_46429_) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 25, 1, false, false, true));
        }

        // ok_clock — effect at full health
        if (clocks.contains("ok_clock") && player.m_21223_() >= player.m_21233_()) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19618_, 25, 0, false, false, true));
        }

        // sun_on_a_stick_with_a_clock — effect in the Nether
        if (clocks.contains("sun_on_a_stick_with_a_clock") && player.m_9236_().m_46472_() == Level.f_46429_) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 25, 1, false, false, true));
        }

        // sundial — effect at high altitude (Y > 200)
        if (clocks.contains("sundial") && player.m_20186_() > 200) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19621_, 25, 1, false, false, true));
        }
    }

    // ═══════════════════════════════════════════════════════════════════
    //  RADIO: broadcast all other players' coordinates
    // ═══════════════════════════════════════════════════════════════════

    private static void broadcastPlayerLocations(ServerPlayer sender) {
        MinecraftServer server = sender.f_8924_;
        // The list includes the sender, which is why the loop below skips it by identity.
        List<ServerPlayer> players = server.m_6846_().m_11314_();

        // A list of one means only the sender is online, so spawn information is sent instead of
        // player positions.
        if (players.size() <= 1) {
            // No other players — show respawn point or world spawn
            ServerLevel spawn = server.m_129880_(Level.f_46428_);
            // If no level is found for Level.f_46428_, nothing is sent, but the method still
            // returns before the listing.
            if (spawn != null) {
                BlockPos bed = sender.m_8961_();
                // The sender's own m_8961_ position is used when it is non-null; otherwise the
                // spawn level's m_220360_ position is used.
                if (bed != null) {
                    sender.m_213846_(Component.m_237113_(
                            "§6[Radio] §fСпавн/кровать: §e" + bed.m_123341_() + " " + bed.m_123342_() + " " + bed.m_123343_()
                    ));
                } else {
                    BlockPos worldSpawn = spawn.m_220360_();
                    sender.m_213846_(Component.m_237113_(
                            "§6[Radio] §fМировой спавн: §e" + worldSpawn.m_123341_() + " " + worldSpawn.m_123342_() + " " + worldSpawn.m_123343_()
                    ));
                }
            }
            return;
        }

        // A header line is sent first, followed by one line per other player.
        sender.m_213846_(Component.m_237113_("§6[Radio] §f=== Сигнал ==="));
        for (ServerPlayer p : players) {
            if (p == sender) continue;
            // Casting to int truncates toward zero, so -3.7 becomes -3 and 12.9 becomes 12.
            int px = (int) p.m_20185_();
            int py = (int) p.m_20186_();
            int pz = (int) p.m_20189_();
            // Any level whose key is neither of the two compared keys gets the third label.
            String dim = p.m_9236_().m_46472_() == Level.f_46429_ ? "Незер"
                    : p.m_9236_().m_46472_() == Level.f_46430_ ? "Край" : "Мир";
            sender.m_213846_(Component.m_237113_(
                    "§e" + p.m_7755_().getString() + "§7: §f" + px + " " + py + " " + pz + " §7[" + dim + "]"
            ));
        }
    }

    // ═══════════════════════════════════════════════════════════════════
    //  HELPERS
    // ═══════════════════════════════════════════════════════════════════

    private static void giveSevenCursesUniqueDrop(ServerPlayer player, LivingEntity killed, ServerLevel level) {
        // A fresh Random is created for each call. The 1-in-3 roll happens before the type checks,
        // so kills of unlisted types also use it up.
        Random rng = new Random();
        if (rng.nextInt(3) != 0) return; // 1/3 chance

        ItemStack drop;
        // The first matching instanceof wins. Counts are a base plus nextInt(n): Zombie gives 1 to
        // 3, Skeleton 2 to 4, Creeper 2 to 5, Witch 3 to 7, WitherBoss 1 and EnderDragon a fixed
        // 3.
        if (killed instanceof Zombie)      drop = new ItemStack(Items.f_42583_, 1 + rng.nextInt(3));
        else if (killed instanceof Skeleton) drop = new ItemStack(Items.f_42499_, 2 + rng.nextInt(3));
        else if (killed instanceof Creeper)  drop = new ItemStack(Items.f_42403_, 2 + rng.nextInt(4));
        else if (killed instanceof Blaze)    drop = new ItemStack(Items.f_42585_, 1 + rng.nextInt(2));
        else if (killed instanceof Spider)   drop = new ItemStack(Items.f_42591_, 1 + rng.nextInt(3));
        else if (killed instanceof Witch)    drop = new ItemStack(Items.f_42525_, 3 + rng.nextInt(5));
        else if (killed instanceof EnderMan) drop = new ItemStack(Items.f_42584_, 1 + rng.nextInt(2));
        else if (killed instanceof WitherBoss) drop = new ItemStack(Items.f_42686_);
        else if (killed instanceof EnderDragon) drop = new ItemStack(Items.f_42735_, 3);
        else return;

        // This is reached only when one of the branches matched; any other entity type has already
        // returned without a drop.
        player.m_150109_().m_36054_(drop);
    }
}
