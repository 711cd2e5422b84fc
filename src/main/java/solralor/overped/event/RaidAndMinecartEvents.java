/*
 * Tracks two more quests from world activity and passes raid wins to RaidWinEventHandler. Each
 * level tick, the raid at every player's position is checked, and a won raid is handed over only
 * the first time it is seen, so a raid near several players is still passed on once.
 * Right-clicking a rail block while holding one of the listed items advances
 * mechanical_crane_scales. A tracked-block placement handler exists here but is not registered on
 * the event bus.
 */
package solralor.overped.event;

import solralor.overped.capability.QuestProgressProvider;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class RaidAndMinecartEvents {

    /**
     * Weak keys let a raid be dropped from the set once nothing else holds it. add returns false
     * for a raid already present, which is what makes the hand-off happen once.
     */
    private static final Set<Raid> wonRaids = Collections.newSetFromMap(new WeakHashMap<>());

    // Each won raid near a player goes to RaidWinEventHandler once.
    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        if (event.phase != TickEvent.Phase.END || !(event.level instanceof ServerLevel level)) return;
        for (ServerPlayer player : level.m_6907_()) {
            Raid raid = level.m_8832_(player.m_20183_());
            // Called on every END-phase tick for each player, so a won raid is found as soon as
            // any player stands where the lookup returns it.
            if (raid != null && raid.m_37767_() && wonRaids.add(raid)) RaidWinEventHandler.onRaidFinished(level, raid);
        }
    }

    /* ────────────────────────────────────────
       Поставить один из отслеживаемых блоков
       ──────────────────────────────────────── */
    // Not subscribed: RedstoneQuestEvents.onBlockPlace counts the same placements, and with both
    // each placement would count twice.
    public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        BlockState placed = event.getPlacedBlock();
        // Only the five listed blocks count; any other placement returns without a change.
        if (!(placed.m_60713_(Blocks.f_50088_)
                || placed.m_60713_(Blocks.f_50174_)
                || placed.m_60713_(Blocks.f_50123_)
                || placed.m_60713_(Blocks.f_50146_)
                || placed.m_60713_(Blocks.f_50328_)))
        { return; }

        player.getCapability(QuestProgressProvider.QUEST_PROGRESS).ifPresent(cap -> {
            QuestTrackingEvents.trackPublic(player, cap, "digital_clock", 1, 1000);
            QuestTrackingEvents.syncProgress(player, cap);
        });
    }

    /* ────────────────────────────────────────
       Поставить вагонетку на рельсы
       ──────────────────────────────────────── */
    @SubscribeEvent
    public static void onMinecartPlaced(PlayerInteractEvent.RightClickBlock event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        ItemStack held = event.getItemStack();
        // The held item must be one of the five listed items. Any other item returns before the
        // block is examined.
        if (held.m_41720_() != Items.f_42449_
                && held.m_41720_() != Items.f_42519_
                && held.m_41720_() != Items.f_42520_
                && held.m_41720_() != Items.f_42694_
                && held.m_41720_() != Items.f_42693_)
        { return; }

        // Проверяем: кликнули по рельсам
        BlockState clicked = player.m_9236_().m_8055_(event.getPos());
        // The click is counted if the clicked block is one of the four rail types. The handler
        // does not check that a cart actually appears.
        if (!(clicked.m_60713_(Blocks.f_50156_) || clicked.m_60713_(Blocks.f_50030_)
                || clicked.m_60713_(Blocks.f_50031_) || clicked.m_60713_(Blocks.f_50285_)))
        { return; }

        player.getCapability(QuestProgressProvider.QUEST_PROGRESS).ifPresent(cap -> {
            QuestTrackingEvents.trackPublic(player, cap, "mechanical_crane_scales", 1, 100);
            QuestTrackingEvents.syncProgress(player, cap);
        });
    }
}
