/*
 * Keeps players from being killed by damage that no player caused. When a hit would take health to
 * zero or below, the amount is cut so that health ends at 0.5. Void damage, and damage whose
 * causing or direct entity is a player, pass unchanged.
 */
package solralor.overped.event;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "overped")
public class PlayerImmortalEvents {

    @SubscribeEvent
    public static void onPlayerDamage(LivingDamageEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (player.level().isClientSide()) return;

        DamageSource source = event.getSource();

        // 奈落ダメージは除外
        if (source.is(DamageTypes.FELL_OUT_OF_WORLD)) return;

        // 他プレイヤーの攻撃を除外
        Entity attacker = source.getEntity();
        if (attacker instanceof Player) return;

        // 直接の攻撃者がプレイヤーなら除外
        Entity directAttacker = source.getDirectEntity();
        // Covers sources whose direct entity is a player even when the causing entity is not.
        if (directAttacker instanceof Player) return;

        // 他プレイヤーが引き起こしたダメージも除外
        if (attacker instanceof Player) return;

        float currentHp = player.getHealth();
        float damage = event.getAmount();

        // For example, with 3 health and a 5-point hit, the amount becomes 2.5 and health ends at
        // 0.5. If health is already 0.5 or less, the amount becomes zero or negative.
        if (currentHp - damage <= 0) {
            // 瀕死固定（ダメージを HP - 0.5 に制限）
            event.setAmount(currentHp - 0.5f);
        }
    }
}
