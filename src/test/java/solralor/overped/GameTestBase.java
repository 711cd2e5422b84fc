package solralor.overped;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import net.minecraft.client.main.Game;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.BeforeEach;

/** Each test starts singleplayer as the README's start does: the mod loaded from its mods.toml, a fresh server on a new world. */
public abstract class GameTestBase {
    protected Game game;
    protected ServerPlayer player;

    @BeforeEach
    void startGame() throws IOException {
        try (Stream<Path> old = Files.walk(Path.of(System.getProperty("game.dir"), "saves"))) {
            old.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (java.nio.file.NoSuchFileException e) {
            // the first test
        }
        game = Game.start();
        player = game.login("Player", true);
    }

    /** A click (0 left, 1 right) on the centre of slot i of the open container screen. */
    protected void clickSlot(int i, int button) {
        var screen = (net.minecraft.client.gui.screens.inventory.AbstractContainerScreen<?>) game.mc.f_91080_;
        var slot = game.mc.f_91074_.f_36096_.m_38853_(i);
        game.mc.click(screen.f_97735_ + slot.x + 8, screen.f_97736_ + slot.y + 8, button);
    }

    /** The player's messages since the last call. */
    protected String told() {
        String all = String.join("\n", player.messages);
        player.messages.clear();
        return all;
    }
}
