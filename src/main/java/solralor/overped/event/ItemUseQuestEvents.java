/*
 * Credits progress on the quest "mechanical_crane_scales" whenever a minecart is added to a server
 * level. The first player, in the order serverLevel.players() yields them, who is within 4 blocks
 * gets one unit through trackPublic, with 100 as its last argument, and their progress is then
 * synced.
 */
package solralor.overped.event;

import solralor.overped.capability.QuestProgressProvider;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.vehicle.AbstractMinecart;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * アイテム使用系クエスト進捗 - Mod.EventBusSubscriber で自動登録
 */
@Mod.EventBusSubscriber
public class ItemUseQuestEvents {

    /**
     * mechanical_crane_scales:
     * トロッコがワールドに追加されたとき、半径4ブロック以内のプレイヤー1人の進捗を加算する。
     */
    @SubscribeEvent
    public static void onMinecartJoin(EntityJoinLevelEvent event) {
        if (event.getLevel().isClientSide()) return;
        if (!(event.getEntity() instanceof AbstractMinecart minecart)) return;
        if (!(minecart.level() instanceof ServerLevel serverLevel)) return;

        // 近くにいるプレイヤーをカウント（半径4ブロック）
        for (ServerPlayer player : serverLevel.players()) {
            // Squared distance below 16 means strictly under 4 blocks: 3.9 counts, 4.0 does not.
            // Players without the capability are still the ones the loop stops at.
            if (player.distanceToSqr(minecart) < 16.0) {
                player.getCapability(QuestProgressProvider.QUEST_PROGRESS).ifPresent(cap -> {
                    QuestTrackingEvents.trackPublic(player, cap, "mechanical_crane_scales", 1, 100);
                    QuestTrackingEvents.syncProgress(player, cap);
                });
                break; // 1プレイヤーにのみカウント
            }
        }
    }
}
