package solralor.overped.event;

import solralor.overped.capability.QuestProgressProvider;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class RaidAndMinecartEvents {

    /* ────────────────────────────────────────
       Поставить один из отслеживаемых блоков
       ──────────────────────────────────────── */
    @SubscribeEvent
    public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        BlockState placed = event.getPlacedBlock();
        // Any of these five blocks adds 1 to digital_clock, with 1000 per cycle.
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
        // Only these five held items count.
        if (held.m_41720_() != Items.f_42449_
                && held.m_41720_() != Items.f_42519_
                && held.m_41720_() != Items.f_42520_
                && held.m_41720_() != Items.f_42694_
                && held.m_41720_() != Items.f_42693_)
        { return; }

        // Проверяем: кликнули по рельсам
        BlockState below = player.m_9236_().m_8055_(event.getPos());
        // The clicked block itself must be one of these four. The count is taken on the click, and
        // nothing here checks that a cart appears.
        if (!(below.m_60713_(Blocks.f_50156_) || below.m_60713_(Blocks.f_50030_)
                || below.m_60713_(Blocks.f_50031_) || below.m_60713_(Blocks.f_50285_)))
        { return; }

        player.getCapability(QuestProgressProvider.QUEST_PROGRESS).ifPresent(cap -> {
            QuestTrackingEvents.trackPublic(player, cap, "mechanical_crane_scales", 1, 100);
            QuestTrackingEvents.syncProgress(player, cap);
        });
    }
}
