package solralor.overped.events;

import solralor.overped.capability.QuestProgressProvider;
import solralor.overped.util.ClockAbilityManager;
import solralor.overped.world.inventory.InventoryMenu;

import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class GlowAbilityEvents {

    /**
     * This single counter is shared across all levels and never reset. After int overflow, Java's
     * % returns negative remainders. One interval at the wrap is 16 ticks, then the 40-tick
     * spacing resumes.
     */
    private static int tickCounter = 0;

    /**
     * Efectos pasivos de los relojes activos.
     * Se aplican cada 2 segundos (cada 40 ticks), solo server-side.
     * Reloj Holográfico, Reloj Sensor y Anemómetro.
     */
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Counting only the END phase makes the counter advance once per server tick.
        if (event.phase != TickEvent.Phase.END)
            return;

        tickCounter++;
        if (tickCounter % 40 != 0)
            return; // Solo cada 40 ticks (2 segundos)

        for (ServerLevel level : event.getServer().m_129785_()) {
            for (ServerPlayer player : level.m_6907_()) {
                // Solo aplicar efectos si tiene el menú de inventario abierto
                if (!(player.f_36096_ instanceof InventoryMenu))
                    continue;

                // Players without the quest capability receive no effects.
                player.getCapability(QuestProgressProvider.QUEST_PROGRESS).ifPresent(cap -> {
                    Set<String> activos = ClockAbilityManager.getActiveClocks(player);
                    BlockPos playerPos = player.m_20183_();

                    // Reloj Holográfico — Holograma de ítems (brillo en ítems del suelo)
                    if (activos.contains("holographic_clock")) {
                        List<ItemEntity> items = level.m_45976_(ItemEntity.class,
                                new AABB(playerPos).m_82400_(30));
                        for (ItemEntity item : items) {
                            item.m_146915_(true);
                        }
                    }

                    // Reloj Sensor — Glow en enemigos hostiles cercanos
                    if (activos.contains("sensor")) {
                        List<Monster> monsters = level.m_45976_(Monster.class,
                                new AABB(playerPos).m_82400_(20));
                        for (Monster monster : monsters) {
                            // A duration of 60 ticks outlasts the 40-tick cycle, so the effect
                            // stays unbroken while the player is near. It lapses about 20 ticks
                            // after they leave.
                            monster.m_7292_(new MobEffectInstance(
                                    MobEffects.f_19619_, 60, 0, false, false));
                        }
                    }

                    // Anemómetro — Empuje de viento al planear con élitros
                    if (activos.contains("anemometer") && player.m_21255_()) {
                        // Aplica un pequeño impulso en la dirección de la mirada para simular viento
                        player.m_20256_(player.m_20184_().m_82549_(player.m_20154_().m_82490_(0.05)));
                        // hurtMarked: the server sends the new motion to the player's client
                        player.f_19864_ = true;
                    }
                });
            }
        }
    }
}
