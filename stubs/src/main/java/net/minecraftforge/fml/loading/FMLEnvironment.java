// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    /** Set by the loader: CLIENT for the start, as singleplayer runs. */
    public static Dist dist = Dist.CLIENT;
}
