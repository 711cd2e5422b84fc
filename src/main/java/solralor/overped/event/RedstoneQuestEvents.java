/*
 * Counts certain block placements toward the "digital_clock" quest. When a server player places a
 * block whose state matches any of five listed Blocks fields, the player's quest-progress
 * capability is passed to QuestTrackingEvents.trackPublic with the values 1 and 1000, and the
 * progress is then synced.
 */
package solralor.overped.event;

import solralor.overped.capability.QuestProgressProvider;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class RedstoneQuestEvents {

    @SubscribeEvent
    public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        // Only a ServerPlayer placer goes on, so placements by other entities never count toward
        // the quest.
        if (!(event.getEntity() instanceof ServerPlayer player))
            return;

        BlockState placed = event.getPlacedBlock();

        if (placed.m_60713_(Blocks.f_50088_)
                || placed.m_60713_(Blocks.f_50174_)
                || placed.m_60713_(Blocks.f_50123_)
                || placed.m_60713_(Blocks.f_50146_)
                || placed.m_60713_(Blocks.f_50328_)) {
            player.getCapability(QuestProgressProvider.QUEST_PROGRESS).ifPresent(cap -> {
    QuestTrackingEvents.trackPublic(player, cap, "digital_clock", 1, 1000);
                // The sync runs after trackPublic inside the same ifPresent, so it sends the value
                // that was just updated.
                QuestTrackingEvents.syncProgress(player, cap);
            });
        }

    }
}
