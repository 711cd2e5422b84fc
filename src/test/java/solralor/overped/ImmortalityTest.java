/*
 * Checks that lethal damage leaves players and tamed animals at half a heart unless a player deals
 * it or it is out-of-world damage. Each test starts from the fresh world and logged-in player that
 * GameTestBase sets up.
 */
package solralor.overped;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.damagesource.DamageTypes;

import org.junit.jupiter.api.Test;

class ImmortalityTest extends GameTestBase {
    /** J19: lethal damage from no player leaves the player at half a heart. */
    @Test
    void playerSurvivesNonPlayerDamage() {
        // The amount, 100, is far above the 20 health the other tests start from, so a result of
        // exactly 0.5 can only come from the floor.
        player.m_6469_(player.m_9236_().m_269111_().m_269341_(), 100);
        assertEquals(0.5F, player.m_21223_());
    }

    /** J19: a tamed animal keeps half a heart against the world, not against a player. */
    @Test
    void tamedAnimalSurvivesNonPlayerDamage() {
        // The first wolf gets the player's UUID as its Owner, which tames it; the second is
        // summoned with none.
        game.type(player, "/summon minecraft:wolf ~1 ~ ~ {Owner:\"" + player.m_20148_() + "\"}");
        game.type(player, "/summon minecraft:wolf ~2 ~ ~");
        var wolves = player.m_9236_().m_45976_(net.minecraft.world.entity.animal.Wolf.class, player.m_20191_().m_82400_(5));
        for (var wolf : wolves) wolf.m_6469_(player.m_9236_().m_269111_().m_269341_(), 100);
        // Index 0 is taken to be the owned wolf and index 1 the ownerless one, in the order they
        // were summoned.
        assertEquals(0.5F, wolves.get(0).m_21223_());
        assertTrue(wolves.get(1).m_21223_() <= 0);
        // The owned wolf, now at 0.5, takes the same amount credited to the player, and the floor
        // does not stop that.
        wolves.get(0).m_6469_(player.m_9236_().m_269111_().m_269075_(player), 100);
        assertTrue(wolves.get(0).m_21223_() <= 0);
    }

    /**
     * A hit credited to another logged-in player kills, and so does out-of-world damage built with
     * no source entity at all.
     */
    @Test
    void anotherPlayerAndTheVoidStillKill() {
        ServerPlayer other = game.login("Other", false);
        player.m_6469_(player.m_9236_().m_269111_().m_269075_(other), 100);
        assertTrue(player.m_21223_() <= 0);
        other.m_6469_(DamageSources.of(DamageTypes.FELL_OUT_OF_WORLD, null, null), 100);
        assertTrue(other.m_21223_() <= 0);
    }
}
