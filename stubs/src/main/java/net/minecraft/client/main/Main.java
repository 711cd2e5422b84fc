// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.server.level.ServerPlayer;

/** The start: the title screen; each input line is typed in chat, or with '!' done by hand (see the README); then 20 ticks at the game's pace, and what happened is printed. */
public class Main {
    /**
     * The game's own entry point parses named launch options such as --username and opens a
     * window; here the first plain argument is the player name, and play is driven by lines read
     * from standard input.
     */
    public static void main(String[] args) throws Exception {
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        System.setProperty("log4j2.simplelogLevel", "INFO");
        System.setProperty("log4j2.simplelogLogFile", "system.out");
        Game game = Game.start();
        game.realTime = true;
        String name = args.length > 0 ? args[0] : "Player";
        game.mc.singleplayer = () -> {
            if (game.mc.f_91074_ != null) return;
            ServerPlayer p = game.login(name, true);
            System.out.println("[game] " + p.m_36316_().getName() + " joined the world at " + p.m_20183_().m_123341_() + " " + p.m_20183_().m_123342_() + " " + p.m_20183_().m_123343_());
        };
        show(game);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            System.out.println("> " + line);
            String[] words = line.trim().split(" ", 3);
            switch (line.startsWith("!") ? words[0] : "") {
                case "!key" -> game.mc.press(key(words[1]));
                case "!hold" -> {
                    game.mc.keyDown(key(words[1]));
                    game.tick(20 * Integer.parseInt(words[2].trim()));
                    game.mc.keyUp(key(words[1]));
                }
                case "!click", "!rightclick" -> game.mc.click(Double.parseDouble(words[1]), Double.parseDouble(words[2].trim()), words[0].equals("!click") ? 0 : 1);
                case "!type" -> game.mc.type(line.trim().substring(6));
                case "!use" -> game.mc.useItem(net.minecraft.world.InteractionHand.MAIN_HAND);
                case "!wait" -> game.tick(Integer.parseInt(words[1]) - 20);
                default -> { if (game.mc.f_91074_ != null) game.type(game.mc.f_91074_.server, line.trim()); }
            }
            game.tick(20);
            show(game);
        }
        game.stop();
        System.out.println("[game] stopped");
    }

    private static int logged, heard;

    /** What happened since the last call: what the player was told (server and client side), the server's log, the sounds, the open screen, its text and widgets. */
    private static void show(Game game) {
        if (game.mc.f_91074_ != null) {
            for (String m : game.mc.f_91074_.server.messages) System.out.println("[to player] " + m);
            for (String m : game.mc.f_91074_.messages) System.out.println("[client player] " + m);
            game.mc.f_91074_.server.messages.clear();
            game.mc.f_91074_.messages.clear();
        }
        for (; logged < game.server.log.size(); logged++) System.out.println("[server] " + game.server.log.get(logged));
        for (; heard < game.mc.m_91106_().played.size(); heard++) System.out.println("[sound] " + game.mc.m_91106_().played.get(heard));
        if (game.mc.f_91080_ instanceof net.minecraft.client.gui.screens.ConnectScreen c) System.out.println("[connect] joining the server at " + c.address);
        if (game.mc.f_91080_ != null) {
            System.out.println("[screen] " + game.mc.f_91080_.getClass().getSimpleName() + ": " + String.join(" | ", game.mc.render(0, 0).texts));
            StringBuilder widgets = new StringBuilder();
            for (Object w : game.mc.f_91080_.m_6702_())
                if (w instanceof net.minecraft.client.gui.components.AbstractWidget a && a.f_93624_)
                    widgets.append(" [").append(a.m_6035_().getString()).append("] at ").append(a.m_252754_() + a.m_5711_() / 2).append(' ').append(a.m_252907_() + a.m_93694_() / 2);
            if (widgets.length() > 0) System.out.println("[widgets]" + widgets);
            if (game.mc.f_91080_ instanceof net.minecraft.client.gui.screens.inventory.AbstractContainerScreen<?> s) { // the slots holding something, at their centres, and the carried stack
                StringBuilder slots = new StringBuilder();
                for (var slot : game.mc.f_91074_.f_36096_.f_38839_)
                    if (!slot.m_7993_().m_41619_()) slots.append(" [").append(slot.m_7993_()).append("] at ").append(s.f_97735_ + slot.x + 8).append(' ').append(s.f_97736_ + slot.y + 8);
                System.out.println("[slots]" + slots + " | carried: " + (game.mc.f_91074_.f_36096_.carried.m_41619_() ? "nothing" : game.mc.f_91074_.f_36096_.carried));
            }
        }
    }

    /** A key by its letter or digit, or by its GLFW code. */
    private static int key(String name) { return name.length() == 1 ? Character.toUpperCase(name.charAt(0)) : Integer.parseInt(name); }
}
