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
        player.m_6469_(player.m_9236_().m_269111_().m_269341_(), 100);
        assertEquals(0.5F, player.m_21223_());
    }

    @Test
    void anotherPlayerAndTheVoidStillKill() {
        ServerPlayer other = game.login("Other", false);
        player.m_6469_(player.m_9236_().m_269111_().m_269075_(other), 100);
        assertTrue(player.m_21223_() <= 0);
        other.m_6469_(DamageSources.of(DamageTypes.FELL_OUT_OF_WORLD, null, null), 100);
        assertTrue(other.m_21223_() <= 0);
    }
}
