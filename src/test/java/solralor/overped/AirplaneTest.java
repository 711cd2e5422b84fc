package solralor.overped;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class AirplaneTest extends GameTestBase {
    /** J2: the check answers the seconds AirplaneSpawner counts, and -1 at Y 64 or below. */
    @Test
    void checkTellsSecondsUntilTheNextAirplane() {
        game.type(player, "/overped airplane check");
        assertEquals("-1", told());
        game.type(player, "/tp @s ~ 100 ~");
        told();
        game.tick(40);
        game.type(player, "/overped airplane check");
        assertEquals(String.valueOf((12000 - 40) / 20), told());
    }
}
