package solralor.overped.quest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

/**
 * Данные о квестах всех часов.
 * questDescription — что нужно сделать для выполнения квеста.
 * requiredCount    — числовая цель (1 = однократное событие).
 */
public class ClockQuestData {
    /**
     * The requiredCount registered for the radio VISIT_BIOME quest below, and the count of visited
     * biomes at which QuestTrackingEvents grants radio.
     */
    public static final int VANILLA_BIOME_COUNT = 60;

    /** Типы отслеживаемых событий. */
    public enum QuestType {
        /**
         * The counts in these comments mirror the reg calls. The threshold actually carried is
         * ClockQuest.requiredCount, for example 500 for SURVIVE_DAY and 60 for VISIT_BIOME.
         */
        KILL_HOSTILE_DAY,   // 100 hostile mob kills during daytime
        SURVIVE_DAY,        // survive N game days
        KILL_NO_DAMAGE,     // 100 kills with no damage taken from mob
        KILL_SKELETON,      // 100 Skeleton kills
        STEPS,              // 1000 walking steps
        SIGN_BOOK,          // 100 written-book signings
        BREAK_BLOCK,        // 1000 block breaks
        KILL_HOSTILE,       // 100 hostile mob kills
        PICKUP_ITEM,        // 1000 item pickups
        CHAT_OK,            // 1000 "ok" messages in chat
        HIT_HOSTILE,        // 1000 hostile mob hits
        TRADE_VILLAGER,     // 100 trades with a Villager
        KILL_BLAZE,         // 100 Blaze kills
        PLACE_MINECART,     // 100 minecarts placed
        GET_GLOWING,        // Glowing effect applied 100 times
        PLACE_REDSTONE,     // 1000 redstone placements
        BREAK_BOAT,         // 100 boat breaks
        FREE_FALL,          // 1000 free falls
        FALL_BLOCK,         // 1000 falls onto blocks
        KILL_RAIDER,        // 100 raider kills
        LIVE_GAME_DAY,      // live 100 game days
        GET_ALL_EFFECTS,    // obtain every effect in the game once (one-shot)
        KILL_GUARDIAN,      // 100 Guardian kills
        KILL_WITHER,        // 100 Wither kills
        RESTORE_HEALTH,     // restore 100 health points to oneself
        VISIT_BIOME,        // visit N biomes
        IN_VOID_BIOME,      // be inside the Void biome (one-shot)
    }

    /**
     * @param clockId         внутренний ID (без пространства имён), напр. "alarm_clock"
     * @param questDescription текст квеста на английском
     * @param questType       механика подсчёта
     * @param requiredCount   порог для завершения (1 = однократное событие)
     */
    public record ClockQuest(
            String clockId,
            String itemId,
            String displayName,
            String ability,
            String questDescription,
            QuestType questType,
            int requiredCount
    ) {}

    /**
     * Filled only by reg in the static block below, so its order is registration order. It is
     * public and mutable, and getAllQuests hands out a read-only view of this same list.
     */
    public static final List<ClockQuest> ALL_QUESTS = new ArrayList<>();

    static {
        // There are 27 calls, one per clock, and each QuestType is used exactly once, so a type
        // maps to a single clock. Each itemId names a registered item.
        // Call order sets list order and lookup precedence.
        reg("alarm_clock",              "overped:alarm_clock",
                "Alarm Clock",              "Speed I during daytime, prevents damage <2 during daytime",
                "Kill 100 hostile mobs during daytime",          QuestType.KILL_HOSTILE_DAY,  100);
        reg("sundial",                  "overped:sundial",
                "Sundial",                  "Strength and Regeneration during daytime",
                "Survive 500 game days",                         QuestType.SURVIVE_DAY,       500);
        reg("chess_clock",              "overped:chess_clock",
                "Chess Clock",              "Faster attack cooldown, +10% critical hit chance",
                "Kill 100 mobs without receiving damage from them", QuestType.KILL_NO_DAMAGE, 100);
        reg("dont_forget_clock",        "overped:dont_forget_clock",
                "Don't Forget Clock",       "Only for big shots",
                "Kill 100 skeletons",                            QuestType.KILL_SKELETON,     100);
        reg("wristwatch",               "overped:wristwatch",
                "Wristwatch",               "Constant Speed I, faster item use",
                "Take 1000 steps",                               QuestType.STEPS,             1000);
        reg("paper_clock",              "overped:paper_clock",
                "Paper Clock",              "Huge bonus to experience gained",
                "Sign 100 written books",                        QuestType.SIGN_BOOK,         100);
        reg("stopwatch",                "overped:stopwatch",
                "Stopwatch",                "+20% attack speed and faster block mining",
                "Break 1000 blocks",                             QuestType.BREAK_BLOCK,       1000);
        reg("meter",                    "overped:meter",
                "Meter",                    "Shows how many hostile mobs you killed when sneaking",
                "Kill 100 hostile mobs",                         QuestType.KILL_HOSTILE,      100);
        reg("holographic_clock",        "overped:holographic_clock",
                "Holographic Clock",        "Highlights dropped items within 30 blocks",
                "Pick up 1000 items",                            QuestType.PICKUP_ITEM,       1000);
        reg("ok_clock",                 "overped:ok_clock",
                "OK Clock",                 "Ok.",
                "Type 'ок'(ru) or 'ok'(en) in chat 1000 times",  QuestType.CHAT_OK,          1000);
        reg("compass_clock",            "overped:compass_clock",
                "Compass Clock",            "Shows coords of nearest hostile mob when sneaking",
                "Hit 1000 hostile mobs",                         QuestType.HIT_HOSTILE,       1000);
        reg("totem_clock",              "overped:totem_clock",
                "Totem Clock",              "Receive Regeneration 2 when taking damage",
                "Trade with villager 100 times",                 QuestType.TRADE_VILLAGER,    100);
        reg("demon_clock",              "overped:demonic_clock",
                "Demonic Clock",            "Immunity to fire and lava",
                "Kill 100 Blazes",                               QuestType.KILL_BLAZE,        100);
        reg("mechanical_crane_scales",  "overped:crane_scales",
                "Crane Scales",             "Complete knockback resistance",
                "Place 100 minecarts",                           QuestType.PLACE_MINECART,    100);
        reg("sensor",                   "overped:sensor",
                "Sensor",                   "Hostile mobs highlighted within 20 blocks",
                "Get Glowing effect 100 times",                  QuestType.GET_GLOWING,       100);
        reg("digital_clock",            "overped:digital_clock",
                "Digital Clock",            "Haste and Night Vision when holding a redstone torch",
                "Place 1000 redstone",                           QuestType.PLACE_REDSTONE,    1000);
        reg("ships_clock",              "overped:ship_clock",
                "Ship Clock",               "Speeds up boats around you, constant Luck",
                "Break 100 boats",                               QuestType.BREAK_BOAT,        100);
        reg("anemometer",               "overped:anemometer",
                "Anemometer",               "Infinite flight for elytra",
                "Fall in free fall 1000 times",                  QuestType.FREE_FALL,         1000);
        reg("attitude_indicator",       "overped:attitude_indicator",
                "Attitude Indicator",       "No nausea, no fall damage",
                "Fall onto a block 1000 times",                  QuestType.FALL_BLOCK,        1000);
        reg("wall_clock",               "overped:wall_clock",
                "Wall Clock",               "Damages hostile entities within 5 blocks",
                "Kill 100 raiders",                              QuestType.KILL_RAIDER,       100);
        reg("its_time_to_have_some_clock", "overped:its_time_to_have_some_clock",
                "It's Time to Have Some Clock", "Periodically gives random strong positive effects",
                "Live 100 game days",                            QuestType.LIVE_GAME_DAY,     100);
        // One-shot types (this one and IN_VOID_BIOME) use requiredCount 1, following the class
        // rule that 1 marks a single event.
        reg("clock_of_seven_curses",    "overped:clock_of_seven_curses",
                "Clock of Seven Curses",    "Seven curses and seven blessings",
                "Obtain all effects in the game once",           QuestType.GET_ALL_EFFECTS,   1);
        reg("aqua_clock",               "overped:aqua_clock",
                "Aqua Clock",               "Underwater breathing, night vision underwater, faster swimming",
                "Defeat 100 Guardians",                          QuestType.KILL_GUARDIAN,     100);
        reg("sun_on_a_stick_with_a_clock", "overped:sun_on_a_stick_with_clock",
                "Sun on a Stick with Clock",  "Light aura, additional fire damage to enemies",
                "Kill the Wither 100 times",                     QuestType.KILL_WITHER,       100);
        reg("angel_clock",              "overped:angel_clock",
                "Angel Clock",              "Constant Regeneration and reduced mob aggression",
                "Restore 100 health points to yourself",         QuestType.RESTORE_HEALTH,    100);
        reg("radio",                    "overped:radio",
                "Radio",                    "Detects structures, periodically weakens mobs around",
                "Visit 60 biomes",                               QuestType.VISIT_BIOME,       VANILLA_BIOME_COUNT);
        reg("scroll_clock",             "overped:scroll_clock",
                "Scroll Clock",             "Negates void fall damage, immunity to negative effects",
                "Be in the Void biome",                          QuestType.IN_VOID_BIOME,     1);
    }

    /**
     * Appends without checking for an existing clockId. A duplicate would stay in the list, but
     * getQuestById would only ever return the earlier entry.
     */
    private static void reg(String clockId, String itemId, String name,
                            String ability, String quest, QuestType type, int count) {
        ALL_QUESTS.add(new ClockQuest(clockId, itemId, name, ability, quest, type, count));
    }

    /**
     * Linear scan where the first match wins. A null argument matches nothing and yields an empty
     * Optional, since String.equals(null) is false.
     */
    public static Optional<ClockQuest> getQuestById(String clockId) {
        return ALL_QUESTS.stream().filter(q -> q.clockId().equals(clockId)).findFirst();
    }

    /**
     * The wrapper stops callers from mutating through this reference, but it is a live view:
     * anything added to ALL_QUESTS later shows up here too.
     */
    public static List<ClockQuest> getAllQuests() {
        return Collections.unmodifiableList(ALL_QUESTS);
    }
}
