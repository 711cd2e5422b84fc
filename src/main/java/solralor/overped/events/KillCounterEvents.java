/*
 * Adds one to a player's kill count in the quest-progress capability each time a Monster dies and
 * the damage source's m_7639_ entity is a ServerPlayer. All other deaths leave the count
 * unchanged.
 */
package solralor.overped.events;

import solralor.overped.capability.QuestProgressProvider;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class KillCounterEvents {

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        Entity source = event.getSource().m_7639_();
        if (!(source instanceof ServerPlayer player))
            return;
        if (!(event.getEntity() instanceof Monster))
            return; // Solo cuenta mobs hostiles

        player.getCapability(QuestProgressProvider.QUEST_PROGRESS).ifPresent(cap -> {
            // This is a read-then-set increment with no sync call, unlike RedstoneQuestEvents, so
            // any update reaches the client only through some other path.
            cap.setKillCount(cap.getKillCount() + 1);
        });
    }

}
