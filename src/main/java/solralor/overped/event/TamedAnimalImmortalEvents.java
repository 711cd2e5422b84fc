/*
 * Keeps TamableAnimal entities for which m_21824_ holds from being killed by non-player damage. If
 * the source entity or the direct source is a player, the damage passes unchanged. Any other hit
 * that would bring health to zero or below is reduced so that 0.5 health remains.
 */
package solralor.overped.event;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "overped")
public class TamedAnimalImmortalEvents {

    @SubscribeEvent
    public static void onTamedDamage(LivingDamageEvent event) {
        if (event.getEntity().m_9236_().m_5776_()) return;
        if (!(event.getEntity() instanceof TamableAnimal animal)) return;
        if (!animal.m_21824_()) return;

        DamageSource src = event.getSource();
        Entity attacker = src.m_7639_();
        Entity directAttacker = src.m_7640_();

        // El daño causado por jugadores se aplica normalmente
        if (attacker instanceof Player) return;
        if (directAttacker instanceof Player) return;

        float hp = animal.m_21223_();
        float dmg = event.getAmount();

        // Evitar que el daño sea letal: dejar al animal con 0.5 de vida
        if (hp - dmg <= 0f) {
            // For example, with 3 health and 5 damage, 3 - 5 ≤ 0, so the amount becomes 2.5 and
            // the animal ends at 0.5.
            event.setAmount(hp - 0.5f);
        }
    }
}
