package solralor.overped.events;

import solralor.overped.capability.QuestProgressProvider;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Guarda y restaura manualmente el QuestProgress en el NBT persistente del jugador.
 */
@Mod.EventBusSubscriber
public class PlayerDataPersistenceEvents {

    /**
     * Cuando se guarda al archivo, serializa el capability en el tag persistente del jugador.
     */
    @SubscribeEvent
    public static void onPlayerSave(PlayerEvent.SaveToFile event) {
        // Only ServerPlayer instances are saved.
        if (!(event.getEntity() instanceof ServerPlayer player))
            return;

        player.getCapability(QuestProgressProvider.QUEST_PROGRESS).ifPresent(cap -> {
            CompoundTag persisted = player.getPersistentData();
            // The key must match the one read on load. Each save overwrites the previous value
            // under it.
            persisted.m_128365_("OverpedQuestProgress", cap.serializeNBT());
        });
    }

    /**
     * Cuando se carga desde archivo, deserializa el tag en el capability.
     */
    @SubscribeEvent
    public static void onPlayerLoad(PlayerEvent.LoadFromFile event) {
        if (!(event.getEntity() instanceof ServerPlayer player))
            return;

        CompoundTag persistent = player.getPersistentData();
        // If the key is absent, for example on a first join, the capability keeps its defaults and
        // nothing is deserialized.
        if (persistent.m_128441_("OverpedQuestProgress")) {
            player.getCapability(QuestProgressProvider.QUEST_PROGRESS).ifPresent(cap -> {
                cap.deserializeNBT(persistent.m_128469_("OverpedQuestProgress"));
            });
        }
    }
}
