/*
 * Picks between English and Russian text for GUI labels, chat messages, and quest names,
 * descriptions and ability blurbs. Every lookup asks isRu, which defers to IfRussianProcedure, so
 * the language is decided at each call rather than stored. Plain strings go through t. Quest
 * strings take a clock id and an English fallback from the caller, and look up the Russian version
 * in three maps that are filled once when Quest is initialized.
 */
package solralor.overped.util;

import solralor.overped.procedures.IfRussianProcedure;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static helpers and nested holder classes, so it keeps no instance state.
 */
public class L10n {

    /**
     * Nothing is cached here: each call runs IfRussianProcedure.execute() again, so a change in
     * what it returns shows up in the very next string built.
     */
    public static boolean isRu() {
        return IfRussianProcedure.execute();
    }

    /**
     * Both arguments are fully built before the choice, so any concatenation a caller does runs
     * for both languages. For example, t("PAGE ", "СТР. ") yields "СТР. " when isRu is true and
     * "PAGE " otherwise.
     */
    public static String t(String en, String ru) {
        return isRu() ? ru : en;
    }

    // ==================== GUI ====================

    public static final class Gui {
        /**
         * Labels keep their trailing spaces and "> " prefixes, so the value is meant to be
         * appended right after, as in player() + name.
         */
        public static String title() { return t("|| OVERPED RELIC LOG ||", "|| ЖУРНАЛ РЕЛИКВИЙ OVERPED ||"); }
        public static String player() { return t("> PLAYER: ", "> ИГРОК: "); }
        public static String page() { return t("PAGE ", "СТР. "); }
        public static String complete() { return t("COMPLETE", "ВЫПОЛНЕНО"); }
        public static String pageBottom() { return t("page ", "стр. "); }
        /**
         * The arrow and X buttons skip t because the same glyph serves both languages.
         */
        public static String btnBack() { return "◄"; }
        public static String btnNext() { return "►"; }
        public static String btnClose() { return "X"; }
        public static String screenTitle() { return t("OverPED Quest Progress", "OverPED — Прогресс заданий"); }
        /**
         * The ten minutes is literal text in both languages, and nothing here ties it to an actual
         * timer, so any change to the wait must be mirrored in both strings.
         */
        public static String cooldownWait() { return t("Please wait 10 minutes before receiving the next clocks", "Подождите 10 минут перед получением следующих часов"); }
    }

    // ==================== MESSAGES ====================

    public static final class Msg {
        /**
         * Messages carry § formatting codes in the same positions in both languages, so the
         * styling matches whichever text is chosen.
         */
        public static String earned(String clockName) {
            return t("§a[OverPED] §fYou earned: §b" + clockName,
                     "§a[OverPED] §fВы получили: §b" + clockName);
        }

        public static String cleared() {
            return t("§a[OverPED] §fYour clock progress has been cleared.",
                     "§a[OverPED] §fВаш прогресс часов сброшен.");
        }

        public static String clearedByOp() {
            return t("§a[OverPED] §fYour clock progress was cleared by an operator.",
                     "§a[OverPED] §fВаш прогресс часов был сброшен оператором.");
        }

        /**
         * The nickname sits at the end of the English sentence but in the middle of the Russian
         * one, followed by a §f code, so the two templates cannot share one word order.
         */
        public static String clearedOther(String nick) {
            return t("§a[OverPED] §fCleared all clock data for §b" + nick,
                     "§a[OverPED] §fДанные часов игрока §b" + nick + "§f сброшены.");
        }

        public static String playerNotFound(String nick) {
            return t("Player '" + nick + "' not found or not online",
                     "Игрок '" + nick + "' не найден или не в сети");
        }

        public static String mustBePlayer() {
            return t("Must be a player",
                     "Команда доступна только игрокам");
        }

        /**
         * Coordinates are joined by single spaces with no commas. For example, name "Zombie" at
         * 10, 64, -5 gives "... §fNearest mob: §eZombie §7at §f10 64 -5".
         */
        public static String nearestMob(String name, int x, int y, int z) {
            return t("§9[Compass Clock] §fNearest mob: §e" + name + " §7at §f" + x + " " + y + " " + z,
                     "§9[Компас-часы] §fБлижайший моб: §e" + name + " §7на §f" + x + " " + y + " " + z);
        }

        public static String meterKills(int kills) {
            return t("§b⚔ §f" + kills + " §7kills", "§b⚔ §f" + kills + " §7убийств");
        }
    }

    // ==================== QUEST NAMES & DESCRIPTIONS ====================

    public static final class Quest {
        /**
         * In Russian mode the id is looked up in RU_NAMES, and enName comes back when the id is
         * absent. For example, "sundial" gives "Солнечные часы", while an unmapped id returns
         * enName unchanged. In English mode the map is never consulted.
         */
        public static String name(String clockId, String enName) {
            return isRu() ? RU_NAMES.getOrDefault(clockId, enName) : enName;
        }

        public static String desc(String clockId, String enDesc) {
            return isRu() ? RU_DESCS.getOrDefault(clockId, enDesc) : enDesc;
        }

        /**
         * Follows the same fallback rule as name and desc, against RU_ABILITIES.
         */
        public static String ability(String clockId, String enAbility) {
            return isRu() ? RU_ABILITIES.getOrDefault(clockId, enAbility) : enAbility;
        }

        /**
         * These maps are declared before the static block, so their initializers have run by the
         * time it fills them. They are written only there and only read afterwards.
         */
        private static final Map<String, String> RU_NAMES = new HashMap<>();
        private static final Map<String, String> RU_DESCS = new HashMap<>();
        private static final Map<String, String> RU_ABILITIES = new HashMap<>();

        static {
            // Each of the three maps holds the same 27 clock ids. A new clock needs an entry in
            // all three, or its missing Russian texts fall back to the English passed by the
            // caller.
            RU_NAMES.put("alarm_clock", "Будильник");
            RU_NAMES.put("sundial", "Солнечные часы");
            RU_NAMES.put("chess_clock", "Шахматные часы");
            RU_NAMES.put("dont_forget_clock", "Не забудь часы");
            RU_NAMES.put("wristwatch", "Наручные часы");
            RU_NAMES.put("paper_clock", "Бумажные часы");
            RU_NAMES.put("stopwatch", "Секундомер");
            RU_NAMES.put("meter", "Метр");
            RU_NAMES.put("holographic_clock", "Голографические часы");
            RU_NAMES.put("ok_clock", "ОК Часы");
            RU_NAMES.put("compass_clock", "Компас-часы");
            RU_NAMES.put("totem_clock", "Тотемные часы");
            RU_NAMES.put("demon_clock", "Демонические часы");
            RU_NAMES.put("mechanical_crane_scales", "Крановые весы");
            RU_NAMES.put("sensor", "Сенсор");
            RU_NAMES.put("digital_clock", "Цифровые часы");
            RU_NAMES.put("ships_clock", "Корабельные часы");
            RU_NAMES.put("anemometer", "Анемометр");
            RU_NAMES.put("attitude_indicator", "Авиагоризонт");
            RU_NAMES.put("wall_clock", "Настенные часы");
            RU_NAMES.put("its_time_to_have_some_clock", "Самое время для часов");
            RU_NAMES.put("clock_of_seven_curses", "Часы семи проклятий");
            RU_NAMES.put("aqua_clock", "Аква-часы");
            RU_NAMES.put("sun_on_a_stick_with_a_clock", "Солнце на палке с часами");
            RU_NAMES.put("angel_clock", "Ангельские часы");
            RU_NAMES.put("radio", "Радио");
            RU_NAMES.put("scroll_clock", "Свиток-часы");

            // The counts in these descriptions are literal text and are not read from any quest
            // threshold in this class, so a changed goal must be edited here by hand.
            RU_DESCS.put("alarm_clock", "Убей 100 враждебных мобов днём");
            RU_DESCS.put("sundial", "Переживи 500 дней");
            RU_DESCS.put("chess_clock", "Убей 100 мобов не получив от них урона");
            RU_DESCS.put("dont_forget_clock", "Убей 100 скелетов");
            RU_DESCS.put("wristwatch", "Сделай 100 шагов");
            RU_DESCS.put("paper_clock", "Подпиши 100 написанных книг");
            RU_DESCS.put("stopwatch", "Сломай 1000 блоков");
            RU_DESCS.put("meter", "Убей 100 враждебных мобов");
            RU_DESCS.put("holographic_clock", "Подними 1000 предметов");
            RU_DESCS.put("ok_clock", "Напиши 'ок' или 'ok' в чат 100 раз");
            RU_DESCS.put("compass_clock", "Ударь 1000 враждебных мобов");
            RU_DESCS.put("totem_clock", "Поторгуй с жителем 100 раз");
            RU_DESCS.put("demon_clock", "Убей 100 Блейзов");
            RU_DESCS.put("mechanical_crane_scales", "Размести 100 вагонеток");
            RU_DESCS.put("sensor", "Получи эффект Свечения 100 раз");
            RU_DESCS.put("digital_clock", "Размести 100 единиц красного камня");
            RU_DESCS.put("ships_clock", "Сломай 100 лодок");
            RU_DESCS.put("anemometer", "Падай в свободном падении 100 раз");
            RU_DESCS.put("attitude_indicator", "Упади на блок 1000 раз");
            RU_DESCS.put("wall_clock", "Убей 100 разбойников");
            RU_DESCS.put("its_time_to_have_some_clock", "Проживи 100 игровых дней");
            RU_DESCS.put("clock_of_seven_curses", "Получи все эффекты в игре хоть раз");
            RU_DESCS.put("aqua_clock", "Победи 100 Стражников");
            RU_DESCS.put("sun_on_a_stick_with_a_clock", "Убей Иссушителя 100 раз");
            RU_DESCS.put("angel_clock", "Восстанови суммарно 100 единиц здоровья");
            RU_DESCS.put("radio", "Посети 60 биомов");
            RU_DESCS.put("scroll_clock", "Побывай в биоме Пустоты");

            // Ability strings are display text only, and nothing in this class applies the effects
            // they describe.
            RU_ABILITIES.put("alarm_clock", "Скорость I днём, защита от урона < 2 ед. днём");
            RU_ABILITIES.put("sundial", "Сила и Регенерация в дневное время");
            RU_ABILITIES.put("chess_clock", "Быстрее откат атаки, +10% крит");
            RU_ABILITIES.put("dont_forget_clock", "Только для крутых");
            RU_ABILITIES.put("wristwatch", "Постоянная Скорость I, быстрее использование предметов");
            RU_ABILITIES.put("paper_clock", "Огромный бонус к опыту");
            RU_ABILITIES.put("stopwatch", "+20% скорость атаки и добычи блоков");
            RU_ABILITIES.put("meter", "При приседании — счётчик убийств мобов");
            RU_ABILITIES.put("holographic_clock", "Подсвечивает предметы в радиусе 30 блоков");
            RU_ABILITIES.put("ok_clock", "Ок.");
            RU_ABILITIES.put("compass_clock", "При приседании — координаты ближайшего моба");
            RU_ABILITIES.put("totem_clock", "При получении урона — Регенерация 2");
            RU_ABILITIES.put("demon_clock", "Иммунитет к огню и лаве");
            RU_ABILITIES.put("mechanical_crane_scales", "Полный иммунитет к отталкиванию");
            RU_ABILITIES.put("sensor", "Враждебные мобы подсвечены в радиусе 20 блоков");
            RU_ABILITIES.put("digital_clock", "Спешка и Ночное зрение с факелом из красного камня");
            RU_ABILITIES.put("ships_clock", "Ускоряет лодки рядом, постоянная Удача");
            RU_ABILITIES.put("anemometer", "Бесконечный полёт на элитре");
            RU_ABILITIES.put("attitude_indicator", "Нет тошноты, нет урона от падения");
            RU_ABILITIES.put("wall_clock", "Наносит урон врагам в радиусе 5 блоков");
            RU_ABILITIES.put("its_time_to_have_some_clock", "Периодически случайные мощные позитивные эффекты");
            RU_ABILITIES.put("clock_of_seven_curses", "Семь проклятий и семь благословений");
            RU_ABILITIES.put("aqua_clock", "Дыхание под водой, ночное зрение, быстрое плавание");
            RU_ABILITIES.put("sun_on_a_stick_with_a_clock", "Аура света, дополнительный огненный урон");
            RU_ABILITIES.put("angel_clock", "Постоянная Регенерация, мобы менее агрессивны");
            RU_ABILITIES.put("radio", "Определяет структуры, ослабляет мобов рядом");
            RU_ABILITIES.put("scroll_clock", "Нет урона от пустоты, иммунитет к негативным эффектам");
        }
    }
}
