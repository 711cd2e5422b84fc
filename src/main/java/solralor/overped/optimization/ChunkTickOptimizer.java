package solralor.overped.optimization;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.ChunkPos;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Chunk bazlı AI ve tick optimizasyonu.
 *
 * - 0 chunk uzakta (oyuncunun kendi chunk'ında): Normal AI
 * - 1 chunk uzakta: Düşük hız AI (4 tick'te bir)
 * - 2+ chunk uzakta: AI tamamen dondurulur
 */
public class ChunkTickOptimizer {

    // AI dondurulmuş mob'ların listesi
    private static final Set<UUID> throttledMobs = new HashSet<>();

    // AI gol selector'larına erişim için reflection field'ları
    private static Field goalSelectorField;
    /**
     * Both fields are only filled by the static block below and stay null if no matching field is
     * found or reflection fails.
     */
    private static Field targetSelectorField;

    static {
        try {
            // Mob sınıfındaki GoalSelector tipindeki field'ları bulalım
            for (Field f : Mob.class.getDeclaredFields()) {
                // Fields are taken in the order getDeclaredFields returns them. The first
                // GoalSelector field becomes goalSelectorField and any later one becomes
                // targetSelectorField, so a third such field would overwrite the second.
                if (f.getType() == GoalSelector.class) {
                    if (goalSelectorField == null) {
                        goalSelectorField = f;
                    } else {
                        targetSelectorField = f;
                    }
                }
            }
            if (goalSelectorField != null) goalSelectorField.setAccessible(true);
            if (targetSelectorField != null) targetSelectorField.setAccessible(true);
        } catch (Exception e) {
            // Reflection hata verirse, throttle yine de çalışır
        }
    }

    @SubscribeEvent
    public void onLivingTick(LivingEvent.LivingTickEvent event) {
        // Yalnızca mob'lar için
        if (event.getEntity() instanceof Mob mob) {
            // İlk olarak server side kontrol edelim
            if (mob.m_9236_().m_5776_()) return;

            if (mob.m_8077_()) return;

            // Passive mobs: Çok uzakta oldukları zaman optimize ediyoruz
            // Hostile mobs: Çok uzakta oldukları zaman optimize ediyoruz
            if (!(mob instanceof Monster) &&
                !(mob instanceof Animal)) return;

            // En yakın player'ı bulalım
            ServerLevel level = (ServerLevel) mob.m_9236_();
            List<ServerPlayer> players = level.m_6907_();

            if (players.isEmpty()) return;

            // Mob'un bulunduğu chunk
            ChunkPos mobChunk = new ChunkPos(mob.m_20183_());

            // En yakın player'ın chunk mesafesi
            int closestRing = Integer.MAX_VALUE;
            // The ring is the Chebyshev distance in chunks. For a mob in chunk (3,5) and a player
            // in chunk (1,6), the ring is max(2,1) = 2, so the mob is frozen. The early return on
            // an empty list means closestRing never stays at Integer.MAX_VALUE.
            for (ServerPlayer player : players) {
                ChunkPos pc = new ChunkPos(player.m_20183_());
                int ring = Math.max(
                    Math.abs(mobChunk.f_45578_ - pc.f_45578_),
                    Math.abs(mobChunk.f_45579_ - pc.f_45579_)
                );
                if (ring < closestRing) {
                    closestRing = ring;
                }
            }

            // Throttled state is keyed by UUID in one static set shared by every level and every
            // instance of this class.
            UUID id = mob.m_20148_();
            // The set is not saved, but the mark setAiEnabled leaves is, with the NoAI: a mob
            // saved while frozen here goes back into the set after a restart and is re-enabled.
            if (mob.getPersistentData().m_128471_("overped_ai_throttled")) throttledMobs.add(id);

            // Chunk ring'e göre AI durumu belirle
            long gt = level.m_46467_();
            // Only mobs this class put in the set get their AI re-enabled, so a mob disabled for
            // another reason stays that way.
            if (closestRing == 0) {
                // Oyuncuyla aynı chunk: Normal AI
                if (throttledMobs.remove(id)) {
                    setAiEnabled(mob, true);
                }
            } else if (closestRing == 1) {
                // 1 chunk uzakta: Düşük hız AI (her 4 tick'te bir)
                // Mob ID'sinden gelen değeri kullanarak bazı mob'ları freeze, bazılarını serbest bırakalım
                int slot = (int) (id.getLeastSignificantBits() & 3L);
                // The slot is 0..3, taken from the low two bits of the UUID, so each ring-1 mob
                // runs on one tick in four. With slot 2, tick 1001 gives 1001 % 4 = 1, which
                // pauses the mob. Tick 1002 lets it run.
                boolean shouldPause = (gt % 4 != slot);

                if (shouldPause) {
                    // The set check means the AI flag is written only when the state changes, not
                    // on every tick.
                    if (!throttledMobs.contains(id)) {
                        throttledMobs.add(id);
                        setAiEnabled(mob, false);
                    }
                } else {
                    if (throttledMobs.remove(id)) {
                        setAiEnabled(mob, true);
                    }
                }
            } else {
                // 2+ chunk uzakta: AI tamamen dondur
                if (!throttledMobs.contains(id)) {
                    throttledMobs.add(id);
                    setAiEnabled(mob, false);
                }
            }
        }
    }

    /**
     * Mob'un AI'ını etkinleştir/devre dışı bırak.
     */
    private void setAiEnabled(Mob mob, boolean enabled) {
        mob.m_21557_(!enabled);
        mob.getPersistentData().m_128379_("overped_ai_throttled", !enabled);
    }
}
