// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    GAMEDIR(""), CONFIGDIR("config");

    private final String sub;

    FMLPaths(String sub) { this.sub = sub; }

    /** Under the game folder that the start chooses (system property game.dir, else ./run). */
    public Path get() {
        Path path = Path.of(System.getProperty("game.dir", "run")).toAbsolutePath().resolve(sub);
        path.toFile().mkdirs();
        return path;
    }
}
