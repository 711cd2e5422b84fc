/*
 * Once a second, at the end of a server player's tick, while that player has the mod's
 * InventoryMenu open and is sneaking, reads the player's active clocks from ClockAbilityManager.
 * With "meter" active it shows the quest capability's kill count as a title. With "compass_clock"
 * active it sends a chat message naming the nearest Monster within 64 blocks and its coordinates.
 * Both can fire on the same tick, and nothing happens if the player lacks the quest capability.
 */
package solralor.overped.event;

import solralor.overped.capability.QuestProgressProvider;
import solralor.overped.util.ClockAbilityManager;
import solralor.overped.util.L10n;
import solralor.overped.world.inventory.InventoryMenu;

import java.util.Set;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * メーターの効果 - インベントリ画面を開いてスニークしている間
 * - 累計撃破数: タイトルに表示
 * - 最寄りMobの座標: メッセージで表示
 */
@Mod.EventBusSubscriber
public class MeterClockEvents {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // PlayerTickEvent fires in both phases, so filtering on END makes this run once per tick.
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer player)) return;
        if (!(player.containerMenu instanceof InventoryMenu)) return;

        // Each player's own tick count picks one tick a second, sneaking or not.
        if (player.tickCount % 20 != 0) return;

        // Shiftキー（スニーク）を押していなければスキップ
        if (!player.isShiftKeyDown()) return;

        player.getCapability(QuestProgressProvider.QUEST_PROGRESS).ifPresent(cap -> {
            Set<String> active = ClockAbilityManager.getActiveClocks(player);
            if (active.contains("meter")) {
                int kills = cap.getKillCount();
                // タイトルで累計撃破数を通知
                player.connection.send(new ClientboundSetTitlesAnimationPacket(0, 40, 10));
                player.connection.send(new ClientboundSetTitleTextPacket(
                        Component.literal(L10n.Msg.meterKills(kills))));
            }
            if (active.contains("compass_clock")) {
                Monster nearest = findNearestMob(player);
                if (nearest != null) {
                    // The cast truncates toward zero, so -3.7 shows as -3 rather than the block
                    // coordinate -4.
                    int x = (int) nearest.getX();
                    int y = (int) nearest.getY();
                    int z = (int) nearest.getZ();
                    player.sendSystemMessage(
                            Component.literal(L10n.Msg.nearestMob(nearest.getName().getString(), x, y, z))
                    );
                }
            }
        });
    }

    /**
     * The search area is the player's block grown by 64 in every direction, a cube 129 blocks
     * wide, so it reaches farther along the diagonals than straight out. The monster with the
     * smallest squared distance wins, and the result is null when the area holds none.
     */
    private static Monster findNearestMob(ServerPlayer player) {
        return player.level().getEntitiesOfClass(Monster.class,
                        new AABB(player.blockPosition()).inflate(64))
                .stream()
                .min((a, b) -> Double.compare(a.distanceToSqr(player), b.distanceToSqr(player)))
                .orElse(null);
    }
}
