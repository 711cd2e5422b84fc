package solralor.overped.events;

import solralor.overped.capability.QuestProgressProvider;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import net.minecraft.nbt.NbtIo;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Guarda y restaura manualmente el QuestProgress en un archivo propio junto a los datos del jugador.
 */
@Mod.EventBusSubscriber
public class PlayerDataPersistenceEvents {

    /**
     * Cuando se guarda al archivo (ya escrito), serializa el capability en su propio archivo.
     */
    @SubscribeEvent
    public static void onPlayerSave(PlayerEvent.SaveToFile event) {
        // Only ServerPlayer instances are saved.
        if (!(event.getEntity() instanceof ServerPlayer player))
            return;

        player.getCapability(QuestProgressProvider.QUEST_PROGRESS).ifPresent(cap -> {
            // The suffix must match the one read on load. Each save overwrites the previous file.
            try {
                NbtIo.m_128944_(cap.serializeNBT(), event.getPlayerFile("overped"));
            } catch (IOException e) { throw new UncheckedIOException(e); }
        });
    }

    /**
     * Cuando se carga desde archivo, deserializa el tag en el capability.
     */
    @SubscribeEvent
    public static void onPlayerLoad(PlayerEvent.LoadFromFile event) {
        if (!(event.getEntity() instanceof ServerPlayer player))
            return;

        File persistent = event.getPlayerFile("overped");
        // If the file is absent, for example on a first join, the capability keeps what was loaded and
        // nothing is deserialized.
        if (persistent.isFile()) {
            player.getCapability(QuestProgressProvider.QUEST_PROGRESS).ifPresent(cap -> {
                try {
                    cap.deserializeNBT(NbtIo.m_128937_(persistent));
                } catch (IOException e) { throw new UncheckedIOException(e); }
            });
        }
    }
}
