// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.server.level.ServerPlayer;

/**
 * The start: a player starts singleplayer with the mod. Each line read from standard input is what the
 * player types in chat; after each the game runs 20 ticks and this prints what the player was told, what
 * the game logged, and the open screen with the text it draws.
 */
public class Main {
    public static void main(String[] args) throws Exception {
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        System.setProperty("log4j2.simplelogLevel", "INFO");
        System.setProperty("log4j2.simplelogLogFile", "system.out");
        Game game = Game.start();
        ServerPlayer player = game.login(args.length > 0 ? args[0] : "Player", true);
        System.out.println("[game] " + player.m_36316_().getName() + " joined the world at " + player.m_20183_().m_123341_() + " " + player.m_20183_().m_123342_() + " " + player.m_20183_().m_123343_());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        int told = 0, logged = 0;
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            System.out.println("> " + line);
            game.type(player, line.trim());
            game.tick(20);
            for (; told < player.messages.size(); told++) System.out.println("[to player] " + player.messages.get(told));
            for (; logged < game.server.log.size(); logged++) System.out.println("[server] " + game.server.log.get(logged));
            if (game.mc.f_91080_ != null) System.out.println("[screen] " + game.mc.f_91080_.getClass().getSimpleName() + ": " + String.join(" | ", game.mc.render(0, 0).texts));
        }
        game.stop();
        System.out.println("[game] stopped");
    }
}
