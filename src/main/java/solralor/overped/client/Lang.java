/*
 * Text for the claim map and trust screens. Each accessor passes an English and a Russian text to
 * t and returns t's result on every call.
 */
package solralor.overped.client;

import static solralor.overped.util.L10n.t;

public class Lang {
	public static String map_title() { return t("CLAIM MAP", "КАРТА ТЕРРИТОРИЙ"); }
	public static String trust_open_btn() { return t("Trusted players", "Доверенные игроки"); }
	public static String claim_free() { return t("Free", "Свободно"); }
	public static String claim_yours() { return t("Yours", "Ваш"); }
	public static String claim_other() { return t("Claimed", "Занят"); }
	/**
	 * Appends used and max after the prefix, so used 5 and max 33 give the prefix followed by
	 * "5/33".
	 */
	public static String claim_count(int used, int max) { return t("Claims: ", "Территории: ") + used + "/" + max; }
	public static String claim_footer() { return t("LMB - claim, RMB - unclaim", "ЛКМ - занять, ПКМ - освободить"); }
	public static String trust_title() { return t("TRUSTED PLAYERS", "ДОВЕРЕННЫЕ ИГРОКИ"); }
	public static String trust_add() { return t("Add", "Добавить"); }
	public static String trust_placeholder() { return t("Player name", "Имя игрока"); }
	public static String trust_empty() { return t("No trusted players", "Нет доверенных игроков"); }
	public static String trust_kick() { return t("Kick", "Убрать"); }
}
