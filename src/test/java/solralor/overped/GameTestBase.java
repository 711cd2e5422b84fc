package solralor.overped;

import net.minecraft.client.main.Game;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.BeforeEach;

/** Each test starts singleplayer as the README's start does: the mod loaded from its mods.toml, a fresh server. */
public abstract class GameTestBase {
    protected Game game;
    protected ServerPlayer player;

    @BeforeEach
    void startGame() {
        game = Game.start();
        player = game.login("Player", true);
    }

    /** The player's messages since the last call. */
    protected String told() {
        String all = String.join("\n", player.messages);
        player.messages.clear();
        return all;
    }
}
