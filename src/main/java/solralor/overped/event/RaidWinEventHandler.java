/*
 * Credits each living player within 96 blocks of a won raid's center with one wall_clock point and
 * syncs that player; RaidAndMinecartEvents calls it once per raid.
 */
package solralor.overped.event;

import solralor.overped.capability.QuestProgressProvider;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.raid.Raid;

public class RaidWinEventHandler {

    public static void onRaidFinished(ServerLevel level, Raid raid) {
        if (!raid.m_37767_()) return; // не победа — выходим

        // Находим всех живых игроков в радиусе 96 блоков от центра рейда
        double cx = raid.m_37780_().m_123341_();
        double cy = raid.m_37780_().m_123342_();
        double cz = raid.m_37780_().m_123343_();

        for (ServerPlayer player : level.m_6907_()) {
            // Squared distance is compared with 96 × 96 = 9,216, so a player 90 blocks away counts
            // and one at 100 does not. Dead players are skipped.
            if (player.m_6084_() && player.m_20275_(cx, cy, cz) < 96 * 96) {
                player.getCapability(QuestProgressProvider.QUEST_PROGRESS).ifPresent(cap -> {
                    QuestTrackingEvents.trackPublic(player, cap, "wall_clock", 1, 100);
                    QuestTrackingEvents.syncProgress(player, cap);
                });
            }
        }
    }
}
