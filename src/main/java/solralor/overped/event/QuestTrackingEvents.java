/*
 * Server-side Forge event handlers turn player actions into per-quest counters kept in the
 * player's quest capability. When a counter crosses a multiple of its cycle size, the quest's
 * ability is granted, a completion is counted and the quest's item is offered. Most handlers check
 * for a ServerPlayer, fetch the capability, call track, then send the whole capability to that
 * player's client through syncProgress. A player tick that acts once a second covers counters
 * derived from statistics, health, game day, biome and one advancement. The shared noHitTargets
 * set links the attack, hurt and death handlers, while onPlayerClone and onPlayerLoggedIn carry
 * progress across respawn and login.
 */
package solralor.overped.event;

import solralor.overped.capability.IQuestProgress;
import solralor.overped.capability.QuestProgressProvider;
import solralor.overped.network.OverpedNetwork;
import solralor.overped.network.SyncQuestProgressPacket;
import solralor.overped.quest.ClockQuestData;
import solralor.overped.world.inventory.InventoryMenu;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.Guardian;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.WrittenBookItem;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityLeaveLevelEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class QuestTrackingEvents {

    /**
     * Entity ids of monsters attacked by any server player since the last time any server player
     * was hurt. The set is static and shared by all players, so one player's damage clears entries
     * another player added.
     */
    private static final Set<Integer> noHitTargets = new HashSet<>();
    /**
     * Advancement that the per-second tick checks for completion, revokes and counts again for
     * clock_of_seven_curses.
     */
    private static final ResourceLocation ALL_EFFECTS_ADV =
            ResourceLocation.m_135820_("minecraft:nether/all_potions");

    /* ──── helpers ──── */

    static void track(ServerPlayer player, IQuestProgress cap,
                      String clockId, int amount, int maxPerCycle) {
        // Counts completed cycles by integer division of the value before and after the add.
        // Example with maxPerCycle 100: before 99, amount 1, after 100, so cycles go from 0 to 1
        // and one completion is recorded. maxPerCycle must be positive; the callers in these files
        // pass 100, 500 or 1000.
        int before = cap.getProgress(clockId);
        cap.addProgress(clockId, amount);
        int after  = cap.getProgress(clockId);

        int cyclesBefore = before / maxPerCycle;
        int cyclesAfter  = after  / maxPerCycle;

        if (cyclesAfter > cyclesBefore) {
            // The ability is granted only once, but completions keep growing with every further
            // cycle crossed.
            if (!cap.hasAbility(clockId)) cap.grantAbility(clockId);
            int newCycles = cyclesAfter - cyclesBefore;
            cap.setCompletions(clockId, cap.getCompletions(clockId) + newCycles);
            // A large amount can finish several cycles in one call, for example 1,950 to 2,050
            // with cycle 100. awardClock's shared cooldown lets only the first of these calls give
            // an item, since they all run at the same game time.
            for (int i = 0; i < newCycles; i++) {
                awardClock(player, clockId);
            }
        }
    }

    static void awardClock(ServerPlayer player, String clockId) {
        player.getCapability(QuestProgressProvider.QUEST_PROGRESS).ifPresent(cap -> {
            // The cooldown is stored per player in the capability and shared by all clocks. After
            // any award, every other award within 12,000 ticks (20 × 60 × 10) of game time is
            // skipped, even though track still records the completion.
            long now      = player.m_9236_().m_46467_();
            long lastTime = cap.getLastClockAwardTime();
            long cooldown = 20L * 60 * 10;  // 10 мин
            if (now - lastTime < cooldown) return;
            cap.setLastClockAwardTime(now);

            ClockQuestData.getQuestById(clockId).ifPresent(quest -> {
                // An unknown quest id gives nothing. If the item id does not parse, or the
                // registry yields null or the item compared below, a fixed fallback item is given
                // instead.
                ResourceLocation loc = ResourceLocation.m_135820_(quest.itemId());
                Item itemToGive = loc != null ? ForgeRegistries.ITEMS.getValue(loc) : null;
                if (itemToGive == null || itemToGive == Items.f_41852_) {
                    itemToGive = Items.f_42524_;
                }
                ItemStack stack = new ItemStack(itemToGive);
                // The stack is first offered to the player's inventory. If that reports failure or
                // the stack is not emptied by it, a copy of what remains goes through the second
                // player call, so the reward is not silently lost.
                boolean added = player.m_150109_().m_36054_(stack);
                if (!added || !stack.m_41619_()) {
                    player.m_36176_(stack.m_41777_(), false);
                }
            });
        });
    }

    /* ──── единый death‑event ──── */

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        // Only kills whose damage source yields a ServerPlayer count. Kills by mobs, environment
        // or indirect causes with no such entity return here.
        Entity src = event.getSource().m_7639_();
        if (!(src instanceof ServerPlayer player)) return;

        LivingEntity killed = event.getEntity();
        // Day is the first half of each 24,000-tick cycle of the level time. The same test guards
        // the daytime damage protection in onLivingHurt.
        boolean isDay = player.m_9236_().m_46468_() % 24000L < 12000L;

        // The checks below are independent, so one kill can advance several quests. A daytime
        // skeleton kill advances alarm_clock, meter and dont_forget_clock, and also chess_clock if
        // it was attacked with no hit in between.
        player.getCapability(QuestProgressProvider.QUEST_PROGRESS)
                .ifPresent(cap -> {

                    // 1️⃣ Убийство любого Монстра
                    if (killed instanceof Monster) {
                        if (isDay) {
                            track(player, cap, "alarm_clock", 1, 100);
                        }
                        track(player, cap, "meter", 1, 100);
                    }
                    // 2️⃣ Убийство Скелета
                    if (killed instanceof Skeleton) {
                        track(player, cap, "dont_forget_clock", 1, 100);
                    }
                    // 3️⃣ Убийство Ифрита
                    if (killed instanceof Blaze) {
                        track(player, cap, "demon_clock", 1, 100);
                    }
                    // 4️⃣ Убийство Стража / Старшего Стража
                    if (killed instanceof Guardian) {
                        // The subclass check means both guardian kinds named in the heading count.
                        track(player, cap, "aqua_clock", 1, 100);
                    }
                    // 5️⃣ Убийство Иссушителя
                    if (killed instanceof WitherBoss) {
                        track(player, cap, "sun_on_a_stick_with_a_clock", 1, 100);
                    }
                    // 6️⃣ Убийство Захватчика
                    if (killed instanceof Raider) {
                        // Raider kills add to the same wall_clock counter that RaidWinEventHandler
                        // credits once per won raid.
                        track(player, cap, "wall_clock", 1, 100);
                    }
                    // 7️⃣ Убийство атакованного монстра, пока игрок не получал урона
                    if (noHitTargets.contains(killed.m_19879_())) {
                        if (killed instanceof Monster) {
                            track(player, cap, "chess_clock", 1, 100);
                            noHitTargets.remove(killed.m_19879_());
                        }
                    }

                    // Sends progress after every player kill, even when no quest above matched.
                    syncProgress(player, cap);
                });
    }

    /* ──── 8️⃣ Лодка удалена из мира ──── */
    @SubscribeEvent
    public static void onBoatRemoved(EntityLeaveLevelEvent event) {
        if (!(event.getEntity() instanceof Boat boat)) return;
        if (!(event.getLevel() instanceof ServerLevel level)) return;

        // Only boats removed for good (killed or discarded) are counted, not unloaded or moved ones.
        if (!boat.m_213877_() || !boat.m_146911_().m_146965_()) return;

        // Засчитывается первому игроку ближе 6 блоков
        for (ServerPlayer player : level.m_6907_()) {
            if (player.m_20280_(boat) < 36.0) {
                player.getCapability(QuestProgressProvider.QUEST_PROGRESS).ifPresent(cap -> {
                    track(player, cap, "ships_clock", 1, 100);
                    syncProgress(player, cap);
                });
                break;
            }
        }
    }

    /* ──── 9️⃣ игрок атаковал монстра ──── */
    @SubscribeEvent
    public static void onAttackEntity(AttackEntityEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (!(event.getTarget() instanceof Monster)) return;

        // Every swing at a monster counts, whether or not it lands or kills; 1,000 swings make one
        // cycle.
        player.getCapability(QuestProgressProvider.QUEST_PROGRESS).ifPresent(cap -> {
            track(player, cap, "compass_clock", 1, 1000);
            syncProgress(player, cap);
        });
        // The id is recorded after tracking, so the chess_clock kill bonus needs both this attack
        // and no player damage before the kill.
        noHitTargets.add(event.getTarget().m_19879_());
    }

    /* ──── 🔟 сброс noHit при получении урона игроком ──── */
    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        // The clear runs before any of the cancel checks below, so even damage that is then
        // cancelled resets the no-hit state.
        noHitTargets.clear();

        player.getCapability(QuestProgressProvider.QUEST_PROGRESS).ifPresent(cap -> {
            // 11️⃣ защита днём (урон < 2)
            if (cap.hasAbility("alarm_clock")) {
                boolean isDay = player.m_9236_().m_46468_() % 24000L < 12000L;
                // Small hits only: damage of 2.0 or more passes through unchanged. Returning here
                // also skips the sync at the end of the handler.
                if (isDay && event.getAmount() < 2.0f) {
                    event.setCanceled(true);
                    return;
                }
            }
            // 12️⃣ Отмена урона с тегом при открытом InventoryMenu
            if (cap.hasAbility("attitude_indicator")) {
                // Both conditions must hold: the player's open menu is an InventoryMenu and the
                // damage source carries the checked tag.
                if (player.f_36096_ instanceof InventoryMenu &&
                        event.getSource().m_269533_(DamageTypeTags.f_268549_)) {
                    event.setCanceled(true);
                    return;
                }
            }
            // 13️⃣ Эффект при открытом InventoryMenu
            if (cap.hasAbility("totem_clock")) {
                if (player.f_36096_ instanceof InventoryMenu) {
                    // The effect runs for 100 ticks at amplifier 1, not ambient, with particles
                    // hidden and the icon shown. It is reapplied on each hit while the menu is
                    // open, and the damage itself is not cancelled.
                    player.m_7292_(new MobEffectInstance(
                            MobEffects.f_19605_, 100, 1, false, false, true));
                }
            }
            syncProgress(player, cap);
        });
    }

    /* ──── 1️⃣4️⃣ Ломать блоки ──── */
    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        if (!(event.getPlayer() instanceof ServerPlayer player)) return;
        player.getCapability(QuestProgressProvider.QUEST_PROGRESS).ifPresent(cap -> {
            // Every broken block counts the same, whatever its type or whether it drops anything.
            track(player, cap, "stopwatch", 1, 1000);
            syncProgress(player, cap);
        });
    }

    /* ──── 1️⃣5️⃣ Поднять предмет ──── */
    @SubscribeEvent
    public static void onItemPickup(EntityItemPickupEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        player.getCapability(QuestProgressProvider.QUEST_PROGRESS).ifPresent(cap -> {
            track(player, cap, "holographic_clock", 1, 1000);
            syncProgress(player, cap);
        });
    }

    /* ──── 1️⃣6️⃣ Написать «ok»/«ок» в чат ──── */
    @SubscribeEvent
    public static void onChat(ServerChatEvent event) {
        ServerPlayer player = event.getPlayer();
        // The whole trimmed, lower-cased message must equal one of the two spellings, so "OK "
        // counts but "ok!" or "ok then" do not.
        String msg = event.getMessage().getString().trim().toLowerCase();
        if (msg.equals("\u043e\u043a") || msg.equals("ok")) {
            player.getCapability(QuestProgressProvider.QUEST_PROGRESS).ifPresent(cap -> {
                track(player, cap, "ok_clock", 1, 1000);
                syncProgress(player, cap);
            });
        }
    }

    /* ──── 1️⃣7️⃣ Использовать написанную книгу ──── */
    @SubscribeEvent
    public static void onItemUse(PlayerInteractEvent.RightClickItem event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        // Counts every right-click while holding a written book, not only the first reading.
        if (!(event.getItemStack().m_41720_() instanceof WrittenBookItem)) return;
        player.getCapability(QuestProgressProvider.QUEST_PROGRESS).ifPresent(cap -> {
            track(player, cap, "paper_clock", 1, 100);
            syncProgress(player, cap);
        });
    }

    /* ──── 1️⃣8️⃣ Взаимодействие с жителем ──── */
    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (!(event.getTarget() instanceof Villager)) return;
        player.getCapability(QuestProgressProvider.QUEST_PROGRESS).ifPresent(cap -> {
            // Any villager interaction counts, and totem_clock progress also unlocks the menu-open
            // effect in onLivingHurt.
            track(player, cap, "totem_clock", 1, 100);
            syncProgress(player, cap);
        });
    }

    /* ──── 1️⃣9️⃣ Игрок падает ──── */
    @SubscribeEvent
    public static void onPlayerFall(LivingFallEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        player.getCapability(QuestProgressProvider.QUEST_PROGRESS).ifPresent(cap -> {
            // Each fall event adds one, regardless of the height fallen. The ability this unlocks
            // is the tagged-damage cancel in onLivingHurt.
            track(player, cap, "attitude_indicator", 1, 1000);
            syncProgress(player, cap);
        });
    }


    /* ──── основной тик игрока ──── */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer player)) return;
        // END phase, server side, and only when the tick counter is a multiple of 20, so the block
        // below runs about once a second per player.
        if (player.f_19797_ % 20 != 0) return; // каждую секунду

        player.getCapability(QuestProgressProvider.QUEST_PROGRESS).ifPresent(cap -> {
            boolean updated = false;

            // 2️⃣1️⃣ Шаг: пройти 1 км (100 000 см)
            int totalCm = player.m_8951_().m_13015_(Stats.f_12988_.m_12902_(Stats.f_12994_)) +
                    player.m_8951_().m_13015_(Stats.f_12988_.m_12902_(Stats.f_12996_)) +
                    player.m_8951_().m_13015_(Stats.f_12988_.m_12902_(Stats.f_12995_));
            // The three statistics are summed in centimetres and turned into whole blocks.
            // Example: 123,456 cm gives 1,234 blocks; with _steps_raw at 1,200, wristwatch gets 34
            // added. The 1,000-block cycle matches the 1 km in the heading.
            int nowH = totalCm / 100;
            // _steps_raw holds the last block total seen, so only the growth since the previous
            // check is tracked. A statistic that goes down adds nothing until it passes the stored
            // value again.
            int prevH = cap.getProgress("_steps_raw"); // скрытый сырой счётчик в блоках
            if (nowH > prevH) {
                cap.setProgress("_steps_raw", nowH);
                track(player, cap, "wristwatch", nowH - prevH, 1000);
                updated = true;
            }

            // 2️⃣2️⃣ Свободное падение
            if (!player.m_20096_() && !player.m_21255_() && !player.m_20069_() &&
                    player.f_19789_ > 2.0f && player.m_20184_().f_82480_ < -0.3) {
                // All five checks are sampled once a second, so a long fall can add several
                // points, one per second while it lasts.
                track(player, cap, "anemometer", 1, 1000);
                updated = true;
            }

            // 2️⃣3️⃣ Получить лечение (HP хранится умноженным на 10)
            float currentHP = player.m_21223_();
            float lastHP = cap.getProgress("_angel_last_hp") / 10f;
            // A stored 0 means no value has been saved yet, so the first check records health
            // without counting any healing.
            if (lastHP == 0f) lastHP = currentHP;
            if (currentHP > lastHP) {
                // Healing is counted in tenths of a point. Example: stored 150 gives 15.0; current
                // 18.0 gives healed (18.0 − 15.0) × 10 = 30, so 100 tenths, or 10 health, make one
                // cycle.
                int healed = (int)((currentHP - lastHP) * 10);
                track(player, cap, "angel_clock", healed, 100);
                updated = true;
            }
            // This is stored on every check, even when health dropped, but it does not set
            // updated, so no sync is sent for it alone.
            cap.setProgress("_angel_last_hp", (int)(currentHP * 10));

            // 2️⃣4️⃣ Солнечные часы: прошедшие игровые дни
            long curDay = player.m_9236_().m_46468_() / 24000L;
            long lastDay = cap.getLastDayChecked();
            // -1 marks a player never checked. The first check only records the current day, so
            // days that passed before tracking began are not credited.
            if (lastDay == -1L) {
                cap.setLastDayChecked(curDay);
                updated = true;
            } else if (curDay > lastDay) {
                long diff = curDay - lastDay;
                cap.setLastDayChecked(curDay);
                // Skipped days count in full. Example: last day 10, current day 13 gives 3 for
                // both sundial (cycle 500) and its_time_to_have_some_clock (cycle 100).
                track(player, cap, "sundial", (int)diff, 500);
                track(player, cap, "its_time_to_have_some_clock", (int)diff, 100);
                updated = true;
            }

            // 2️⃣6️⃣ Датчик: игрок под эффектом
            if (player.m_21023_(MobEffects.f_19619_)) {
                track(player, cap, "sensor", 1, 100);
                updated = true;
            }

            // 2️⃣8️⃣ Радио: 60 уникальных биомов
            Holder<Biome> biome = player.m_9236_().m_204166_(player.m_20183_());
            // A biome holder without a key gives an empty string. That string is never recorded,
            // and it cannot match the "void" check below.
            String biomeKey = biome.m_203543_().map(k -> k.m_135782_().toString()).orElse("");
            if (!biomeKey.isEmpty() && !cap.getVisitedBiomes().contains(biomeKey)) {
                cap.addVisitedBiome(biomeKey);
                int visited = cap.getVisitedBiomes().size();
                // Radio progress is set to the count of distinct biomes, not added through track.
                // Its ability and its single completion come only once the count reaches
                // ClockQuestData.VANILLA_BIOME_COUNT.
                cap.setProgress("radio", visited);
                if (visited >= ClockQuestData.VANILLA_BIOME_COUNT && !cap.hasAbility("radio")) {
                    cap.grantAbility("radio");
                    cap.setCompletions("radio", 1);
                    awardClock(player, "radio");
                }
                updated = true;
            }

            // 2️⃣9️⃣ Оказаться в биоме, ключ которого содержит «void»
            if (!cap.hasAbility("scroll_clock") && biomeKey.contains("void")) {
                cap.grantAbility("scroll_clock");
                cap.setProgress("scroll_clock", 1);
                cap.setCompletions("scroll_clock", 1);
                awardClock(player, "scroll_clock");
                updated = true;
            }

            // 3️⃣0️⃣ Все эффекты зелий одновременно
            Advancement adv = player.f_8924_.m_129889_().m_136041_(ALL_EFFECTS_ADV);
            if (adv != null) {
                AdvancementProgress prog = player.m_8960_().m_135996_(adv);
                // Completion is checked once a second. Revoking every criterion makes the
                // advancement incomplete again, so each fresh completion adds one to completions,
                // and progress mirrors that count.
                if (prog.m_8193_()) {
                    // Отзываем все критерии, чтобы достижение можно было получить снова
                    for (String crit : adv.m_138325_().keySet()) {
                        player.m_8960_().m_135998_(adv, crit);
                    }
                    cap.grantAbility("clock_of_seven_curses");
                    cap.setCompletions("clock_of_seven_curses",
                            cap.getCompletions("clock_of_seven_curses") + 1);
                    cap.setProgress("clock_of_seven_curses",
                            cap.getCompletions("clock_of_seven_curses"));
                    awardClock(player, "clock_of_seven_curses");
                    updated = true;
                }
            }

            if (updated) syncProgress(player, cap);
        });
    }

    /* ──── клонирование (смерть) ──── */
    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        // The old player's capabilities are invalid after death or End return. Without reviveCaps the lookup
        // returns nothing and the progress is lost.
        event.getOriginal().reviveCaps();
        // The old capability is copied by an NBT round trip into the new player's capability. If
        // either side has no capability, nothing is copied.
        event.getOriginal().getCapability(QuestProgressProvider.QUEST_PROGRESS).ifPresent(old ->
                event.getEntity().getCapability(QuestProgressProvider.QUEST_PROGRESS).ifPresent(neo ->
                        neo.deserializeNBT(old.serializeNBT())));
        // After the copy, the old player's capabilities are invalidated again, undoing the earlier
        // reviveCaps.
        event.getOriginal().invalidateCaps();
    }

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        // Sends the full saved state at login so the client starts with current progress before
        // any other event sync.
        player.getCapability(QuestProgressProvider.QUEST_PROGRESS)
                .ifPresent(cap -> syncProgress(player, cap));
    }

    /* ──────────────────────────────────────────
       Публичные методы для других классов
       ────────────────────────────────────────── */
    public static void trackPublic(ServerPlayer player, IQuestProgress cap,
                                   String clockId, int amount, int max) {
        // Plain delegate to track, with the same cycle and award rules, used by the other event
        // classes.
        track(player, cap, clockId, amount, max);
    }

    public static void syncProgress(ServerPlayer player, IQuestProgress cap) {
        // The whole serialized capability goes to this one player only, not just the quest that
        // changed.
        OverpedNetwork.CHANNEL.send(
                PacketDistributor.PLAYER.with(() -> player),
                new SyncQuestProgressPacket(cap.serializeNBT()));
    }
}
